/*
 * Keeps items in a circular array addressed by long positions head and tail, masking each position
 * with the array length minus one to find its slot. resize swaps in a new array and places the
 * live items at their masked positions.
 */
package app.buffer;

import app.core.Constants;

public final class RingBuffer extends Constants {
   public Object[] items;
   public int capacity;
   public long head;
   public long tail;

   public final long available() {
      return Math.min(this.tail, this.head);
   }

   // Allocates a new power-of-two sized array and copies the live items over
   public final Object[] resize(Object[] oldItems, int itemCount, int newCapacity) {
      // A capacity that doubled past Integer.MAX_VALUE wraps to zero or below, so this catches the
      // overflow.
      if (newCapacity <= 0) {
         throw new IllegalStateException("Buffer size overflow");
      } else {
         Object[] newItems = new Object[newCapacity];
         this.items = newItems;
         if (oldItems != null) {
            long start = this.available();

            for (int idx = 0; idx < itemCount; idx++) {
               int targetIndex = (int) (start + idx);
               // Masking only works for power-of-two lengths; with an old length of 4 and a new
               // length of 8, position 5 moves from slot 5&3 = 1 to slot 5&7 = 5.
               newItems[(newCapacity - 1) & targetIndex] = oldItems[(oldItems.length - 1) & targetIndex];
            }
         }

         return newItems;
      }
   }
}
