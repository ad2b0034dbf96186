package app.dialog;

/**
 * Dialog that reads its {@link DialogData} from the "dialogData" argument.
 */
public final class DataDialog extends BaseDialog {

    @Override
    public final DialogData getDialogData() {
        Object parcelable = requireArguments().get("dialogData");
        // A missing argument or one of the wrong type counts as absent. Every caller of
        // getDialogData depends on this argument being set.
        DialogData result = !(parcelable instanceof DialogData) ? null : (DialogData) parcelable;
        if (result == null)
            throw new IllegalArgumentException("Bundle.getValue(dialogData) returned null".toString());
        return result;
    }
}
