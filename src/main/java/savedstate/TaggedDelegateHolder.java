package savedstate;

import androidx.lifecycle.viewmodel.CreationExtras;

/** Holds the activity's creation extras while it lives, for the saved-state handles of its retained view models. */
public final class TaggedDelegateHolder {
    public CreationExtras delegate;
}
