/*
 * A Binder that is its own interface: the constructor attaches it under the callbacks descriptor,
 * so a lookup of that descriptor in the same process returns this object directly.
 */
package com.google.android.gms.c;

import android.os.Binder;
import android.os.IBinder;

/**
 * Base of the service callbacks: a local binder that answers for itself.
 */
public abstract class zy extends Binder implements zx {
   public zy() {
      attachInterface(this, "com.google.android.gms.clearcut.internal.IClearcutLoggerCallbacks");
   }

   @Override
   public IBinder asBinder() {
      return this;
   }
}
