// Stand-in for Play services' clock.
package com.google.android.gms.common.util;

public interface c {
   long b();
}
