// Stand-in for Play services' default clock: b() is the time since boot.
package com.google.android.gms.common.util;

import android.os.SystemClock;

public final class e implements c {
   @Override
   public long b() {
      return SystemClock.elapsedRealtime();
   }
}
