/*
 * Holds two arrays of literal attribute resource ids; the second begins with the platform
 * layout_gravity attribute.
 */
package resources;

/**
 * Attribute id arrays of styleable resources.
 */
public abstract class AttrIds {

    public static final int[] FIRST_ATTRS = new int[]{
            2130969297,
            2130969809,
    };

    public static final int[] SECOND_ATTRS = new int[]{
            android.R.attr.layout_gravity,
            2130969314,
            2130969315,
            2130969317,
            2130969367,
            2130969380,
            2130969381
    };
}
