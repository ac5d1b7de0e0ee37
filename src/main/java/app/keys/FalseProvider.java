/*
 * Singleton Provider whose get always returns Boolean.FALSE; reuse INSTANCE.
 */
package app.keys;

import functions.Provider;

public final class FalseProvider implements Provider {
   public static final FalseProvider INSTANCE = new FalseProvider();

   @Override
   public final Object get() {
      return Boolean.FALSE;
   }
}
