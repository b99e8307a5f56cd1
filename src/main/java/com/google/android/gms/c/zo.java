/*
 * Result listener that zj attaches to each request; on any Status it calls zj.c.b() and does not
 * read the status.
 */
package com.google.android.gms.c;

import com.google.android.gms.common.api.Status;

class zo implements com.google.android.gms.common.api.v {
   final zj a;

   zo(zj logger) {
      this.a = logger;
   }

   @Override
   public void a(Status status) {
      zj.c.b();
   }
}
