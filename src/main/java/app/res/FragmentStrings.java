package app.res;

import androidx.fragment.app.Fragment;

/** Shim: the fragment's string resource (Fragment.getString) under the name this tree uses. */
public final class FragmentStrings {
    private FragmentStrings() {
    }

    public static String getString(int id, Fragment fragment) {
        // Throws IllegalStateException when the fragment is not attached to a context.
        return fragment.getString(id);
    }
}
