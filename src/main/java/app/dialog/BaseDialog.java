/*
 * Base for dialog fragments built from the DialogData each subclass returns. showDialog stores the
 * caller's key in the arguments and launches KeyedStateCollector. onCreateDialog builds a
 * MaterialAlertDialogBuilder dialog whose buttons and rows all report to onClick, which records
 * the choice in selectedAction. On dismissal that action and createResultBundle's bundle are
 * published as a fragment result under the same key. So showDialog must run before getDialogKey is
 * called in onDismiss or, when screen views are logged, in onCreate.
 */
package app.dialog;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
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

import kotlin.ResultKt;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public abstract class BaseDialog extends DialogFragment implements DialogInterface.OnClickListener {

    /**
     * Holds the last user choice and is read in onDismiss; it remains Other when the dialog closes
     * without any click.
     */
    public DialogAction selectedAction;

    public BaseDialog() {
        selectedAction = Other.INSTANCE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration uses the dialog key, so getDialogKey throws here unless showDialog stored
        // it first.
        if (getDialogData().shouldLogScreenView) {
            FirebaseBridge.Companion.getClass();
            AnalyticsEvents.instance.register(getDialogKey(), this);
        }
    }

    /**
     * Makes the dialog non-cancelable when the dialog data asks for it.
     */
    @Override
    public void onResume() {
        super.onResume();
        // This only tightens: outside touches, the fragment flag and the dialog flag are all
        // switched off, while cancelable data leaves the defaults alone. getDialog may be null,
        // hence both checks.
        if (!getDialogData().cancelable) {
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.setCanceledOnTouchOutside(false);
            }
            setCancelable(false);
            Dialog dialog2 = getDialog();
            if (dialog2 != null) {
                dialog2.setCancelable(false);
            }
        }
    }

    @Override
    public final void dismiss() {
        try {
            // Errors while dismissing are passed on to ResultKt.createFailure instead of propagating to the
            // caller.
            super.dismiss();
        } catch (Throwable throwable) {
            ResultKt.createFailure(throwable);
        }
    }

    /**
     * Creates the platform {@link Dialog} for this fragment from its {@link DialogData}.
     */
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Throws ClassCastException unless the host is an AppCompatActivity.
        Dialog dialog = this.createDialog((AppCompatActivity) requireActivity());

        // DialogStartedCollector gets the new dialog and saved state in the scope from W.f(this);
        // the dialog is returned without waiting for it.
        Function2 callback = (scope, continuation) -> DialogStartedCollectorKt.DialogStartedCollector(this, dialog, savedInstanceState, (kotlin.coroutines.Continuation) continuation);
        BuildersKt.launch(W.f(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, callback);

        return dialog;
    }

    public Dialog createDialog(AppCompatActivity context) {
        return createBuilder(context).create();
    }

    public final String getDialogKey() {
        Object key = requireArguments().get("baseDialogDialogKey");
        // A missing or non-String entry becomes null and then IllegalArgumentException.
        String result = !(key instanceof String) ? null : (String) key;
        if (result == null)
            throw new IllegalArgumentException("Bundle.getValue(baseDialogDialogKey) returned null".toString());
        return result;
    }

    public MaterialAlertDialogBuilder createBuilder(AppCompatActivity context) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        DialogData dialogData = getDialogData();
        View customView = inflateCustomView(context);
        // Each part is added only when its field is non-null, so an all-null DialogData yields a
        // bare dialog.
        if (customView != null) {
            builder.setView(customView);
        }
        String title = dialogData.title;
        if (title != null) {
            builder.setTitle(title);
        }
        String message = dialogData.message;
        if (message != null) {
            builder.setMessage(message);
        }
        String positive = dialogData.positiveButton;
        if (positive != null) {
            builder.setPositiveButton(positive, this);
        }
        String negative = dialogData.negativeButton;
        if (negative != null) {
            builder.setNegativeButton(negative, this);
        }
        String neutral = dialogData.neutralButton;
        if (neutral != null) {
            builder.setNeutralButton(neutral, this);
        }
        List items = dialogData.items;
        if (items != null) {
            // Rows must be Strings, as they are copied into a String array; a tap on the third row
            // reaches onClick as which 2, giving ItemSelected(2).
            builder.setItems((CharSequence[]) ((Collection) items).toArray(new String[0]), this);
        }
        return builder;
    }

    /**
     * Inflates the custom view, if provided via {@link DialogData#viewId}.
     */
    public View inflateCustomView(AppCompatActivity context) {
        View view = null;
        Integer viewId = getDialogData().viewId;
        if (viewId != null) {
            int id = viewId.intValue();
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
                selectedAction = new ItemSelected(which);
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        // For example, a negative button tap sends Negative under baseDialogAction, and a back
        // press with no click sends Other.
        DialogAction value = selectedAction;
        Bundle result = createResultBundle(value);
        result.putParcelable("baseDialogAction", value);
        // Delivered under the key showDialog stored, where a listener such as DialogResultListener
        // registered for that key receives it.
        FragmentKt.setFragmentResult(this, getDialogKey(), result);
    }

    /**
     * Hook with no default behaviour; BaseViewModelDialog overrides it to wire its view model
     * flows.
     */
    public void onDialogCreated(Dialog dialog, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
    }

    /**
     * Builds the result bundle published when the dialog is dismissed; by default the dialog's arguments.
     */
    public Bundle createResultBundle(DialogAction action) {
        Intrinsics.checkNotNullParameter(action, "action");
        // Returns the arguments bundle, so the result also carries entries such as
        // baseDialogDialogKey besides the action onDismiss adds.
        return requireArguments();
    }

    public final void showDialog(
            FragmentManager parent,
            LifecycleOwner lifecycleOwner,
            String key) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(key, "key");
        Dialog dialog = getDialog();

        // A dialog already on screen and not being removed makes the call a no-op.
        if (dialog != null) {
            if (dialog.isShowing() && !isRemoving()) {
                return;
            }
        }
        // If the dialog is added but not showing, the conflict is logged at debug level and the
        // dialog is dismissed rather than shown.
        if (isAdded()) {
            IllegalStateException e = new IllegalStateException("Dialog " + key + " tries to show but already added");
            Log.d("halo_base_ui", e.toString(), e);
            dismiss();
            return;
        }
        // requireArguments throws IllegalStateException when no arguments were set, so callers set
        // them beforehand.
        Bundle arguments = this.requireArguments();
        arguments.putString("baseDialogDialogKey", key);
        this.setArguments(arguments);
        Function2 function2 = (scope, continuation) -> KeyedStateCollectorKt.KeyedStateCollector(lifecycleOwner, this, parent, key, (kotlin.coroutines.Continuation) continuation);
        // KeyedStateCollector carries on with the owner, this dialog, the parent manager and the
        // key, in the scope W.f gives for the owner rather than for this fragment.
        BuildersKt.launch(W.f(lifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, function2);
    }

    /**
     * Called anew in onCreate, onResume, createBuilder and inflateCustomView; nothing here caches
     * it.
     */
    public abstract DialogData getDialogData();
}
