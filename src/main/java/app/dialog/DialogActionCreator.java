package app.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Parcel creator of the dialog results and DialogData: the app's cases (24 to 29) of the R8-merged
 * app.channel.ParcelableCreator, whose other cases are Wear/Play services internals. The kind picks
 * the type, with the same numbers as there.
 */
public final class DialogActionCreator implements Parcelable.Creator {
    public final int type;

    public DialogActionCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        switch (type) {
            case 24:
                return new ItemSelected(parcel.readInt());
            case 25:
                // The singletons wrote one marker int; it is read so the parcel position stays in
                // step with the writer.
                parcel.readInt();
                return Negative.INSTANCE;
            case 26:
                parcel.readInt();
                return Neutral.INSTANCE;
            case 27:
                parcel.readInt();
                return Other.INSTANCE;
            case 28:
                parcel.readInt();
                return Positive.INSTANCE;
            default: {
                // DialogData.writeToParcel's order: a flag, five strings, a string list, an optional
                // Integer (0 marks null) and a final flag.
                boolean flag = parcel.readInt() != 0;
                String text = parcel.readString();
                String secondText = parcel.readString();
                String thirdText = parcel.readString();
                String fourthText = parcel.readString();
                String fifthText = parcel.readString();
                ArrayList<String> list = parcel.createStringArrayList();
                return new DialogData(flag, text, secondText, thirdText, fourthText, fifthText, list,
                        parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() != 0);
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (type) {
            case 24:
                return new ItemSelected[size];
            case 25:
                return new Negative[size];
            case 26:
                return new Neutral[size];
            case 27:
                return new Other[size];
            case 28:
                return new Positive[size];
            default:
                return new DialogData[size];
        }
    }
}
