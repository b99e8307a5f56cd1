/*
 * Service callback made by zs: the Status it receives is cast to the result type y and passed to
 * the owning request's b.
 */
package com.google.android.gms.c;

import com.google.android.gms.common.api.Status;

class zt extends zy {
   final zs a;

   zt(zs method) {
      super();
      this.a = method;
   }

   @Override
   public void a(Status status) {
      this.a.b((com.google.android.gms.common.api.y) status);
   }
}
