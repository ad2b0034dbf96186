/*
 * Dialog that routes content, title, menu, key and lifecycle calls through a lazily created
 * ThemeValue delegate, which builds the sub-decor the content is placed into. The constructor
 * resolves the theme, stores it on the delegate and installs the decor. onCreate runs preCreate
 * before the superclass call and installDecor after it. Key events go through a forwarder that
 * calls back into the plain Dialog dispatch, and each setContentView first tags the decor view
 * with this dialog.
 */
package app.appcompat;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.lifecycle.W;

import app.activity.BaseDialog;
import app.billing.AppUtils;
import app.ipc.SafeParcelWriter;
import app.state.ThemeSnapshot;
import maps.internal.listeners.LocationUtils;

/**
 * Dialog whose content, title and menu are handled by its delegate.
 * Without an explicit theme it uses the theme resolved from the dialog
 * theme attribute.
 */
public class AppCompatDialog extends BaseDialog implements DelegateOwner {
    /**
     * Created on the first getDelegate call, and the methods here always reach it through
     * getDelegate rather than reading this field.
     */
    public ThemeValue delegate;

    /**
     * Forwards key events back to the default dialog dispatch.
     */
    public final KeyEventForwarder keyDispatcher = new KeyEventForwarder(this);

    public AppCompatDialog(Context context, int themeId) {
        // A themeId of 0 means the theme is taken from the dialog theme attribute of the context,
        // so the superclass and the delegate get the same resolved id.
        super(context, themeId == 0 ? resolveDialogTheme(context) : themeId);

        // getDelegate is called here, before onCreate, so the delegate exists from construction
        // on.
        IntStringValue delegate = getDelegate();
        // The attribute is resolved a second time so the delegate stores the same resource id that
        // was handed to the superclass.
        final int themeId2;
        if (themeId == 0) {
            TypedValue tv = new TypedValue();
            // dialog theme attribute
            context.getTheme().resolveAttribute(2130969010, tv, true);
            themeId2 = tv.resourceId;
        } else {
            themeId2 = themeId;
        }

        ((ThemeValue)delegate).themeResId = (themeId2);
        delegate.installDecor();
    }

    private static int resolveDialogTheme(Context context) {
        TypedValue tv = new TypedValue();
        // dialog theme attribute
        context.getTheme().resolveAttribute(2130969010, tv, true);
        return tv.resourceId;
    }

    @Override // Dialog
    public final void addContentView(View view, ViewGroup.LayoutParams params) {
        ThemeValue delegate = (ThemeValue)getDelegate();
        delegate.ensureSubDecor();
        // The view goes into the content view of the delegate's sub-decor, which ensureSubDecor
        // must create first; the window callback is then wrapped again.
        final ViewGroup layout = (ViewGroup) delegate.subDecorView.findViewById(android.R.id.content);
        layout.addView(view, params);
        delegate.callbackWrapper.wrapCallback(delegate.window.getCallback());
    }

    @Override // Dialog
    public final void dismiss() {
        // The superclass dismisses first, and only then is the delegate destroyed.
        super.dismiss();
        getDelegate().destroy();
    }

    @Override // Dialog
    public final boolean dispatchKeyEvent(KeyEvent event) {
        final Window window1 = getWindow();
        final View decorView = window1.getDecorView();
        // Passing the forwarder lets the helper fall back to Dialog's own dispatch through
        // superDispatchKeyEvent instead of re-entering this override.
        return SafeParcelWriter.dispatchKeyEvent(keyDispatcher, decorView, this, event);
    }

    public final IntStringValue getDelegate() {
        // Created on first use; this dialog is passed as both of the last two constructor
        // arguments.
        if (delegate == null) {
            final ThemeSnapshot defaultSnapshot = IntStringValue.defaultInstance;
            delegate = new ThemeValue(getContext(), getWindow(), this, this);
        }
        return delegate;
    }

    /**
     * Tags the window's decor view with this dialog through three helpers; every setContentView
     * overload calls this before delegating.
     */
    public final void installViewTreeOwners() {
        W.k(getWindow().getDecorView(), this);
        LocationUtils.setViewTag(getWindow().getDecorView(), this);
        AppUtils.tagView(getWindow().getDecorView(), this);
    }

    @Override // Dialog
    public final View findViewById(int id) {
        ThemeValue delegate = (ThemeValue)getDelegate();
        // The sub-decor is ensured first so that ids inside the layout the delegate builds can be
        // found through the window.
        delegate.ensureSubDecor();
        return delegate.window.findViewById(id);
    }

    /**
     * Plain Dialog key dispatch, reached from KeyEventForwarder.
     */
    public final boolean superDispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override // Dialog
    public final void invalidateOptionsMenu() {
        getDelegate().invalidateMenu();
    }

    @Override // Dialog
    public void onCreate(Bundle savedInstanceState) {
        // preCreate must run before the superclass onCreate and installDecor after it.
        getDelegate().preCreate();
        super.onCreate(savedInstanceState);
        getDelegate().installDecor();
    }

    @Override // Dialog
    public final void onStop() {
        super.onStop();
        ThemeValue delegate = (ThemeValue)getDelegate();
        delegate.onStopDelegate();
        // After the delegate's own stop handling, the action bar, if there is one, is made
        // non-focusable.
        AppUtils actionBar = delegate.actionBar;
        if (actionBar != null) {
            actionBar.setFocusable(false);
        }
    }

    @Override // Dialog
    public void setContentView(int layoutResId) {
        installViewTreeOwners();
        getDelegate().setContentView(layoutResId);
    }

    @Override // Dialog
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        getDelegate().setTitle(title);
    }

    @Override // Dialog
    public void setContentView(View view) {
        installViewTreeOwners();
        getDelegate().setContentView(view);
    }

    @Override // Dialog
    public final void setTitle(int titleId) {
        super.setTitle(titleId);
        // The resource id is turned into a string first, because the delegate's setTitle takes
        // text.
        getDelegate().setTitle(getContext().getString(titleId));
    }

    @Override // Dialog
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        installViewTreeOwners();
        getDelegate().setContentView(view, params);
    }
}
