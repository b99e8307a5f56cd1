// Stand-in for Play services' clearcut logger API: logs one event through an API client.
package com.google.android.gms.clearcut;

public interface h {
   com.google.android.gms.common.api.u a(com.google.android.gms.common.api.q client, LogEventParcelable parcelable);
}
