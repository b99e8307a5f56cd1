// Stand-in for Play services' API client: runs each request on its service client at once;
// c() disconnects.
package com.google.android.gms.common.api;

import android.os.RemoteException;

public class q {
   private final h client;

   public q(h client) {
      this.client = client;
   }

   public <T extends u> T a(T request) {
      try {
         request.a(client);
      } catch (RemoteException e) {
         request.c(new Status(8, String.valueOf(e.getMessage())));
      }
      return request;
   }

   public void c() {
      client.disconnect();
   }
}
