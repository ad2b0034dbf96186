/*
 * Rebuilds objects from Android parcels, with the integer given at construction choosing the
 * target class, so one creator serves thirty types: 0 to 28, plus a default. Most types use the
 * safe-parcel layout. An object header gives the position where the object ends, then each field
 * carries its own header, so fields may arrive in any order and unknown ones are skipped. The
 * location types (4 to 16) are read instead as a flat run of values in a fixed order, with an int
 * flag before each optional value. newArray maps the same numbers to array classes, so the two
 * switches must change together.
 */
package app.parcel2;

import app.channel.IntPairValue;


import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.net.Uri;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.wearable.AppTheme;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.ConnectionConfiguration;
import com.google.android.gms.wearable.Term;

import app.state.ParcelHolder;

import app.common.ParcelItem;

import app.location.model.AddressInput;
import app.location.model.BluetoothInput;
import app.location.model.FusedInput;
import app.location.model.GpsInput;
import app.location.model.LatLng2;
import app.location.model.LatLng3;
import app.location.model.LatLngAltitude;
import app.location.model.LatLngInput;
import app.location.model.LatLngTile;
import app.location.model.LocationExtras;
import app.location.model.LocationResult;
import app.location.model.LocationSnapshot;
import app.location.model.LocationRepository;
import app.location.model.LocationStore;

import app.channel.FlagInfo;
import app.channel.ChannelInfo;
import app.channel.FlagGroup;
import app.channel.IntValue;
import app.channel.NamedFlag;
import app.channel.StatusValue;
import app.channel.WearNodeListener;

import app.parcel3.FlagParcelCreator;
import app.parcel3.UriFilter;
import app.parcel3.UriFilterList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.time.Instant;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Any type value outside 0 to 28, including a negative one, falls to the default branch in both
 * methods and yields StatusValue rather than failing.
 */
public final class IdParcelCreator implements Parcelable.Creator {
    // Selects which parcelable type this creator reads and allocates.
    public final int type;

    public IdParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Reads one object starting at the parcel's current position and leaves the position just past
     * it, so the caller can go on to the next value. The switch on type fixes the wire layout as
     * well as the returned class.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (type) {
            case 0: {
                // validateObjectHeader reads the object header and returns the absolute data
                // position where this object ends; the loop below reads fields until it reaches
                // that position.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                Intent intent = null;
                int first = 0;
                int second = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting to char keeps the low sixteen bits of the header, which hold the
                    // field id. The full header is still passed to each reader call, which takes
                    // the field's size from it.
                    char field = (char) header;
                    // Fields 1 and 2 are ints and field 3 is an Intent. A field that never appears
                    // keeps its initial 0 or null.
                    if (field == 1) {
                        first = SafeParcelReader.readInt(parcel, header);
                    } else if (field == 2) {
                        second = SafeParcelReader.readInt(parcel, header);
                    } else if (field != 3) {
                        // Any unknown id is skipped by the size in its header, so a stream
                        // carrying extra fields still parses.
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        intent = (Intent) SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                    }
                }
                // The loop can only exit at or past end, so this throws when a field's size ran
                // beyond the object's declared end.
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ConnectionInfo(first, second, intent);
            }
            case 1: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList arrayList = null;
                String str = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        arrayList = SafeParcelReader.createStringList(parcel, header);
                    } else if (field != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        str = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The arguments go in as (string, list), while field 1 holds the list and field 2
                // the string.
                return new NodeList(str, arrayList);
            }
            // Field 1 is an int, field 2 a ParcelItem and field 3 an IntPairValue; the constructor
            // takes them in that id order.
            case 2: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                IntPairValue intPairValue = null;
                ParcelItem parcelItem = null;
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        value = SafeParcelReader.readInt(parcel, header);
                    } else if (field == 2) {
                        parcelItem = (ParcelItem) (Object) SafeParcelReader.createParcelable(parcel, header, ParcelItem.CREATOR);
                    } else if (field != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        intPairValue = (IntPairValue) SafeParcelReader.createParcelable(parcel, header, IntPairValue.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ResolveResult(value, parcelItem, intPairValue);
            }
            case 3: {
                // The holder is given the parcel before value is read, so anything its constructor
                // reads must come earlier in the stream than this int.
                ParcelHolder parcelHolder = new ParcelHolder(parcel);
                parcelHolder.value = parcel.readInt();
                return parcelHolder;
            }
            case 4: {
                // Flat layout: six strings in sequence, any of which readString may return as
                // null, followed by a parcelable that is cast to Address. The cast throws if some
                // other parcelable was written there.
                String first = parcel.readString();
                String second = parcel.readString();
                String third = parcel.readString();
                String fourth = parcel.readString();
                String fifth = parcel.readString();
                String sixth = parcel.readString();
                Parcelable address = parcel.readParcelable(LocationExtras.class.getClassLoader());
                return new LocationExtras(first, second, third, fourth, fifth, sixth, (Address) address);
            }
            case 5: {
                // The LatLng2 is read inline through its own CREATOR, so no class name or type
                // marker comes before it in the stream.
                Object createFromParcel = LatLng2.CREATOR.createFromParcel(parcel);
                LatLng2 latLng2 = (LatLng2) createFromParcel;
                Serializable readSerializable = parcel.readSerializable();
                // A null value, or any serialized type other than java.time.Instant, becomes null
                // here and triggers the exception below, so a snapshot cannot be built without a
                // timestamp.
                Instant instant = readSerializable instanceof Instant ? (Instant) readSerializable : null;
                kotlinx.datetime.Instant instantValue = instant != null ? new kotlinx.datetime.Instant(instant) : null;
                if (instantValue == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                // Java evaluates arguments left to right. After the instant comes an int flag,
                // then a double only when the flag is nonzero, and last the LocationRepository
                // parcelable.
                return new LocationSnapshot(latLng2, instantValue, parcel.readInt() != 0 ? Double.valueOf(parcel.readDouble()) : null, (LocationRepository) parcel.readParcelable(LocationSnapshot.class.getClassLoader()));
            }
            case 6:
                // Two doubles; because arguments are evaluated left to right, the first one read
                // becomes the first constructor argument.
                return new LatLng2(parcel.readDouble(), parcel.readDouble());
            case 7:
                return new LatLng3(parcel.readString(), parcel.readString());
            case 8: {
                // Read order differs from the constructor's argument order.
                boolean flag = parcel.readInt() != 0;
                int first = parcel.readInt();
                boolean flag2 = parcel.readInt() != 0;
                int second = parcel.readInt();
                return new LatLngTile(first, second, flag, flag2);
            }
            case 9: {
                Object snapshot = LocationSnapshot.CREATOR.createFromParcel(parcel);
                // After the inline snapshot come six optional parts, read in constructor order:
                // altitude, double, altitude, altitude, extras, store. Each is preceded by an int
                // flag where zero means absent, and a Location parcelable ends the sequence. For
                // example, a first flag of 0 reads nothing more and passes null, so the next int
                // read is already the double's flag.
                return new LocationResult((LocationSnapshot) snapshot, parcel.readInt() == 0 ? null : LatLngAltitude.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble()), parcel.readInt() == 0 ? null : LatLngAltitude.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : LatLngAltitude.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : LocationExtras.CREATOR.createFromParcel(parcel), parcel.readInt() != 0 ? LocationStore.CREATOR.createFromParcel(parcel) : null, (Location) parcel.readParcelable(LocationResult.class.getClassLoader()));
            }
            case 10:
                // Types 10, 12, 13 and 14 each consume one int so that the parcel position matches
                // what was written, then return the shared instance whatever that int holds.
                parcel.readInt();
                return AddressInput.INSTANCE;
            case 11:
                return new BluetoothInput(parcel.readString());
            case 12:
                parcel.readInt();
                return FusedInput.INSTANCE;
            case 13:
                parcel.readInt();
                return GpsInput.INSTANCE;
            case 14:
                parcel.readInt();
                return LatLngInput.INSTANCE;
            case 15:
                // Two ints, assigned to constructor arguments in the order they are read.
                return new LocationStore(parcel.readInt(), parcel.readInt());
            case 16:
                // A required double comes first, then a flag. A zero flag yields null without
                // reading a second double, so the object takes 12 bytes instead of 20.
                return new LatLngAltitude(parcel.readDouble(), parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble()));
            case 17: {
                // Four int fields with ids 1 to 4. Any of them missing from the stream stays 0.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int first = 0;
                int second = 0;
                int third = 0;
                int fourth = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        first = SafeParcelReader.readInt(parcel, header);
                    } else if (field == 2) {
                        second = SafeParcelReader.readInt(parcel, header);
                    } else if (field == 3) {
                        third = SafeParcelReader.readInt(parcel, header);
                    } else if (field != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        fourth = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new AppTheme(first, second, third, fourth);
            }
            case 18: {
                // Ids run from 2 to 5: bytes, string, file descriptor, then Uri. Id 1 has no
                // branch and is skipped like any unknown id, and every missing field stays null.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                ParcelFileDescriptor parcelFileDescriptor = null;
                String text = null;
                Uri uri = null;
                byte[] data = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        data = SafeParcelReader.createByteArray(parcel, header);
                    } else if (field == 3) {
                        text = SafeParcelReader.createString(parcel, header);
                    } else if (field == 4) {
                        parcelFileDescriptor = (ParcelFileDescriptor) SafeParcelReader.createParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                    } else if (field != 5) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        uri = (Uri) SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new Asset(data, text, parcelFileDescriptor, uri);
            }
            case 19: {
                // Ids 2 to 19 map one-to-one onto eighteen locals, and the constructor receives
                // them in id order. Defaults matter when a field is absent: fifthFlag (id 15) and
                // sixthFlag (id 17) start true, the other booleans false, the ints 0 and the
                // references null.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String firstText = null;
                String thirdText = null;
                boolean fourthFlag = false;
                String fourthText = null;
                boolean sixthFlag = true;
                String fifthText = null;
                String secondText = null;
                boolean firstFlag = false;
                int fourthInt = 0;
                int firstInt = 0;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                boolean fifthFlag = true;
                int secondInt = 0;
                FlagParcelCreator flagParcelCreator = null;
                UriFilterList uriFilterList = null;
                int thirdInt = 0;
                ArrayList stringList = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // The switch is on the field id, the low sixteen bits of the header, and each
                    // reader gets the full header for the size.
                    switch ((char) readInt) {
                        case 2:
                            firstText = SafeParcelReader.createString(parcel, readInt);
                            break;
                        case 3:
                            secondText = SafeParcelReader.createString(parcel, readInt);
                            break;
                        case 4:
                            firstInt = SafeParcelReader.readInt(parcel, readInt);
                            break;
                        case 5:
                            secondInt = SafeParcelReader.readInt(parcel, readInt);
                            break;
                        case 6:
                            firstFlag = SafeParcelReader.readBoolean(parcel, readInt);
                            break;
                        case 7:
                            secondFlag = SafeParcelReader.readBoolean(parcel, readInt);
                            break;
                        case 8:
                            thirdText = SafeParcelReader.createString(parcel, readInt);
                            break;
                        case 9:
                            thirdFlag = SafeParcelReader.readBoolean(parcel, readInt);
                            break;
                        case 10:
                            fourthText = SafeParcelReader.createString(parcel, readInt);
                            break;
                        case 11:
                            fifthText = SafeParcelReader.createString(parcel, readInt);
                            break;
                        case 12:
                            thirdInt = SafeParcelReader.readInt(parcel, readInt);
                            break;
                        case 13:
                            stringList = SafeParcelReader.createStringList(parcel, readInt);
                            break;
                        case 14:
                            fourthFlag = SafeParcelReader.readBoolean(parcel, readInt);
                            break;
                        case 15:
                            fifthFlag = SafeParcelReader.readBoolean(parcel, readInt);
                            break;
                        case 16:
                            // A nested object is read through its own CREATOR, bounded by the size
                            // given in this field's header.
                            flagParcelCreator = (FlagParcelCreator) SafeParcelReader.createParcelable(parcel, readInt, FlagParcelCreator.CREATOR);
                            break;
                        case 17:
                            sixthFlag = SafeParcelReader.readBoolean(parcel, readInt);
                            break;
                        case 18:
                            uriFilterList = (UriFilterList) SafeParcelReader.createParcelable(parcel, readInt, UriFilterList.CREATOR);
                            break;
                        case 19:
                            fourthInt = SafeParcelReader.readInt(parcel, readInt);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ConnectionConfiguration(firstText, secondText, firstInt, secondInt, firstFlag, secondFlag, thirdText, thirdFlag, fourthText, fifthText, thirdInt, stringList, fourthFlag, fifthFlag, flagParcelCreator, sixthFlag, uriFilterList, fourthInt);
            }
            case 20: {
                // Only field 1, a typed list of UriFilter, is read. If it is absent, the list
                // passed on is null, not empty.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList filters = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        filters = SafeParcelReader.createTypedList(parcel, header, UriFilter.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new UriFilterList(filters);
            }
            case 21: {
                // Field 1 is a typed UriFilter list, and fields 2 and 3 are string lists. Any list
                // not present stays null.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList filters = null;
                ArrayList firstList = null;
                ArrayList secondList = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        filters = SafeParcelReader.createTypedList(parcel, header, UriFilter.CREATOR);
                    } else if (field == 2) {
                        firstList = SafeParcelReader.createStringList(parcel, header);
                    } else if (field != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        secondList = SafeParcelReader.createStringList(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new FlagParcelCreator(filters, firstList, secondList);
            }
            case 22: {
                // Field 1 is a Uri and field 2 an int that defaults to 0 when absent.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                Uri uri = null;
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        uri = (Uri) SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    } else if (field != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        value = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new UriFilter(uri, value);
            }
            case 23: {
                // The constructor order differs from id order. It takes the string at id 2, the
                // boolean at id 3, the int at id 1, the string at id 4, the int at id 6, then the
                // string at id 5.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean flag = false;
                int secondInt = 0;
                String firstText = null;
                String secondText = null;
                int firstInt = 0;
                String thirdText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        firstInt = SafeParcelReader.readInt(parcel, header);
                    } else if (field == 2) {
                        firstText = SafeParcelReader.createString(parcel, header);
                    } else if (field == 3) {
                        flag = SafeParcelReader.readBoolean(parcel, header);
                    } else if (field == 4) {
                        secondText = SafeParcelReader.createString(parcel, header);
                    } else if (field == 5) {
                        thirdText = SafeParcelReader.createString(parcel, header);
                    } else if (field != 6) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        secondInt = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new Term(firstText, flag, firstInt, secondText, secondInt, thirdText);
            }
            case 24: {
                // Only ids 2 and 3 are handled. Id 1 has no branch and is skipped.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text = null;
                ArrayList flagInfos = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        text = SafeParcelReader.createString(parcel, header);
                    } else if (field != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        flagInfos = SafeParcelReader.createTypedList(parcel, header, FlagInfo.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new FlagGroup(text, flagInfos);
            }
            case 25: {
                // Id 2 is a nested ChannelInfo and ids 3, 4 and 5 are ints, passed in that order.
                // The ints default to 0.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                ChannelInfo channelInfo = null;
                int first = 0;
                int second = 0;
                int third = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        channelInfo = (ChannelInfo) SafeParcelReader.createParcelable(parcel, header, ChannelInfo.CREATOR);
                    } else if (field == 3) {
                        first = SafeParcelReader.readInt(parcel, header);
                    } else if (field == 4) {
                        second = SafeParcelReader.readInt(parcel, header);
                    } else if (field != 5) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        third = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new WearNodeListener(channelInfo, first, second, third);
            }
            case 26: {
                // Three strings at ids 2, 3 and 4, passed in id order. Id 1 has no branch.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String first = null;
                String second = null;
                String third = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        first = SafeParcelReader.createString(parcel, header);
                    } else if (field == 3) {
                        second = SafeParcelReader.createString(parcel, header);
                    } else if (field != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        third = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ChannelInfo(first, second, third);
            }
            case 27: {
                // A single int at id 2, read as 0 when the field is missing; every other id is
                // skipped.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        value = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new IntValue(value);
            }
            case 28: {
                // Id 1 is a string and id 2 a boolean, which is false when absent.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text = null;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        text = SafeParcelReader.createString(parcel, header);
                    } else if (field != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        flag = SafeParcelReader.readBoolean(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new NamedFlag(text, flag);
            }
            default: {
                // The same layout as type 27, an int at id 2, but it returns StatusValue. Every
                // type number not matched above lands here.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        value = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new StatusValue(value);
            }
        }
    }

    /**
     * Each array class follows the same numbering as createFromParcel. Parcel calls this when
     * building typed arrays, so a mismatch with the other switch would give an array of the wrong
     * class.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (type) {
            case 0:
                return new ConnectionInfo[size];
            case 1:
                return new NodeList[size];
            case 2:
                return new ResolveResult[size];
            case 3:
                return new ParcelHolder[size];
            case 4:
                return new LocationExtras[size];
            case 5:
                return new LocationSnapshot[size];
            case 6:
                return new LatLng2[size];
            case 7:
                return new LatLng3[size];
            case 8:
                return new LatLngTile[size];
            case 9:
                return new LocationResult[size];
            case 10:
                return new AddressInput[size];
            case 11:
                return new BluetoothInput[size];
            case 12:
                return new FusedInput[size];
            case 13:
                return new GpsInput[size];
            case 14:
                return new LatLngInput[size];
            case 15:
                return new LocationStore[size];
            case 16:
                return new LatLngAltitude[size];
            case 17:
                return new AppTheme[size];
            case 18:
                return new Asset[size];
            case 19:
                return new ConnectionConfiguration[size];
            case 20:
                return new UriFilterList[size];
            case 21:
                return new FlagParcelCreator[size];
            case 22:
                return new UriFilter[size];
            case 23:
                return new Term[size];
            case 24:
                return new FlagGroup[size];
            case 25:
                return new WearNodeListener[size];
            case 26:
                return new ChannelInfo[size];
            case 27:
                return new IntValue[size];
            case 28:
                return new NamedFlag[size];
            // Out-of-range types again fall back to StatusValue, matching the default in
            // createFromParcel.
            default:
                return new StatusValue[size];
        }
    }
}
