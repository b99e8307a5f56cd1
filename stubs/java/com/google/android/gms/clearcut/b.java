// Stand-in for Play services' clearcut API entry: c is the key that clearcut requests carry.
package com.google.android.gms.clearcut;

public final class b {
   public static final Object c = new Object();

   private b() {
   }
}
