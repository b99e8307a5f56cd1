/*
 * Idle task held by zj as l: under the lock g, it calls c() on the managed client k and clears it
 * once the clock e reaches idleSince and k is set.
 */
package com.google.android.gms.c;

import android.util.Log;

class zk implements Runnable {
   final zj a;

   zk(zj logger) {
      this.a = logger;
   }

   @Override
   public void run() {
      synchronized(this.a.g) {
         if(a.e.b() >= zj.idleSince(a) && this.a.k != null) {
            Log.i("ClearcutLoggerApiImpl", "disconnect managed GoogleApiClient");
            a.k.c();
            a.k = null;
         }

      }
   }
}
