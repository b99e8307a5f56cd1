// Stand-in for Play services' pending result: a request that q runs on its service client by
// a(client), and that c(Status) fails.
package com.google.android.gms.common.api;

import android.os.RemoteException;

public abstract class u {
   protected abstract void a(h client) throws RemoteException;

   public abstract void c(Status status);
}
