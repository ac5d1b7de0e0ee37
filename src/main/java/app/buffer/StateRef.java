/*
 * Holds one value that readers fetch without locking and writers replace under the object's
 * monitor. Null is stored as Constants.SENTINEL and mapped back on read. sequence is odd while a
 * setter is running. A setter that finds it odd adds 2 and returns, leaving the running setter to
 * loop until no one else has bumped the counter.
 */
package app.buffer;

import app.core.Constants;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.jvm.internal.Intrinsics;

public final class StateRef extends Constants implements StateHolder {
   // Accessed by name through STATE_UPDATER
   private volatile Object _state$volatile;
   public static final AtomicReferenceFieldUpdater STATE_UPDATER;
   public int sequence;

   public StateRef(Object initial) {
      this._state$volatile = initial;
   }

   /**
    * Maps the stored SENTINEL back to null, so callers never see the sentinel.
    */
   public final Object getValue() {
      Object stored = STATE_UPDATER.get(this);
      return stored == Constants.SENTINEL ? null : stored;
   }

   public final void setValue(Object newValue) {
      int sequenceSnapshot = 0;
      if (newValue == null) {
         newValue = Constants.SENTINEL;
      }

      synchronized (this) {
         // Equality uses equals, so setting an equal value returns early and leaves sequence
         // unchanged.
         if (Intrinsics.areEqual(STATE_UPDATER.get(this), newValue)) {
            return;
         }

         STATE_UPDATER.set(this, newValue);
         int localSeq = this.sequence;
         // An odd sequence means another update is already in progress
         if ((localSeq & 1) != 0) {
            this.sequence = localSeq + 2;
            return;
         }

         // Worked case: A finds sequence 0 and sets it to 1; B finds 1, sets 3 and returns; A's
         // loop sees 3 ≠ 1, takes 3, then sees 3 = 3 and writes 4.
         sequenceSnapshot = localSeq + 1;
         this.sequence = sequenceSnapshot;
      }

      while (true) {
         synchronized (this) {
            if (this.sequence == sequenceSnapshot) {
               this.sequence = sequenceSnapshot + 1;
               return;
            }

            sequenceSnapshot = this.sequence;
         }
      }
   }

   static {
      // The field name string must match the declared field exactly, or class initialisation
      // fails.
      AtomicReferenceFieldUpdater updater = AtomicReferenceFieldUpdater.newUpdater(StateRef.class, Object.class, "_state$volatile");
      STATE_UPDATER = updater;
   }
}
