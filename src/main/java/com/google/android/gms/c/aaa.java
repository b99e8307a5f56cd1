/*
 * A binder interface with one call, which can throw RemoteException when the call across processes
 * fails.
 */
package com.google.android.gms.c;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.clearcut.LogEventParcelable;

/**
 * The clearcut logging service: takes one event and answers through the callback.
 */
public interface aaa extends IInterface {
   void a(zx callback, LogEventParcelable logEvent) throws RemoteException;
}
