/*
 * Key provider whose key is always FalseProvider.INSTANCE, so all ValueKey instances compare equal
 * and share one hash code.
 */
package app.keys;

import base.Key;
import internal.KeyProvider;

public final class ValueKey implements KeyProvider {
   @Override
   public final Key getKey() {
      return FalseProvider.INSTANCE;
   }

   @Override
   public final boolean equals(Object other) {
      // Other KeyProvider types never match, even when their key is the same.
      if (other instanceof ValueKey) {
         Key otherKey = ((KeyProvider)other).getKey();
         return FalseProvider.INSTANCE.equals(otherKey);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return FalseProvider.INSTANCE.hashCode();
   }
}
