/*
 * Base of zs that passes clearcut.b.c and the client to aao's constructor.
 */
package com.google.android.gms.c;

abstract class zr extends aao {
   public zr(com.google.android.gms.common.api.q client) {
      super(com.google.android.gms.clearcut.b.c, client);
   }
}
