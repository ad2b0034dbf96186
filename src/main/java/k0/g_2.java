/*
 * Adapter over ViewDataBinding. Subclasses implement the three abstract short-named methods, and
 * the final overrides route the framework's calls to them. The other short-named methods expose
 * the framework's protected helpers to code outside the class hierarchy.
 */
package k0;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

/** androidx.databinding.ViewDataBinding under its obfuscated name: the generated bindings' member names, mapped. */
public abstract class g_2 extends ViewDataBinding {
    /** The root view (mRoot). */
    public final View d;

    public g_2(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
        // The root view is also kept in d, so subclasses read the root from this field.
        d = root;
    }

    /** executeBindings */
    public abstract void c();

    /** hasPendingBindings */
    public abstract boolean e();

    /** onFieldChange, with the field id before the changed object */
    public abstract boolean i(int localFieldId, int fieldId, Object object);

    @Override
    protected final void executeBindings() {
        c();
    }

    @Override
    public final boolean hasPendingBindings() {
        return e();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The argument order is swapped here: the framework passes the changed object second,
        // while i receives the field id second.
        return i(localFieldId, fieldId, object);
    }

    /** notifyPropertyChanged */
    public final void a(int fieldId) {
        notifyPropertyChanged(fieldId);
    }

    /** executePendingBindings */
    public final void d() {
        executePendingBindings();
    }

    /** requestRebind */
    public final void k() {
        requestRebind();
    }

    /** setLifecycleOwner */
    public final void m(LifecycleOwner owner) {
        setLifecycleOwner(owner);
    }

    /** setRootTag */
    public final void n(View view) {
        setRootTag(view);
    }

    /** inflateInternal */
    public static ViewDataBinding f(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attach, Object component) {
        return inflateInternal(inflater, layoutId, parent, attach, component);
    }

    /** mapBindings */
    public static Object[] h(View root, int numBindings, SparseIntArray viewsWithIds) {
        // Passes no binding component and no include layouts, so only the root's bound views and
        // those listed in viewsWithIds are collected, into an array of numBindings entries.
        return mapBindings(null, root, numBindings, null, viewsWithIds);
    }

    /** safeUnbox */
    public static boolean l(Boolean value) {
        // A null Boolean unboxes to false instead of throwing.
        return safeUnbox(value);
    }
}
