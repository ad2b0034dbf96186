/*
 * Rebuilds objects from a Parcel, choosing among thirty result types by the int type fixed at
 * construction, and also builds typed arrays for them. Types 0 through 21 read a framed, tagged
 * layout: a header call returns the end position, then each field starts with an int header whose
 * low 16 bits pick the field. Known ids go to typed readers and other ids are skipped, so fields
 * may arrive in any order and missing ones keep their defaults. Types 22 to 28, and every other
 * type value, read plain values in a fixed sequence that must match the writer exactly.
 * createFromParcel and newArray use the same type numbering, so both switches must change
 * together.
 */
package app.channel;

import android.content.Intent;
import android.content.IntentSender;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;

import app.dialog.Positive;
import app.dialog.Other;
import app.dialog.ItemSelected;
import app.dialog.DialogData;
import app.dialog.Neutral;
import app.dialog.Negative;
import binder.LinkSession;
import binder.LinkTransfer;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import maps.internal.listeners.LocationUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

// Shared creator for several parcelable types; type selects which one is read.
public final class ParcelableCreator implements Parcelable.Creator {
    /**
     * Selects the branch in both createFromParcel and newArray and never changes after
     * construction, so one instance always produces one kind of object. Values outside 0 to 28,
     * negative ones included, reach the default branches and yield DialogData.
     */
    public final int type;

    /**
     * Stores the selector without any range check; for example 99 and -1 both behave as the
     * DialogData creator.
     */
    public ParcelableCreator(int i) {
        type = i;
    }

    /**
     * Reads one object from the parcel's current position and leaves the position after it, so a
     * caller can read several objects back to back. Branches 0 to 21 do not check parcel for null;
     * the later branches call Intrinsics.checkNotNullParameter first and reject a null parcel
     * before reading anything.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Cases 0 to 21 share one pattern (find end, loop over field headers, check the stop
        // position); only the id-to-variable mapping and the constructor call differ between them.
        switch (type) {
            case 0: {
                // The returned end is a parcel position, compared below with dataPosition, marking
                // where this object's fields stop.
                int end = LocationUtils.validateObjectHeader(parcel);
                String text = null;
                int secondNumber = 0;
                int firstNumber = 0;
                // The loop ends only when the position reaches end, so every branch, the skip
                // included, has to consume the whole field it is handed. A repeated id simply
                // overwrites the earlier value, since the last read wins.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting to char keeps the low 16 bits of the header as the field id; for
                    // example a header of 0x00040003 gives id 3. The full header is still passed
                    // on to whichever reader handles the field.
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        // Id 1 is the string; a missing id leaves its default of null, and a
                        // missing int id leaves 0.
                        text = LocationUtils.createString(parcel, header);
                    } else if (fieldId != 2) {
                        if (fieldId != 3) {
                            LocationUtils.skipUnknownField(parcel, header);
                        } else {
                            // Id 3 fills secondNumber, which the constructor takes last.
                            secondNumber = LocationUtils.readInt(parcel, header);
                        }
                    } else {
                        // Id 2 fills firstNumber, which NodeInfo takes before secondNumber, so the
                        // argument order follows the ids even though the nested checks test id 3
                        // first.
                        firstNumber = LocationUtils.readInt(parcel, header);
                    }
                }
                // After the loop, end is handed to ensureAtEnd together with the parcel, so the
                // position where reading stopped is checked against the object's boundary.
                LocationUtils.ensureAtEnd(parcel, end);
                // A parcel with no known fields still builds a NodeInfo, with a null string and
                // both numbers 0.
                return new NodeInfo(text, firstNumber, secondNumber);
            }
            case 1: {
                int end = LocationUtils.validateObjectHeader(parcel);
                String text = null;
                byte[] bytes = null;
                String secondText = null;
                int number = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Ids 2 to 5 map to number, text, bytes and secondText, which is also
                    // MessageEvent's argument order; id 1 falls through to the skip branch here.
                    if (fieldId == 2) {
                        number = LocationUtils.readInt(parcel, header);
                    } else if (fieldId == 3) {
                        text = LocationUtils.createString(parcel, header);
                    } else if (fieldId == 4) {
                        bytes = LocationUtils.createByteArray(parcel, header);
                    } else if (fieldId != 5) {
                        LocationUtils.skipUnknownField(parcel, header);
                    } else {
                        secondText = LocationUtils.createString(parcel, header);
                    }
                }
                LocationUtils.ensureAtEnd(parcel, end);
                return new MessageEvent(number, text, bytes, secondText);
            }
            case 2: {
                int end = LocationUtils.validateObjectHeader(parcel);
                String text = null;
                DataHolder dataHolder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        text = LocationUtils.createString(parcel, header);
                    } else if (fieldId != 2) {
                        LocationUtils.skipUnknownField(parcel, header);
                    } else {
                        // The nested DataHolder is parsed through DataHolder.CREATOR; without id 2
                        // the DataHolderInfo gets a null holder.
                        dataHolder = (DataHolder) LocationUtils.createParcelable(parcel, header, DataHolder.CREATOR);
                    }
                }
                LocationUtils.ensureAtEnd(parcel, end);
                return new DataHolderInfo(text, dataHolder);
            }
            case 3: {
                int end = LocationUtils.validateObjectHeader(parcel);
                int number = 0;
                String text = null;
                String secondText = null;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Ids 2 and 3 are the two strings, id 4 the int and id 5 the boolean, but
                    // FlagInfo takes the int first: number, text, secondText, flag.
                    if (fieldId == 2) {
                        text = LocationUtils.createString(parcel, header);
                    } else if (fieldId == 3) {
                        secondText = LocationUtils.createString(parcel, header);
                    } else if (fieldId == 4) {
                        number = LocationUtils.readInt(parcel, header);
                    } else if (fieldId != 5) {
                        LocationUtils.skipUnknownField(parcel, header);
                    } else {
                        flag = LocationUtils.readBoolean(parcel, header);
                    }
                }
                LocationUtils.ensureAtEnd(parcel, end);
                return new FlagInfo(number, text, secondText, flag);
            }
            case 4: {
                int end = LocationUtils.validateObjectHeader(parcel);
                ChannelInfo channelInfo = null;
                int number = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        number = LocationUtils.readInt(parcel, header);
                    } else if (fieldId != 3) {
                        LocationUtils.skipUnknownField(parcel, header);
                    } else {
                        // ChannelInfo is parsed by its own CREATOR inside this field, and the
                        // outer loop resumes at the next header afterwards.
                        channelInfo = (ChannelInfo) LocationUtils.createParcelable(parcel, header, ChannelInfo.CREATOR);
                    }
                }
                LocationUtils.ensureAtEnd(parcel, end);
                // HolderInfo takes number and then channelInfo, matching ids 2 and 3.
                return new HolderInfo(number, channelInfo);
            }
            case 5: {
                int end = LocationUtils.validateObjectHeader(parcel);
                long timestamp = 0;
                String text = null;
                String secondText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        text = LocationUtils.createString(parcel, header);
                    } else if (fieldId == 3) {
                        secondText = LocationUtils.createString(parcel, header);
                    } else if (fieldId != 4) {
                        LocationUtils.skipUnknownField(parcel, header);
                    } else {
                        // Only cases 5 and 13 read a long; here the timestamp stays 0 when id 4 is
                        // absent and is passed last, after both strings.
                        timestamp = LocationUtils.readLong(parcel, header);
                    }
                }
                LocationUtils.ensureAtEnd(parcel, end);
                return new TimestampedRecord(text, secondText, timestamp);
            }
            case 6: {
                int end = LocationUtils.validateObjectHeader(parcel);
                int number = 0;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Id 2 is the int and id 3 the string, and CodedMessage takes them in that
                    // order.
                    if (fieldId == 2) {
                        number = LocationUtils.readInt(parcel, header);
                    } else if (fieldId != 3) {
                        LocationUtils.skipUnknownField(parcel, header);
                    } else {
                        text = LocationUtils.createString(parcel, header);
                    }
                }
                LocationUtils.ensureAtEnd(parcel, end);
                return new CodedMessage(number, text);
            }
            case 7: {
                int end = LocationUtils.validateObjectHeader(parcel);
                int number = 0;
                ItemData itemData = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        number = LocationUtils.readInt(parcel, header);
                    } else if (fieldId != 3) {
                        LocationUtils.skipUnknownField(parcel, header);
                    } else {
                        // ItemData is parsed by ItemData.CREATOR; IndexedItem receives null if id
                        // 3 never appears.
                        itemData = (ItemData) LocationUtils.createParcelable(parcel, header, ItemData.CREATOR);
                    }
                }
                LocationUtils.ensureAtEnd(parcel, end);
                return new IndexedItem(number, itemData);
            }
            case 8: {
                int end = LocationUtils.validateObjectHeader(parcel);
                int number = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only id 2 is read and every other id is skipped, so a CountValue built from
                    // an object with no id 2 holds 0.
                    if (((char) header) != 2) {
                        LocationUtils.skipUnknownField(parcel, header);
                    } else {
                        number = LocationUtils.readInt(parcel, header);
                    }
                }
                LocationUtils.ensureAtEnd(parcel, end);
                return new CountValue(number);
            }
            case 9: {
                int end = LocationUtils.validateObjectHeader(parcel);
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only id 1, the string, is kept; NameInfo gets null when it is missing.
                    if (((char) header) != 1) {
                        LocationUtils.skipUnknownField(parcel, header);
                    } else {
                        text = LocationUtils.createString(parcel, header);
                    }
                }
                LocationUtils.ensureAtEnd(parcel, end);
                return new NameInfo(text);
            }
            case 10: {
                int end = LocationUtils.validateObjectHeader(parcel);
                int number = 0;
                int secondNumber = 0;
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Ids start at 1 here: ids 1 and 2 are the two ints and id 3 the byte array,
                    // matching ByteInfo's argument order.
                    if (fieldId == 1) {
                        number = LocationUtils.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        secondNumber = LocationUtils.readInt(parcel, header);
                    } else if (fieldId != 3) {
                        LocationUtils.skipUnknownField(parcel, header);
                    } else {
                        bytes = LocationUtils.createByteArray(parcel, header);
                    }
                }
                LocationUtils.ensureAtEnd(parcel, end);
                return new ByteInfo(number, secondNumber, bytes);
            }
            case 11: {
                int end = LocationUtils.validateObjectHeader(parcel);
                int number = 0;
                int secondNumber = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Id 2 becomes PairInfo's first argument and id 3 its second; both are plain
                    // ints.
                    if (fieldId == 2) {
                        number = LocationUtils.readInt(parcel, header);
                    } else if (fieldId != 3) {
                        LocationUtils.skipUnknownField(parcel, header);
                    } else {
                        secondNumber = LocationUtils.readInt(parcel, header);
                    }
                }
                LocationUtils.ensureAtEnd(parcel, end);
                return new PairInfo(number, secondNumber);
            }
            case 12: {
                int end = LocationUtils.validateObjectHeader(parcel);
                int number = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Same layout as case 8, differing only in producing SingleInfo, so both types
                    // read the same field layout.
                    if (((char) header) != 2) {
                        LocationUtils.skipUnknownField(parcel, header);
                    } else {
                        number = LocationUtils.readInt(parcel, header);
                    }
                }
                LocationUtils.ensureAtEnd(parcel, end);
                return new SingleInfo(number);
            }
            case 13: {
                int end = LocationUtils.validateObjectHeader(parcel);
                int number = 0;
                ArrayList list = null;
                long timestamp = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        number = LocationUtils.readInt(parcel, header);
                    } else if (fieldId == 3) {
                        timestamp = LocationUtils.readLong(parcel, header);
                    } else if (fieldId != 4) {
                        LocationUtils.skipUnknownField(parcel, header);
                    } else {
                        // Id 4 is a typed list built element by element with
                        // TimestampedRecord.CREATOR; it stays null, not empty, when id 4 is
                        // absent. TimedListInfo takes number, timestamp and list in id order 2, 3,
                        // 4.
                        list = LocationUtils.createTypedList(parcel, header, TimestampedRecord.CREATOR);
                    }
                }
                LocationUtils.ensureAtEnd(parcel, end);
                return new TimedListInfo(number, timestamp, list);
            }
            case 14: {
                int end = LocationUtils.validateObjectHeader(parcel);
                byte firstByte = 0;
                byte secondByte = 0;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        // Ids 2 and 3 are single bytes read with readByte and id 4 the string;
                        // absent bytes stay 0.
                        firstByte = LocationUtils.readByte(parcel, header);
                    } else if (fieldId == 3) {
                        secondByte = LocationUtils.readByte(parcel, header);
                    } else if (fieldId != 4) {
                        LocationUtils.skipUnknownField(parcel, header);
                    } else {
                        text = LocationUtils.createString(parcel, header);
                    }
                }
                LocationUtils.ensureAtEnd(parcel, end);
                return new ByteStringInfo(firstByte, secondByte, text);
            }
            case 15: {
                int end = LocationUtils.validateObjectHeader(parcel);
                int number = 0;
                String text = null;
                String secondText = null;
                String thirdText = null;
                String fourthText = null;
                String fifthText = null;
                String sixthText = null;
                String seventhText = null;
                byte firstByte = 0;
                byte secondByte = 0;
                byte thirdByte = 0;
                byte fourthByte = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // With twelve known ids, 2 through 13, this branch switches on the id instead
                    // of nesting ifs; id 1 and any other id go to the skip branch.
                    switch ((char) header) {
                        case 2:
                            number = LocationUtils.readInt(parcel, header);
                            break;
                        case 3:
                            text = LocationUtils.createString(parcel, header);
                            break;
                        case 4:
                            secondText = LocationUtils.createString(parcel, header);
                            break;
                        case 5:
                            thirdText = LocationUtils.createString(parcel, header);
                            break;
                        case 6:
                            fourthText = LocationUtils.createString(parcel, header);
                            break;
                        case 7:
                            fifthText = LocationUtils.createString(parcel, header);
                            break;
                        case 8:
                            sixthText = LocationUtils.createString(parcel, header);
                            break;
                        case 9:
                            firstByte = LocationUtils.readByte(parcel, header);
                            break;
                        case 10:
                            secondByte = LocationUtils.readByte(parcel, header);
                            break;
                        case 11:
                            thirdByte = LocationUtils.readByte(parcel, header);
                            break;
                        case 12:
                            fourthByte = LocationUtils.readByte(parcel, header);
                            break;
                        case 13:
                            // Id 13 fills seventhText, which FullInfo takes as its last argument
                            // after the four bytes rather than next to the other strings.
                            seventhText = LocationUtils.createString(parcel, header);
                            break;
                        default:
                            LocationUtils.skipUnknownField(parcel, header);
                            break;
                    }
                }
                LocationUtils.ensureAtEnd(parcel, end);
                return new FullInfo(number, text, secondText, thirdText, fourthText, fifthText, sixthText, firstByte, secondByte, thirdByte, fourthByte, seventhText);
            }
            case 16: {
                int end = LocationUtils.validateObjectHeader(parcel);
                String text = null;
                String secondText = null;
                NodeInfo nodeInfo = null;
                String thirdText = null;
                String fourthText = null;
                Float f = null;
                StatusList statusList = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            text = LocationUtils.createString(parcel, header);
                            break;
                        case 2:
                            secondText = LocationUtils.createString(parcel, header);
                            break;
                        case 3:
                            // Ids 3 and 7 are nested objects parsed by NodeInfo.CREATOR and
                            // StatusList.CREATOR; ExtendedInfo takes all seven values in id order
                            // 1 to 7.
                            nodeInfo = (NodeInfo) LocationUtils.createParcelable(parcel, header, NodeInfo.CREATOR);
                            break;
                        case 4:
                            thirdText = LocationUtils.createString(parcel, header);
                            break;
                        case 5:
                            fourthText = LocationUtils.createString(parcel, header);
                            break;
                        case 6:
                            // The float is held as a Float object, so it stays null when id 6 is
                            // missing instead of defaulting to 0.
                            f = LocationUtils.readFloatObject(parcel, header);
                            break;
                        case 7:
                            statusList = (StatusList) LocationUtils.createParcelable(parcel, header, StatusList.CREATOR);
                            break;
                        default:
                            LocationUtils.skipUnknownField(parcel, header);
                            break;
                    }
                }
                LocationUtils.ensureAtEnd(parcel, end);
                return new ExtendedInfo(text, secondText, nodeInfo, thirdText, fourthText, f, statusList);
            }
            case 17: {
                int end = LocationUtils.validateObjectHeader(parcel);
                int number = 0;
                NodeInfo nodeInfo = null;
                ArrayList list = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        number = LocationUtils.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        // Id 2 is a typed list built with ExtendedInfo.CREATOR and id 3 a single
                        // NodeInfo; ListInfo takes number, list and nodeInfo in id order.
                        list = LocationUtils.createTypedList(parcel, header, ExtendedInfo.CREATOR);
                    } else if (fieldId != 3) {
                        LocationUtils.skipUnknownField(parcel, header);
                    } else {
                        nodeInfo = (NodeInfo) LocationUtils.createParcelable(parcel, header, NodeInfo.CREATOR);
                    }
                }
                LocationUtils.ensureAtEnd(parcel, end);
                return new ListInfo(number, list, nodeInfo);
            }
            case 18: {
                int end = LocationUtils.validateObjectHeader(parcel);
                boolean flag = false;
                ArrayList list = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        flag = LocationUtils.readBoolean(parcel, header);
                    } else if (fieldId != 2) {
                        LocationUtils.skipUnknownField(parcel, header);
                    } else {
                        // Id 1 is the flag and id 2 a list of strings, but StatusList takes the
                        // list first, so its argument order is the reverse of the ids.
                        list = LocationUtils.createStringList(parcel, header);
                    }
                }
                LocationUtils.ensureAtEnd(parcel, end);
                return new StatusList(list, flag);
            }
            case 19: {
                int end = LocationUtils.validateObjectHeader(parcel);
                boolean flag = false;
                int number = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        number = LocationUtils.readInt(parcel, header);
                    } else if (fieldId != 2) {
                        LocationUtils.skipUnknownField(parcel, header);
                    } else {
                        // FlagPair gets the int from id 1 first and the boolean from id 2 second.
                        flag = LocationUtils.readBoolean(parcel, header);
                    }
                }
                LocationUtils.ensureAtEnd(parcel, end);
                return new FlagPair(number, flag);
            }
            case 20: {
                int end = LocationUtils.validateObjectHeader(parcel);
                boolean flag = false;
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        flag = LocationUtils.readBoolean(parcel, header);
                    } else if (fieldId != 2) {
                        LocationUtils.skipUnknownField(parcel, header);
                    } else {
                        // Id 2 is a raw IBinder read with readIBinder; LinkSession receives null
                        // when the field is absent.
                        binder = LocationUtils.readIBinder(parcel, header);
                    }
                }
                LocationUtils.ensureAtEnd(parcel, end);
                return new LinkSession(flag, binder);
            }
            case 21: {
                int end = LocationUtils.validateObjectHeader(parcel);
                boolean flag = false;
                IBinder binder = null;
                IBinder secondBinder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        flag = LocationUtils.readBoolean(parcel, header);
                    } else if (fieldId == 2) {
                        binder = LocationUtils.readIBinder(parcel, header);
                    } else if (fieldId != 3) {
                        LocationUtils.skipUnknownField(parcel, header);
                    } else {
                        // The binders from ids 2 and 3 are passed in that order, and either can be
                        // null on its own if its id never appears.
                        secondBinder = LocationUtils.readIBinder(parcel, header);
                    }
                }
                LocationUtils.ensureAtEnd(parcel, end);
                return new LinkTransfer(flag, binder, secondBinder);
            }
            case 22: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // From here on there is no framing and there are no field ids: values are read in
                // the writer's fixed order, so one missing or extra write shifts every later read.
                // The first int is the result code.
                int number = parcel.readInt();
                // An int marker comes before the Intent, and 0 means it was written as null.
                return new ActivityResult(number, parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel));
            }
            case 23: {
                Intrinsics.checkNotNullParameter(parcel, "inParcel");
                // The IntentSender is loaded with its own class's loader and must be present;
                // checkNotNull rejects a null sender before the request is built.
                Object sender = parcel.readParcelable(IntentSender.class.getClassLoader());
                Intrinsics.checkNotNull(sender);
                // Java evaluates arguments left to right, so the optional Intent is read before
                // the two ints, which become the flags mask and the flag values in that order.
                return new IntentSenderRequest((IntentSender) sender, (Intent) parcel.readParcelable(Intent.class.getClassLoader()), parcel.readInt(), parcel.readInt());
            }
            case 24: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // ItemSelected carries only the one int read here.
                return new ItemSelected(parcel.readInt());
            }
            case 25: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The int is read and discarded so the position still moves past what the writer
                // stored; the shared INSTANCE is returned rather than a new object.
                parcel.readInt();
                return Negative.INSTANCE;
            }
            case 26: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Same pattern as case 25, here yielding Neutral.INSTANCE; the remaining singleton
                // cases do the same.
                parcel.readInt();
                return Neutral.INSTANCE;
            }
            case 27: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return Other.INSTANCE;
            }
            case 28: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return Positive.INSTANCE;
            }
            default: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Any nonzero int counts as true; for example 2 gives true and 0 gives false.
                boolean flag = parcel.readInt() != 0;
                // The five strings are read in a fixed order, each possibly null, and the string
                // list follows them.
                String text = parcel.readString();
                String secondText = parcel.readString();
                String thirdText = parcel.readString();
                String fourthText = parcel.readString();
                String fifthText = parcel.readString();
                ArrayList<String> list = parcel.createStringArrayList();
                // Arguments are evaluated left to right: a presence int comes first and, when it
                // is nonzero, the Integer value follows, then the last int is the final flag. For
                // ints 1, 7, 0 the result gets 7 and false; for 0, 1 it gets null and true,
                // because no value int is read.
                return new DialogData(flag, text, secondText, thirdText, fourthText, fifthText, list, parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() != 0);
            }
        }
    }

    /**
     * Builds an array of i null slots whose element type matches what createFromParcel yields for
     * the same type; the cases mirror it one for one, including the DialogData default. A negative
     * i throws NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (type) {
            case 0:
                return new NodeInfo[i];
            case 1:
                return new MessageEvent[i];
            case 2:
                return new DataHolderInfo[i];
            case 3:
                return new FlagInfo[i];
            case 4:
                return new HolderInfo[i];
            case 5:
                return new TimestampedRecord[i];
            case 6:
                return new CodedMessage[i];
            case 7:
                return new IndexedItem[i];
            case 8:
                return new CountValue[i];
            case 9:
                return new NameInfo[i];
            case 10:
                return new ByteInfo[i];
            case 11:
                return new PairInfo[i];
            case 12:
                return new SingleInfo[i];
            case 13:
                return new TimedListInfo[i];
            case 14:
                return new ByteStringInfo[i];
            case 15:
                return new FullInfo[i];
            case 16:
                return new ExtendedInfo[i];
            case 17:
                return new ListInfo[i];
            case 18:
                return new StatusList[i];
            case 19:
                return new FlagPair[i];
            case 20:
                return new LinkSession[i];
            case 21:
                return new LinkTransfer[i];
            case 22:
                return new ActivityResult[i];
            case 23:
                return new IntentSenderRequest[i];
            case 24:
                return new ItemSelected[i];
            case 25:
                return new Negative[i];
            case 26:
                return new Neutral[i];
            case 27:
                return new Other[i];
            case 28:
                return new Positive[i];
            default:
                return new DialogData[i];
        }
    }
}
