package widget;

import android.content.Context;
import android.view.ViewGroup;

/**
 * This constructor hands ViewGroup the subclass's Context.
 */
public abstract class BaseViewGroup extends ViewGroup {

    protected BaseViewGroup(Context context) {
        super(context);
    }

}
