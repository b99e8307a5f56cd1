/*
 * Task queued on zj's executor that hands the request b to client a through a.a(b), off the
 * caller's thread.
 */
package com.google.android.gms.c;

class zn implements Runnable {
   final zj c;
   final com.google.android.gms.common.api.q a;
   final zr b;

   zn(zj logger, com.google.android.gms.common.api.q client, zr request) {
      this.c = logger;
      this.a = client;
      this.b = request;
   }

   @Override
   public void run() {
      this.a.a(b);
   }
}
