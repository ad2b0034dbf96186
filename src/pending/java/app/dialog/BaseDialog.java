package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.W;

import app.dynamiclink.AnalyticsEvents;
import app.dynamiclink.FirebaseBridge;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import v6.u0_2;

import w0.T_2;

/**
 * Dialog fragment that records which button or item was clicked and publishes it under its dialog
 * key when dismissed.
 */
public abstract class BaseDialog extends w0.r_2 implements DialogInterface.OnClickListener {

    public DialogAction selectedAction;

    public BaseDialog() {
        // Stays Other unless a click replaces it, so a dismissal without a click still reports a
        // result.
        selectedAction = Other.INSTANCE;
    }

    @Override
    public void H(Bundle savedInstanceState) {
        super.H(savedInstanceState);
        // Registration uses the dialog key, so the key argument must be set before creation;
        // showDialog sets it.
        if (getDialogData().shouldLogScreenView) {
            FirebaseBridge.Companion.getClass();
            AnalyticsEvents.instance.register(getDialogKey(), this);
        }
    }

    /**
     * Makes the dialog non-cancelable when the dialog data asks for it.
     */
    @Override
    public void P() {
        Z = true;
        if (!getDialogData().cancelable) {
            Dialog dialog = E0;
            if (dialog != null) {
                dialog.setCanceledOnTouchOutside(false);
            }
            // Both the dialog and the fragment flag are cleared, so back and outside taps are both
            // blocked.
            z0 = false;
            Dialog dialog2 = E0;
            if (dialog2 != null) {
                dialog2.setCancelable(false);
            }
        }
    }

    @Override
    public final void e0() {
        try {
            // Errors while dismissing are passed on to u0_2.p instead of propagating to the
            // caller.
            f0(false, false);
        } catch (Throwable throwable) {
            u0_2.p(throwable);
        }
    }

    /**
     * Creates the platform {@link Dialog} for this fragment from its {@link DialogData}.
     */
    @Override
    public final Dialog g0(Bundle savedInstanceState) {
        Dialog dialog = this.createDialog(X());

        // Setup that needs the created dialog and saved state runs from this collector, tied to
        // this fragment's lifecycle scope.
        DialogStartedCollector callback = new DialogStartedCollector(this, dialog, savedInstanceState, null);
        x8.x_2.p(W.f(this), null, callback, 3);

        return dialog;
    }

    public Dialog createDialog(o.j_2 context) {
        return createBuilder(context).d();
    }

    public final String getDialogKey() {
        Object key = Y().get("baseDialogDialogKey");
        String result = !(key instanceof String) ? null : (String) key;
        // A dialog shown without showDialog has no key; this fails fast instead of publishing
        // under a null key.
        if (result == null)
            throw new IllegalArgumentException("Bundle.getValue(baseDialogDialogKey) returned null".toString());
        return result;
    }

    public w5.b_2 createBuilder(o.j_2 context) {
        w5.b_2 builder = new w5.b_2(context);
        DialogData dialogData = getDialogData();
        View customView = inflateCustomView(context);
        o.f_2 buttonHandler = ((o.f_2) builder.c);
        if (customView != null) {
            buttonHandler.q = customView;
        }
        String title = dialogData.title;
        if (title != null) {
            buttonHandler.d = title;
        }
        String message = dialogData.message;
        if (message != null) {
            buttonHandler.f = message;
        }
        String positive = dialogData.positiveButton;
        if (positive != null) {
            // The positive button goes through the builder while the other parts are set on its
            // inner object directly. Every button reports back to this fragment's onClick.
            builder.q(positive, this);
        }
        String negative = dialogData.negativeButton;
        if (negative != null) {
            buttonHandler.i = negative;
            buttonHandler.j = this;
        }
        String neutral = dialogData.neutralButton;
        if (neutral != null) {
            buttonHandler.k = neutral;
            buttonHandler.l = this;
        }
        List items = dialogData.items;
        if (items != null) {
            // Items become an array and click through onClick with their position as which.
            buttonHandler.n = (CharSequence[]) ((Collection) items).toArray(new String[0]);
            buttonHandler.p = this;
        }
        return builder;
    }

    /**
     * Inflates the custom view, if provided via {@link DialogData#viewId}.
     */
    public View inflateCustomView(o.j_2 context) {
        View view = null;
        Integer viewId = getDialogData().viewId;
        if (viewId != null) {
            int id = viewId.intValue();
            // The view is inflated with no parent, so it gets no layout parameters from a
            // container.
            view = context.getLayoutInflater().inflate(id, null);
        }
        return view;
    }

    // -3 is the neutral, -2 the negative and -1 the positive button; anything else is a list position.
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case -3:
                selectedAction = Neutral.INSTANCE;
                break;
            case -2:
                selectedAction = Negative.INSTANCE;
                break;
            case -1:
                selectedAction = Positive.INSTANCE;
                break;
            default:
                // Each item click makes a new ItemSelected; the last click before dismissal wins.
                selectedAction = new ItemSelected(which);
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        DialogAction value = selectedAction;
        Bundle result = createResultBundle(value);
        // The action is added after createResultBundle, so it overrides any entry a subclass put
        // under the same name.
        result.putParcelable("baseDialogAction", value);
        // Listeners match results by the key given to showDialog.
        W5.p.L(this, getDialogKey(), result);
    }

    public void onDialogCreated(Dialog dialog, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
    }

    /**
     * Builds the result bundle published when the dialog is dismissed; by default the dialog's arguments.
     */
    public Bundle createResultBundle(DialogAction action) {
        Intrinsics.checkNotNullParameter(action, "action");
        // By default the arguments bundle itself is returned, so it also carries the dialog key
        // and any dialog data.
        return Y();
    }

    public final void showDialog(
            T_2 parent,
            androidx.lifecycle.w_2 lifecycleOwner,
            String key) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(key, "key");
        Dialog dialog = E0;

        // A dialog that is already showing and not flagged by l is left as it is; nothing is shown
        // again.
        if (dialog != null) {
            if (dialog.isShowing() && !l) {
                return;
            }
        }
        // A fragment that is already added is dismissed, and a debug log records the attempt.
        if (A()) {
            IllegalStateException e = new IllegalStateException("Dialog " + key + " tries to show but already added");
            Log.d("halo_base_ui", e.toString(), e);
            e0();
            return;
        }
        Bundle arguments = this.Y();
        // The key must be stored before showing; getDialogKey and onDismiss both read it back from
        // the arguments.
        arguments.putString("baseDialogDialogKey", key);
        this.c0(arguments);
        Function2 function2 = new KeyedStateCollector(lifecycleOwner, this, parent, key, null);
        x8.x_2.p(W.f(lifecycleOwner), null, function2, 3);
    }

    public abstract DialogData getDialogData();
}
