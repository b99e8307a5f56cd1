// Stand-in for Play services' Result: a() gives its status.
package com.google.android.gms.common.api;

public interface y {
   Status a();
}
