/*
 * Rebuilds one of thirty value objects from a parcel, choosing the branch by the index given to
 * the constructor, and newArray builds matching typed arrays from the same index. Every branch
 * follows one path. It reads the object header to learn the absolute end position, then loops
 * reading one field header at a time. It dispatches on the header's low 16 bits as a field id,
 * reading the value or skipping the field. When the read position reaches the end, it passes that
 * end to validateEnd and constructs the object from its locals. Fields that never appear keep 0,
 * false or null.
 */
package app.channel;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.wearable.AppTheme;
import com.google.android.gms.wearable.ConnectionConfiguration;
import com.google.android.gms.wearable.Term;
import com.google.android.gms.wearable.internal.DataItemAssetParcelable;

import java.util.ArrayList;

import maps.internal.listeners.LocationUtils;

// One creator class shared by many parcelable types; the type index selects which one is built.
public final class ParcelCreator implements Parcelable.Creator {
   /**
    * Fixed for the creator's life. Values 0 to 28 pick named branches, and every other value,
    * negatives included, falls to the Term list branch in both createFromParcel and newArray.
    */
   public final int type;

   public ParcelCreator(int type) {
      this.type = type;
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      // Each case returns only from inside its own loop, so no branch falls through to the next
      // one; the only other way out is an exception thrown by a reader.
      switch(this.type) {
      case 0: {
         // The returned end is an absolute parcel position. The loop compares dataPosition against
         // it, so every read or skip below must move the position forward or the loop would not
         // finish.
         int end = LocationUtils.readObjectHeader(parcel);
         // Stays 0 when field 2 never arrives, so an object with no fields yields IntValue(0).
         int value = 0;

         while(true) {
            if(parcel.dataPosition() >= end) {
               // The same end that bounded the loop goes to validateEnd, and the object is only
               // constructed after that call returns.
               LocationUtils.validateEnd(parcel, end);
               return new IntValue(value);
            }

            // readInt consumes the four-byte field header and moves the position past it, so the
            // reader that follows starts at the field's payload.
            int header = parcel.readInt();
            // The cast to char keeps only the low 16 bits as an unsigned id, so a header of
            // 0x00040002 is field 2. The full int header is still handed to the reader, which gets
            // the upper bits too.
            if((char)header == 2) {
               value = LocationUtils.readInt(parcel, header);
            } else {
               // Unknown ids are skipped rather than rejected, so a sender that adds fields still
               // decodes here; only id 2 is kept.
               LocationUtils.skipField(parcel, header);
            }
         }
      }
      case 1: {
         int end = LocationUtils.readObjectHeader(parcel);
         String text = null;
         int value = 0;

         while(true) {
            if(parcel.dataPosition() >= end) {
               LocationUtils.validateEnd(parcel, end);
               // Field 1 fills the int and field 2 the string. The constructor takes (value, text)
               // although text is declared first.
               return new IntStringValue(value, text);
            }

            int header = parcel.readInt();
            // If an id repeats, the later read overwrites the local, so the last copy in the
            // parcel wins.
            switch((char)header) {
            case 1:
               value = LocationUtils.readInt(parcel, header);
               break;
            case 2:
               text = LocationUtils.readString(parcel, header);
               break;
            default:
               LocationUtils.skipField(parcel, header);
            }
         }
      }
      case 2: {
         int end = LocationUtils.readObjectHeader(parcel);
         boolean flag1 = false;
         boolean flag2 = false;
         boolean flag3 = false;
         boolean flag4 = false;
         ArrayList list = null;
         String text = null;
         Long longValue = null;
         // Ids 1 to 8 map in order onto the constructor's arguments: an int, four booleans, a
         // MeasurementState list, a string and an optional long.
         int value = 0;

         while(true) {
            if(parcel.dataPosition() >= end) {
               LocationUtils.validateEnd(parcel, end);
               return new SettingsParcel(value, flag1, flag2, flag3, flag4, list, text, longValue);
            }

            int header = parcel.readInt();
            switch((char)header) {
            case 1:
               value = LocationUtils.readInt(parcel, header);
               break;
            case 2:
               flag1 = LocationUtils.readBoolean(parcel, header);
               break;
            case 3:
               flag2 = LocationUtils.readBoolean(parcel, header);
               break;
            case 4:
               flag3 = LocationUtils.readBoolean(parcel, header);
               break;
            case 5:
               flag4 = LocationUtils.readBoolean(parcel, header);
               break;
            case 6:
               // List entries are built by MeasurementState.CREATOR. A missing field 6 leaves the
               // list null rather than empty.
               list = LocationUtils.readTypedList(parcel, header, MeasurementState.CREATOR);
               break;
            case 7:
               text = LocationUtils.readString(parcel, header);
               break;
            case 8:
               // Field 8 carries an optional long, and its declared size alone decides whether a
               // value is present.
               int size = LocationUtils.readSize(parcel, header);
               // A zero size means no long was written, so the value stays null instead of 0L, and
               // callers can tell an absent value from a present zero.
               if(size == 0) {
                  longValue = null;
               } else {
                  // A nonzero size is first checked against 8, the byte width of a long, before
                  // readLong consumes exactly eight bytes. For example, size 8 reads one long, and
                  // the position then lands on the next field header.
                  LocationUtils.validateSize(parcel, size, 8);
                  longValue = Long.valueOf(parcel.readLong());
               }
               break;
            default:
               LocationUtils.skipField(parcel, header);
            }
         }
      }
      case 3: {
         int end = LocationUtils.readObjectHeader(parcel);
         String first = null;
         String second = null;

         while(true) {
            if(parcel.dataPosition() >= end) {
               LocationUtils.validateEnd(parcel, end);
               return new DataItemAssetParcelable(first, second);
            }

            int header = parcel.readInt();
            // Id 2 fills the first string and id 3 the second; id 1 and every other id are
            // skipped.
            char field = (char)header;
            if(field == 2) {
               first = LocationUtils.readString(parcel, header);
            } else if(field != 3) {
               LocationUtils.skipField(parcel, header);
            } else {
               second = LocationUtils.readString(parcel, header);
            }
         }
      }
      case 4: {
         int end = LocationUtils.readObjectHeader(parcel);
         Uri uri = null;
         Bundle bundle = null;
         byte[] bytes = null;

         while(true) {
            if(parcel.dataPosition() >= end) {
               LocationUtils.validateEnd(parcel, end);
               return new NodeInfo(uri, bundle, bytes);
            }

            int header = parcel.readInt();
            // Ids 2, 4 and 5 carry the Uri, the Bundle and the byte array. Id 3 has no branch and
            // is skipped like any unknown id, so NodeInfo can come back with any of the three
            // still null.
            char field = (char)header;
            if(field != 2) {
               if(field != 4) {
                  if(field != 5) {
                     LocationUtils.skipField(parcel, header);
                  } else {
                     bytes = LocationUtils.readByteArray(parcel, header);
                  }
               } else {
                  bundle = LocationUtils.readBundle(parcel, header);
               }
            } else {
               // The Uri is rebuilt through Uri.CREATOR, and the result is cast because
               // readParcelable returns the general type.
               uri = (Uri)LocationUtils.readParcelable(parcel, header, Uri.CREATOR);
            }
         }
      }
      case 5: {
         int end = LocationUtils.readObjectHeader(parcel);
         int first = 0;
         int second = 0;

         while(true) {
            if(parcel.dataPosition() >= end) {
               LocationUtils.validateEnd(parcel, end);
               return new IntPairValue(first, second);
            }

            int header = parcel.readInt();
            // Id 2 goes to the first int and id 3 to the second; both stay 0 if absent.
            char field = (char)header;
            if(field != 2) {
               if(field != 3) {
                  LocationUtils.skipField(parcel, header);
               } else {
                  second = LocationUtils.readInt(parcel, header);
               }
            } else {
               first = LocationUtils.readInt(parcel, header);
            }
         }
      }
      case 6: {
         int end = LocationUtils.readObjectHeader(parcel);
         byte[] bytes = null;

         while(true) {
            if(parcel.dataPosition() >= end) {
               LocationUtils.validateEnd(parcel, end);
               return new ByteArrayValue(bytes);
            }

            int header = parcel.readInt();
            // Only id 1 is read. Branches 22 and 23 nest this same type and decode it through
            // ByteArrayValue.CREATOR.
            if((char)header != 1) {
               LocationUtils.skipField(parcel, header);
            } else {
               bytes = LocationUtils.readByteArray(parcel, header);
            }
         }
      }
      case 7: {
         int end = LocationUtils.readObjectHeader(parcel);
         int value = 0;
         ArrayList list = null;

         while(true) {
            if(parcel.dataPosition() >= end) {
               LocationUtils.validateEnd(parcel, end);
               return new IntListValue(value, list);
            }

            int header = parcel.readInt();
            char field = (char)header;
            if(field != 2) {
               if(field != 3) {
                  LocationUtils.skipField(parcel, header);
               } else {
                  // Entries come from DragContext.CREATOR, the same creator branch 10 uses for a
                  // single DragContext at the same id.
                  list = LocationUtils.readTypedList(parcel, header, DragContext.CREATOR);
               }
            } else {
               value = LocationUtils.readInt(parcel, header);
            }
         }
      }
      case 8: {
         int end = LocationUtils.readObjectHeader(parcel);
         int value = 0;
         AppTheme theme = null;

         while(true) {
            if(parcel.dataPosition() >= end) {
               LocationUtils.validateEnd(parcel, end);
               return new ThemeValue(value, theme);
            }

            int header = parcel.readInt();
            switch((char)header) {
            case 2:
               value = LocationUtils.readInt(parcel, header);
               break;
            case 3:
               // The theme is decoded by the wearable library's AppTheme.CREATOR and stays null if
               // id 3 is missing.
               theme = (AppTheme)LocationUtils.readParcelable(parcel, header, AppTheme.CREATOR);
               break;
            default:
               LocationUtils.skipField(parcel, header);
            }
         }
      }
      case 9: {
         int end = LocationUtils.readObjectHeader(parcel);
         int value = 0;
         boolean flag = false;

         while(true) {
            if(parcel.dataPosition() >= end) {
               LocationUtils.validateEnd(parcel, end);
               return new IntBooleanValue(value, flag);
            }

            int header = parcel.readInt();
            // Int at id 1 and flag at id 2. Branch 28 reads the same layout, and the two differ
            // only in the class they build.
            switch((char)header) {
            case 1:
               value = LocationUtils.readInt(parcel, header);
               break;
            case 2:
               flag = LocationUtils.readBoolean(parcel, header);
               break;
            default:
               LocationUtils.skipField(parcel, header);
            }
         }
      }
      case 10: {
         int end = LocationUtils.readObjectHeader(parcel);
         int value = 0;
         DragContext context = null;

         while(true) {
            if(parcel.dataPosition() >= end) {
               LocationUtils.validateEnd(parcel, end);
               return new IntEventValue(value, context);
            }

            int header = parcel.readInt();
            switch((char)header) {
            case 2:
               value = LocationUtils.readInt(parcel, header);
               break;
            case 3:
               // The nested DragContext is decoded by its own creator, and branch 7 reads a list
               // of the same type at the same id.
               context = (DragContext)LocationUtils.readParcelable(parcel, header, DragContext.CREATOR);
               break;
            default:
               LocationUtils.skipField(parcel, header);
            }
         }
      }
      case 11: {
         int end = LocationUtils.readObjectHeader(parcel);
         int value = 0;
         ParcelFileDescriptor descriptor = null;

         while(true) {
            if(parcel.dataPosition() >= end) {
               LocationUtils.validateEnd(parcel, end);
               return new IntDescriptorValue(value, descriptor);
            }

            int header = parcel.readInt();
            char field = (char)header;
            // Branches 11, 12 and 24 read the same layout, with the int at 2 and the descriptor at
            // 3, and differ only in the class returned. A change to one of them does not carry
            // over to the others.
            if(field != 2) {
               if(field != 3) {
                  LocationUtils.skipField(parcel, header);
               } else {
                  // The descriptor is rebuilt through ParcelFileDescriptor.CREATOR and passed
                  // directly into the returned object.
                  descriptor = (ParcelFileDescriptor)LocationUtils.readParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
               }
            } else {
               value = LocationUtils.readInt(parcel, header);
            }
         }
      }
      case 12: {
         int end = LocationUtils.readObjectHeader(parcel);
         int value = 0;
         ParcelFileDescriptor descriptor = null;

         while(true) {
            if(parcel.dataPosition() >= end) {
               LocationUtils.validateEnd(parcel, end);
               return new IntDescriptorValueAlt(value, descriptor);
            }

            int header = parcel.readInt();
            char field = (char)header;
            if(field != 2) {
               if(field != 3) {
                  LocationUtils.skipField(parcel, header);
               } else {
                  descriptor = (ParcelFileDescriptor)LocationUtils.readParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
               }
            } else {
               value = LocationUtils.readInt(parcel, header);
            }
         }
      }
      case 13: {
         int end = LocationUtils.readObjectHeader(parcel);
         int value = 0;
         boolean flag = false;

         while(true) {
            if(parcel.dataPosition() >= end) {
               LocationUtils.validateEnd(parcel, end);
               return new IntFlagValue(value, flag);
            }

            int header = parcel.readInt();
            char field = (char)header;
            // Int at 2 and flag at 3, the same layout branch 15 reads into IntFlagValueAlt.
            if(field != 2) {
               if(field != 3) {
                  LocationUtils.skipField(parcel, header);
               } else {
                  flag = LocationUtils.readBoolean(parcel, header);
               }
            } else {
               value = LocationUtils.readInt(parcel, header);
            }
         }
      }
      case 14: {
         int end = LocationUtils.readObjectHeader(parcel);
         int value = 0;
         boolean firstFlag = false;
         boolean secondFlag = false;

         while(true) {
            if(parcel.dataPosition() >= end) {
               LocationUtils.validateEnd(parcel, end);
               return new AppContextHolder(value, firstFlag, secondFlag);
            }

            int header = parcel.readInt();
            char field = (char)header;
            // Ids 2, 3 and 4 give the int and the two flags. An object carrying only id 4 set to
            // true yields (0, false, true).
            if(field != 2) {
               if(field != 3) {
                  if(field != 4) {
                     LocationUtils.skipField(parcel, header);
                  } else {
                     secondFlag = LocationUtils.readBoolean(parcel, header);
                  }
               } else {
                  firstFlag = LocationUtils.readBoolean(parcel, header);
               }
            } else {
               value = LocationUtils.readInt(parcel, header);
            }
         }
      }
      case 15: {
         int end = LocationUtils.readObjectHeader(parcel);
         int value = 0;
         boolean flag = false;

         while(true) {
            if(parcel.dataPosition() >= end) {
               LocationUtils.validateEnd(parcel, end);
               return new IntFlagValueAlt(value, flag);
            }

            int header = parcel.readInt();
            char field = (char)header;
            if(field != 2) {
               if(field != 3) {
                  LocationUtils.skipField(parcel, header);
               } else {
                  flag = LocationUtils.readBoolean(parcel, header);
               }
            } else {
               value = LocationUtils.readInt(parcel, header);
            }
         }
      }
      case 16: {
         int end = LocationUtils.readObjectHeader(parcel);
         int value = 0;
         String text = null;

         while(true) {
            if(parcel.dataPosition() >= end) {
               LocationUtils.validateEnd(parcel, end);
               return new IntStringValueAlt(value, text);
            }

            int header = parcel.readInt();
            char field = (char)header;
            // Int at 2 and string at 3. Branches 21 and 26 read this same layout into other
            // classes.
            if(field != 2) {
               if(field != 3) {
                  LocationUtils.skipField(parcel, header);
               } else {
                  text = LocationUtils.readString(parcel, header);
               }
            } else {
               value = LocationUtils.readInt(parcel, header);
            }
         }
      }
      case 17: {
         int end = LocationUtils.readObjectHeader(parcel);
         int value = 0;
         ConnectionConfiguration configuration = null;

         while(true) {
            if(parcel.dataPosition() >= end) {
               LocationUtils.validateEnd(parcel, end);
               return new ConnectionConfigValue(value, configuration);
            }

            int header = parcel.readInt();
            char field = (char)header;
            if(field != 2) {
               if(field != 3) {
                  LocationUtils.skipField(parcel, header);
               } else {
                  // A single ConnectionConfiguration is built by its CREATOR; branch 18 reads an
                  // array of the same type at the same id.
                  configuration = (ConnectionConfiguration)LocationUtils.readParcelable(parcel, header, ConnectionConfiguration.CREATOR);
               }
            } else {
               value = LocationUtils.readInt(parcel, header);
            }
         }
      }
      case 18: {
         int end = LocationUtils.readObjectHeader(parcel);
         int value = 0;
         ConnectionConfiguration[] configurations = null;

         while(true) {
            if(parcel.dataPosition() >= end) {
               LocationUtils.validateEnd(parcel, end);
               return new ConnectionConfigArrayValue(value, configurations);
            }

            int header = parcel.readInt();
            char field = (char)header;
            if(field != 2) {
               if(field != 3) {
                  LocationUtils.skipField(parcel, header);
               } else {
                  // readTypedArray's result is cast to ConnectionConfiguration[]. A missing id 3
                  // leaves the array null, not empty.
                  configurations = (ConnectionConfiguration[])LocationUtils.readTypedArray(parcel, header, ConnectionConfiguration.CREATOR);
               }
            } else {
               value = LocationUtils.readInt(parcel, header);
            }
         }
      }
      case 19: {
         int end = LocationUtils.readObjectHeader(parcel);
         int value = 0;
         ArrayList list = null;

         while(true) {
            if(parcel.dataPosition() >= end) {
               LocationUtils.validateEnd(parcel, end);
               return new IntNodeListValue(value, list);
            }

            int header = parcel.readInt();
            char field = (char)header;
            if(field != 2) {
               if(field != 3) {
                  LocationUtils.skipField(parcel, header);
               } else {
                  // Entries are DeviceEntry objects; branch 25 reads a single DeviceEntry at the
                  // same id.
                  list = LocationUtils.readTypedList(parcel, header, DeviceEntry.CREATOR);
               }
            } else {
               value = LocationUtils.readInt(parcel, header);
            }
         }
      }
      case 20: {
         int end = LocationUtils.readObjectHeader(parcel);
         int value = 0;
         NodeInfo node = null;

         while(true) {
            if(parcel.dataPosition() >= end) {
               LocationUtils.validateEnd(parcel, end);
               return new IntItemValue(value, node);
            }

            int header = parcel.readInt();
            char field = (char)header;
            if(field != 2) {
               if(field != 3) {
                  LocationUtils.skipField(parcel, header);
               } else {
                  // NodeInfo is the type branch 4 builds. Here it arrives nested as field 3 and is
                  // decoded by NodeInfo.CREATOR.
                  node = (NodeInfo)LocationUtils.readParcelable(parcel, header, NodeInfo.CREATOR);
               }
            } else {
               value = LocationUtils.readInt(parcel, header);
            }
         }
      }
      case 21: {
         int end = LocationUtils.readObjectHeader(parcel);
         int value = 0;
         String text = null;

         while(true) {
            if(parcel.dataPosition() >= end) {
               LocationUtils.validateEnd(parcel, end);
               return new IntNameValue(value, text);
            }

            int header = parcel.readInt();
            char field = (char)header;
            if(field != 2) {
               if(field != 3) {
                  LocationUtils.skipField(parcel, header);
               } else {
                  text = LocationUtils.readString(parcel, header);
               }
            } else {
               value = LocationUtils.readInt(parcel, header);
            }
         }
      }
      case 22: {
         int end = LocationUtils.readObjectHeader(parcel);
         int value = 0;
         ByteArrayValue bytesValue = null;

         while(true) {
            if(parcel.dataPosition() >= end) {
               LocationUtils.validateEnd(parcel, end);
               return new IntByteArrayHolder(value, bytesValue);
            }

            int header = parcel.readInt();
            char field = (char)header;
            // This branch and branch 23 number their fields from 1, not 2. A header whose low bits
            // are 1 is the int, and one whose low bits are 2 is the nested ByteArrayValue.
            if(field != 1) {
               if(field != 2) {
                  LocationUtils.skipField(parcel, header);
               } else {
                  bytesValue = (ByteArrayValue)LocationUtils.readParcelable(parcel, header, ByteArrayValue.CREATOR);
               }
            } else {
               value = LocationUtils.readInt(parcel, header);
            }
         }
      }
      case 23: {
         int end = LocationUtils.readObjectHeader(parcel);
         int value = 0;
         ArrayList list = null;

         while(true) {
            if(parcel.dataPosition() >= end) {
               LocationUtils.validateEnd(parcel, end);
               return new IntByteArrayListValue(value, list);
            }

            int header = parcel.readInt();
            char field = (char)header;
            if(field != 1) {
               if(field != 2) {
                  LocationUtils.skipField(parcel, header);
               } else {
                  // Each list entry is decoded by ByteArrayValue.CREATOR, the type branch 6
                  // builds.
                  list = LocationUtils.readTypedList(parcel, header, ByteArrayValue.CREATOR);
               }
            } else {
               value = LocationUtils.readInt(parcel, header);
            }
         }
      }
      case 24: {
         int end = LocationUtils.readObjectHeader(parcel);
         int value = 0;
         ParcelFileDescriptor descriptor = null;

         while(true) {
            if(parcel.dataPosition() >= end) {
               LocationUtils.validateEnd(parcel, end);
               return new IntDescriptorHolder(value, descriptor);
            }

            int header = parcel.readInt();
            char field = (char)header;
            if(field != 2) {
               if(field != 3) {
                  LocationUtils.skipField(parcel, header);
               } else {
                  descriptor = (ParcelFileDescriptor)LocationUtils.readParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
               }
            } else {
               value = LocationUtils.readInt(parcel, header);
            }
         }
      }
      case 25: {
         int end = LocationUtils.readObjectHeader(parcel);
         int value = 0;
         DeviceEntry entry = null;

         while(true) {
            if(parcel.dataPosition() >= end) {
               LocationUtils.validateEnd(parcel, end);
               return new IntNodeValue(value, entry);
            }

            int header = parcel.readInt();
            char field = (char)header;
            if(field != 2) {
               if(field != 3) {
                  LocationUtils.skipField(parcel, header);
               } else {
                  // The DeviceEntry is read with the same creator branch 19 uses for its list.
                  entry = (DeviceEntry)LocationUtils.readParcelable(parcel, header, DeviceEntry.CREATOR);
               }
            } else {
               value = LocationUtils.readInt(parcel, header);
            }
         }
      }
      case 26: {
         int end = LocationUtils.readObjectHeader(parcel);
         int value = 0;
         String text = null;

         while(true) {
            if(parcel.dataPosition() >= end) {
               LocationUtils.validateEnd(parcel, end);
               return new IntTextValue(value, text);
            }

            int header = parcel.readInt();
            char field = (char)header;
            if(field != 2) {
               if(field != 3) {
                  LocationUtils.skipField(parcel, header);
               } else {
                  text = LocationUtils.readString(parcel, header);
               }
            } else {
               value = LocationUtils.readInt(parcel, header);
            }
         }
      }
      case 27: {
         int end = LocationUtils.readObjectHeader(parcel);
         byte[] bytes = null;
         int first = 0;
         int second = 0;

         while(true) {
            if(parcel.dataPosition() >= end) {
               LocationUtils.validateEnd(parcel, end);
               return new IntIntBytesValue(first, second, bytes);
            }

            int header = parcel.readInt();
            // Ids 1, 2 and 3 give first, second and bytes. The locals are declared in another
            // order, but the constructor receives them as (first, second, bytes).
            char field = (char)header;
            if(field != 1) {
               if(field != 2) {
                  if(field != 3) {
                     LocationUtils.skipField(parcel, header);
                  } else {
                     bytes = LocationUtils.readByteArray(parcel, header);
                  }
               } else {
                  second = LocationUtils.readInt(parcel, header);
               }
            } else {
               first = LocationUtils.readInt(parcel, header);
            }
         }
      }
      case 28: {
         int end = LocationUtils.readObjectHeader(parcel);
         boolean flag = false;
         int value = 0;

         while(true) {
            if(parcel.dataPosition() >= end) {
               LocationUtils.validateEnd(parcel, end);
               return new IntBooleanValueAlt(value, flag);
            }

            int header = parcel.readInt();
            // The int is field 1 and the flag is field 2, even though the flag local is declared
            // first.
            switch((char)header) {
            case 1:
               value = LocationUtils.readInt(parcel, header);
               break;
            case 2:
               flag = LocationUtils.readBoolean(parcel, header);
               break;
            default:
               LocationUtils.skipField(parcel, header);
            }
         }
      }
      default: {
         // Reached for every index outside 0 to 28. It reads an int at id 1 and a Term list at id
         // 2.
         int end = LocationUtils.readObjectHeader(parcel);
         int value = 0;
         ArrayList list = null;

         while(true) {
            if(parcel.dataPosition() >= end) {
               LocationUtils.validateEnd(parcel, end);
               return new IntTermListValue(value, list);
            }

            int header = parcel.readInt();
            char field = (char)header;
            if(field != 1) {
               if(field != 2) {
                  LocationUtils.skipField(parcel, header);
               } else {
                  // Term entries come from the wearable library's Term.CREATOR; a missing id 2
                  // leaves the list null.
                  list = LocationUtils.readTypedList(parcel, header, Term.CREATOR);
               }
            } else {
               value = LocationUtils.readInt(parcel, header);
            }
         }
      }
      }
   }

   /**
    * Mirrors createFromParcel index for index, so an array holds the same class that index builds.
    * A negative size throws NegativeArraySizeException when the array is created.
    */
   @Override
   public final Object[] newArray(int size) {
      Object[] array;
      switch(this.type) {
      case 0:
         array = new IntValue[size];
         break;
      case 1:
         array = new IntStringValue[size];
         break;
      case 2:
         array = new SettingsParcel[size];
         break;
      case 3:
         array = new DataItemAssetParcelable[size];
         break;
      case 4:
         array = new NodeInfo[size];
         break;
      case 5:
         array = new IntPairValue[size];
         break;
      case 6:
         array = new ByteArrayValue[size];
         break;
      case 7:
         array = new IntListValue[size];
         break;
      case 8:
         array = new ThemeValue[size];
         break;
      case 9:
         array = new IntBooleanValue[size];
         break;
      case 10:
         array = new IntEventValue[size];
         break;
      case 11:
         array = new IntDescriptorValue[size];
         break;
      case 12:
         array = new IntDescriptorValueAlt[size];
         break;
      case 13:
         array = new IntFlagValue[size];
         break;
      case 14:
         array = new AppContextHolder[size];
         break;
      case 15:
         array = new IntFlagValueAlt[size];
         break;
      case 16:
         array = new IntStringValueAlt[size];
         break;
      case 17:
         array = new ConnectionConfigValue[size];
         break;
      case 18:
         array = new ConnectionConfigArrayValue[size];
         break;
      case 19:
         array = new IntNodeListValue[size];
         break;
      case 20:
         array = new IntItemValue[size];
         break;
      case 21:
         array = new IntNameValue[size];
         break;
      case 22:
         array = new IntByteArrayHolder[size];
         break;
      case 23:
         array = new IntByteArrayListValue[size];
         break;
      case 24:
         array = new IntDescriptorHolder[size];
         break;
      case 25:
         array = new IntNodeValue[size];
         break;
      case 26:
         array = new IntTextValue[size];
         break;
      case 27:
         array = new IntIntBytesValue[size];
         break;
      case 28:
         array = new IntBooleanValueAlt[size];
         break;
      default:
         // Matches createFromParcel's default branch, so any index outside 0 to 28 stays
         // consistent between the two methods.
         array = new IntTermListValue[size];
      }

      // Every element of the new array starts as null.
      return array;
   }
}
