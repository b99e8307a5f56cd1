/*
 * Static helper with a private constructor, so it is only used through a(binder) and never
 * instantiated.
 */
package com.google.android.gms.c;

import android.os.IBinder;

/**
 * Gives the service interface that a binder of the clearcut service carries.
 */
public final class aab {
   private aab() {
   }

   public static aaa a(IBinder binder) {
      if (binder == null) {
         return null;
      }
      // Only an object attached locally under this descriptor is returned; a binder from another
      // process gives null here, not a proxy.
      return (aaa) binder.queryLocalInterface("com.google.android.gms.clearcut.internal.IClearcutLoggerService");
   }
}
