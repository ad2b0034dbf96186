package app.appcompat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.lang.reflect.Constructor;

import app.util.cache.ConstructorCache;
import app.widget.TintedButton;
import app.widget.TintedCheckBox;
import app.widget.TintedEditText;
import app.widget.TintedSpinner;
import app.widget.TintedTextView;

/**
 * Creates the tinted widgets and instantiates other views by class name,
 * caching the constructors it looks up.
 */
public class AppCompatViewInflater {
    /**
     * Matches the two-argument constructor that layout inflation uses for views.
     */
    public static final Class[] constructorSignature = {Context.class, AttributeSet.class};

    public static final int[] onClickAttr = {android.R.attr.onClick};

    /**
     * Attributes of android.view.View.
     */
    public static final int[] accessibilityHeadingAttr = {android.R.attr.accessibilityHeading};
    public static final int[] accessibilityPaneTitleAttr = {android.R.attr.accessibilityPaneTitle};
    public static final int[] screenReaderFocusableAttr = {android.R.attr.screenReaderFocusable};
    public static final String[] viewPackages = {
            "android.widget.",
            "android.view.",
            "android.webkit."
    };

    /**
     * Static, so cached constructors are shared by all inflater instances.
     */
    public static final ConstructorCache constructorCache = new ConstructorCache(0);

    /**
     * Passed as-is to every constructor call; its two slots match constructorSignature.
     */
    public final Object[] constructorArgs = new Object[2];

    /**
     * Creates a TextView instance.
     *
     * @param context The Context to create the view in.
     * @param attrs The attributes used to initialize the TextView.
     * @return A TextView instance.
     */
    public TintedTextView createTextView(Context context, AttributeSet attrs) {
        return new TintedTextView(context, attrs);
    }

    /**
     * Creates a Button instance.
     *
     * @param context The Context to create the view in.
     * @param attrs The attributes used to initialize the Button.
     * @return A Button instance.
     */
    public TintedButton createButton(Context context, AttributeSet attrs) {
        return new TintedButton(
            context,
            attrs,
            2130968750
        );
    }

    /**
     * Creates a CheckBox instance.
     *
     * @param context The Context to create the view in.
     * @param attrs The attributes used to initialize the CheckBox.
     * @return A CheckBox instance.
     */
    public TintedCheckBox createCheckBox(Context context, AttributeSet attrs) {
        return new TintedCheckBox(
            context,
            attrs,
            2130968786
        );
    }

    /**
     * Creates an EditText instance.
     *
     * @param context The Context to create the view in.
     * @param attrs The attributes used to initialize the EditText.
     * @return An EditText instance.
     */
    public TintedEditText createEditText(Context context, AttributeSet attrs) {
        return new TintedEditText(context, attrs);
    }

    /**
     * Creates a Spinner instance.
     *
     * @param context The Context to create the view in.
     * @param attrs The attributes used to initialize the Spinner.
     * @return A Spinner instance.
     */
    public TintedSpinner createSpinner(Context context, AttributeSet attrs) {
        return new TintedSpinner(context, attrs);
    }

    /**
     * Instantiates the view class with the given name, optionally prefixed,
     * caching its constructor under the unprefixed name.
     *
     * @return the new view, or null if it cannot be created
     */
    public final View createViewFromTag(
        Context context,
        String name,
        String prefix
    ) {
        ConstructorCache cache = constructorCache;
        // The cache is keyed by the unprefixed name, so once a name resolves under one prefix,
        // later calls reuse that constructor whatever prefix they pass.
        Constructor constructor = (Constructor) cache.get(name);

        // Any failure, such as a missing class, a non-View class or no matching constructor,
        // returns null instead of throwing.
        try {
            if (constructor == null) {
                // initialize is false, so static initializers do not run at lookup; asSubclass
                // rejects classes that are not Views.
                constructor = Class.forName(
                    prefix != null ? prefix.concat(name) : name, false, context.getClassLoader()
                ).asSubclass(View.class).getConstructor(constructorSignature);
                cache.put(name, constructor);
            }

            constructor.setAccessible(true);
            return (View) constructor.newInstance(constructorArgs);
        } catch (Exception exception) {
            return null;
        }
    }

}
