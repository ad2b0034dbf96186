/*
 * Lazily cuts a string into consecutive substrings, computing each one only when hasNext is asked
 * and handing it out through next. A small state field drives this. 2 means the next chunk must
 * still be cut, 1 means one is cached in current, 3 means the text is exhausted, and 4 marks a cut
 * in progress. The read offset position becomes -1 once the final chunk has been taken.
 */
package ads.binder;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Splits the text into consecutive chunks of at most 4000 characters.
 */
public final class ChunkIterator implements Iterator {
   /**
    * Chunk cut by hasNext and cleared by next, so each chunk is handed out once.
    */
   public String current;
   public int state;
   public int position;
   /**
    * Chunk budget, lowered by one per chunk; when it is 1, the chunk being cut takes the whole
    * rest of the text.
    */
   public int remaining;
   public final String text;

   public ChunkIterator(String text) {
      this.state = 2;
      this.position = 0;
      this.remaining = Integer.MAX_VALUE;
      this.text = text;
   }

   @Override
   public final boolean hasNext() {
      int state = this.state;
      // State 4 is only seen if hasNext is re-entered while a chunk is being cut, and that is
      // refused.
      if (state == 4) {
         throw new IllegalStateException();
      }
      int stateOffset = state - 1;
      String chunk = null;
      if (state == 0) {
         throw null;
      }
      // State 1 returns true without advancing, so repeated hasNext calls keep the same cached
      // chunk; state 3 falls through to false.
      if (stateOffset != 0) {
         if (stateOffset != 2) {
            this.state = 4;
            int start = this.position;
            while (true) {
               int end = this.position;
               // Position -1 means the previous chunk ran to the end of the text, so iteration
               // stops without producing a chunk.
               if (end == -1) {
                  this.state = 3;
                  break;
               }
               end += 4000;
               String text = this.text;
               // Example with a 9000-character text: offsets 0 and 4000 give [0,4000) and
               // [4000,8000); at 8000 the end 12000 passes the length, so the last chunk is
               // [8000,9000). A text of exactly 8000 characters ends on its second chunk with no
               // empty tail, because >= also catches an end equal to the length.
               if (end >= text.length()) {
                  end = -1;
               }
               int length;
               if (end == -1) {
                  length = text.length();
                  this.position = -1;
                  end = -1;
               } else {
                  this.position = end;
                  length = end;
               }
               if (end == start) {
                  end++;
                  this.position = end;
                  if (end > text.length()) {
                     this.position = -1;
                  }
                  continue;
               }
               if (start < length) {
                  text.charAt(start);
               }
               if (start < length) {
                  text.charAt(length - 1);
               }
               int remaining = this.remaining;
               if (remaining == 1) {
                  length = text.length();
                  this.position = -1;
                  if (length > start) {
                     text.charAt(length - 1);
                  }
               } else {
                  this.remaining = remaining - 1;
               }
               // An empty text still yields one empty chunk, since end 4000 >= 0 sends it down the
               // last-chunk path with [0,0).
               chunk = text.subSequence(start, length).toString();
               break;
            }
            this.current = chunk;
            if (this.state != 3) {
               this.state = 1;
               return true;
            }
            return false;
         }
         return false;
      }
      return true;
   }

   @Override
   public final Object next() {
      if (!this.hasNext()) {
         throw new NoSuchElementException();
      } else {
         // Resetting to 2 makes the following hasNext cut the next chunk instead of returning the
         // old one.
         this.state = 2;
         String result = this.current;
         this.current = null;
         return result;
      }
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException();
   }
}
