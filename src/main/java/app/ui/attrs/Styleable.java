/*
 * Holds fixed tables of int values, grouped into named public arrays. The static initializer
 * builds all of them once, when the class is first loaded, and nothing rebuilds them. The class is
 * abstract and declares only static members, so callers read the arrays directly through the class
 * name. Within every array the values run in ascending order, and several values recur across
 * arrays.
 */
package app.ui.attrs;

/**
 * Being abstract, the class cannot be instantiated directly; all access goes through its static
 * fields.
 */
public abstract class Styleable {

    /**
     * final fixes only the array reference. The elements stay writable and are shared by every
     * reader, so any write is seen everywhere.
     */
    public static final int[] themeAttrs;

    public static final int[] checkedAttrs;

    public static final int[] colorAttrs;

    public static final int[] buttonAttrs;

    public static final int[] textAttrs;

    public static final int[] iconAttrs;

    public static final int[] layoutAttrs;

    public static final int[] marginAttrs;

    public static final int[] paddingAttrs;

    public static final int[] sizeAttrs;

    public static final int[] strokeAttrs;

    public static final int[] fillAttrs;

    public static final int[] gravityAttrs;

    public static final int[] alphaAttrs;

    public static final int[] scrollAttrs;

    public static final int[] insetAttrs;

    public static final int[] radiusAttrs;

    public static final int[] shapeAttrs;

    public static final int[] animationAttrs;

    public static final int[] dividerAttrs;

    public static final int[] badgeAttrs;

    public static final int[] tintAttrs;

    public static final int[] sliderAttrs;

    public static final int[] pointAttrs;

    public static final int[] cardAttrs;

    public static final int[] toolbarAttrs;

    public static final int[] mapAttrs;

    public static final int[] idAttrs;

    static {
        // A value is located by its index. For example, 2130968662 and 2130968670 sit at indices 0
        // and 1 here and also at indices 0 and 1 in buttonAttrs.
        themeAttrs =
                new int[]{
                        2130968662, 2130968670, 2130968671, 2130968936, 2130968937, 2130968938, 2130968939,
                        2130968940, 2130968941, 2130968982, 2130969013, 2130969014, 2130969063, 2130969204,
                        2130969212, 2130969219, 2130969220, 2130969224, 2130969249, 2130969274, 2130969425,
                        2130969564, 2130969643, 2130969665, 2130969666, 2130969821, 2130969825, 2130969973,
                        2130969989
                };

        // checkedAttrs, colorAttrs and strokeAttrs each hold a single value, so index 0 is their
        // only valid position.
        checkedAttrs =
                new int[]{16842931};

        colorAttrs =
                new int[]{16843071};

        buttonAttrs =
                new int[]{
                        2130968662, 2130968670, 2130968850, 2130969204, 2130969825, 2130969989
                };

        textAttrs =
                new int[]{
                        16842994, 2130968744, 2130968747, 2130969413, 2130969414, 2130969559, 2130969751,
                        2130969760
                };

        iconAttrs =
                new int[]{
                        16843033, 2130969788, 2130969970, 2130969971
                };

        layoutAttrs =
                new int[]{
                        16843074, 2130969964, 2130969965, 2130969966
                };

        // 16842804 opens both marginAttrs and paddingAttrs at index 0.
        marginAttrs =
                new int[]{
                        16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
                };

        paddingAttrs =
                new int[]{
                        16842804, 2130968655, 2130968656, 2130968657, 2130968658, 2130968659, 2130969039,
                        2130969040, 2130969041, 2130969042, 2130969044, 2130969045, 2130969046, 2130969047,
                        2130969067, 2130969132, 2130969168, 2130969178, 2130969303, 2130969406, 2130969876,
                        2130969932
                };

        // This is the longest array. Inserting a value shifts every later index; adding one before
        // index 2 moves 2130968579 from index 2 to 3.
        sizeAttrs =
                new int[]{
                        16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583,
                        2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590,
                        2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598,
                        2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605,
                        2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968618,
                        2130968625, 2130968626, 2130968627, 2130968628, 2130968653, 2130968717, 2130968736,
                        2130968737, 2130968738, 2130968739, 2130968740, 2130968750, 2130968751, 2130968786,
                        2130968797, 2130968863, 2130968864, 2130968865, 2130968867, 2130968868, 2130968869,
                        2130968870, 2130968895, 2130968897, 2130968919, 2130968951, 2130969004, 2130969009,
                        2130969010, 2130969016, 2130969021, 2130969054, 2130969055, 2130969059, 2130969060,
                        2130969062, 2130969219, 2130969239, 2130969409, 2130969410, 2130969411, 2130969412,
                        2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421,
                        2130969422, 2130969423, 2130969612, 2130969613, 2130969614, 2130969642, 2130969644,
                        2130969673, 2130969679, 2130969680, 2130969681, 2130969711, 2130969716, 2130969718,
                        2130969719, 2130969771, 2130969772, 2130969837, 2130969899, 2130969901, 2130969902,
                        2130969903, 2130969905, 2130969906, 2130969907, 2130969908, 2130969920, 2130969921,
                        2130969993, 2130969994, 2130969996, 2130969997, 2130970048, 2130970063, 2130970064,
                        2130970065, 2130970066, 2130970067, 2130970068, 2130970069, 2130970070, 2130970071,
                        2130970072
                };

        strokeAttrs =
                new int[]{2130968632};

        fillAttrs =
                new int[]{
                        16843016, 2130968783, 2130968784, 2130968785
                };

        gravityAttrs =
                new int[]{
                        16843015, 2130968741, 2130968752, 2130968753
                };

        alphaAttrs =
                new int[]{
                        2130968648, 2130968649, 2130968691, 2130968862, 2130969043, 2130969185, 2130969770,
                        2130969945
                };

        scrollAttrs =
                new int[]{
                        16842927, 16842948, 16843046, 16843047, 16843048, 2130969014, 2130969019, 2130969494,
                        2130969743
                };

        insetAttrs =
                new int[]{16843436, 16843437};

        // Every value here except 16843232 also appears in shapeAttrs, though at different
        // indices.
        radiusAttrs =
                new int[]{
                        16842766, 16842960, 16843156, 16843230, 16843231, 16843232
                };

        shapeAttrs =
                new int[]{
                        16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
                        16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614,
                        2130968634, 2130968935, 2130969232, 2130969233, 2130969577, 2130969739, 2130969999
                };

        // 16842926 here at index 0 also sits at index 1 of sizeAttrs.
        animationAttrs =
                new int[]{
                        16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969661,
                        2130969815
                };

        // 16843126 is shared with tintAttrs, at index 0 here and index 1 there.
        dividerAttrs =
                new int[]{16843126, 16843465, 2130969588};

        badgeAttrs =
                new int[]{2130969590, 2130969597};

        tintAttrs =
                new int[]{
                        16842930, 16843126, 16843131, 16843362, 2130969643
                };

        // 16843074 at index 2 also opens layoutAttrs at index 0.
        sliderAttrs =
                new int[]{
                        16843044, 16843045, 16843074, 2130969750, 2130969781, 2130969833, 2130969834,
                        2130969838, 2130969956, 2130969957, 2130969958, 2130970004, 2130970016, 2130970017
                };

        // The last four values, 2130969168, 2130969178, 2130969876 and 2130969932, also close
        // paddingAttrs in the same order.
        pointAttrs =
                new int[]{
                        16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
                        16843107, 16843108, 16843692, 16844165, 2130969168, 2130969178, 2130969876, 2130969932
                };

        // The run 2130968936 to 2130968941 repeats the same consecutive values found in
        // themeAttrs.
        cardAttrs =
                new int[]{
                        16842927, 16843072, 2130968742, 2130968851, 2130968852, 2130968936, 2130968937,
                        2130968938, 2130968939, 2130968940, 2130968941, 2130969425, 2130969427, 2130969485,
                        2130969495, 2130969561, 2130969562, 2130969643, 2130969821, 2130969823, 2130969824,
                        2130969973, 2130969978, 2130969979, 2130969980, 2130969981, 2130969982, 2130969983,
                        2130969986, 2130969987
                };

        toolbarAttrs =
                new int[]{16842752, 16842970, 2130969592, 2130969595, 2130969944};

        mapAttrs =
                new int[]{16842964, 2130968672, 2130968673};

        // 16842960 also appears in radiusAttrs and shapeAttrs, and 16842994 opens textAttrs.
        idAttrs =
                new int[]{16842960, 16842994, 16842995};
    }

}
