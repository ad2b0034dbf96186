// Stand-in for the fragment library's Fragment as the R8-merged app.support.DataHolder2 names it.
package app.fragments;

/** A fragment and the manager it is added to. */
public class FragmentHost {
    public DialogHost parentManager;

    public DialogHost getParentManager() {
        return parentManager;
    }
}
