// Stand-in for Play services' API client connection: the service client that requests run on.
package com.google.android.gms.common.api;

public interface h {
   void disconnect();
}
