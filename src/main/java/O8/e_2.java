/*
 * A d_2 exception built either from a field index, which goes into a fixed message, or from a
 * message string.
 */
package O8;

import strings.StringFormatter;

public class e_2 extends d_2 {

   public e_2(int fieldIndex) {
      super(StringFormatter.concat(fieldIndex, "An unknown field for index "));
   }

   public e_2(String fieldId) {
      super(fieldId);
   }
}
