/*
 * Walks and writes size-framed fields in an Android Parcel: each field is a size int counted from
 * its header start, an id int, then its body. Children made by beginChild share the Parcel, its
 * position and the three states.
 */
package parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import state.MeasurementState;
import text.StringFormatter;

public final class ParcelWriter extends ParcelWriterBase {

   public final Parcel parcel;
   public final String indent;
   /**
    * Header position of each written field, keyed by id; a repeated id overwrites.
    */
   public final SparseIntArray offsets = new SparseIntArray();
   public final int endPos;
   public final int startPos;
   public int readPos;
   public int nextFieldId = -1;
   /**
    * Id of the open field awaiting its size, or -1 before any header.
    */
   public int currentFieldPos = -1;

   public ParcelWriter(Parcel p) {
      this(
            p,
            p.dataPosition(),
            p.dataSize(),
            "",
            new MeasurementState(0),
            new MeasurementState(0),
            new MeasurementState(0));
   }

   public ParcelWriter(Parcel p, int startPos, int endPos, String indent,
         MeasurementState rootState,
         MeasurementState readState,
         MeasurementState writeState) {
      super(rootState, readState, writeState);
      this.parcel = p;
      this.startPos = startPos;
      this.endPos = endPos;
      this.readPos = startPos;
      this.indent = indent;
   }

   @Override
   public final ParcelWriter beginChild() {
      Parcel p = parcel;
      int startPos = p.dataPosition();
      // An unmoved parent passes on its own end; otherwise the child stops at the parent's read
      // position: start 0, read 40, end 100 gives 40.
      int endPos = this.startPos == readPos ? this.endPos : readPos;
      String indent = StringFormatter.indent(new StringBuilder(), this.indent, "  ");
      MeasurementState rootState = this.rootState;
      MeasurementState readState = this.readState;
      MeasurementState writeState = this.writeState;
      ParcelWriter child =
            new ParcelWriter(p, startPos, endPos, indent, rootState, readState, writeState);
      return child;
   }

   // Each field starts with its total size followed by its id; ids are compared as strings.
   @Override
   public final boolean seekField(int id) {
      while (readPos < endPos) {
         // Ids compare in decimal string order: seeking 10 while at 9 stops, since "9" sorts after
         // "10", while seeking 2 at 10 keeps scanning.
         if (nextFieldId == id) {
            return true;
         } else if (String.valueOf(nextFieldId).compareTo(String.valueOf(id)) > 0) {
            return false;
         }
         Parcel p = this.parcel;
         int pos = readPos;
         p.setDataPosition(pos);

         int variant = p.readInt();
         int nextVariant = p.readInt();

         nextFieldId = nextVariant;
         // Jumping by the size lands on the next header, leaving the Parcel just past this field's
         // id.
         readPos = pos + variant;
      }
      return nextFieldId == id;
   }

   // Back-fills the size of the previous field, then writes a placeholder size and the new id.
   @Override
   public final void writeFieldHeader(int id) {
      if (currentFieldPos >= 0) {
         SparseIntArray offsets = this.offsets;
         Parcel p = parcel;
         int fieldStartPos = offsets.get(currentFieldPos);
         int pos = p.dataPosition();
         p.setDataPosition(fieldStartPos);
         // A header at 100 whose body ends at 120 gets size 20, the step seekField takes.
         p.writeInt(pos - fieldStartPos);
         p.setDataPosition(pos);
      }
      currentFieldPos = id;
      offsets.put(id, parcel.dataPosition());

      Parcel p = parcel;
      p.writeInt(0);
      p.writeInt(id);
   }
}
