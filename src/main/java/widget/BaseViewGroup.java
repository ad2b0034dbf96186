package widget;

import android.view.ViewGroup;

/**
 * This constructor hands ViewGroup a null Context.
 */
public abstract class BaseViewGroup extends ViewGroup {

    protected BaseViewGroup() {
        super(null);
    }

}
