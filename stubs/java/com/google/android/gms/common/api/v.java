// Stand-in for Play services' result callback.
package com.google.android.gms.common.api;

public interface v {
   void a(Status status);
}
