/*
 * Client for the logging service. The constructor passes the fixed value 40 with the settings and
 * callbacks to ag. a() returns the action string and b() the interface descriptor string.
 * b(IBinder) converts the service binder through aab.a into the interface type aaa. a(zx, event)
 * forwards an event and its callback to that interface; zs calls it after preparing the event.
 */
package com.google.android.gms.c;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.clearcut.LogEventParcelable;

public class zv extends com.google.android.gms.common.internal.ag {
   public zv(Context context, Looper looper, com.google.android.gms.common.internal.y clientSettings,
         com.google.android.gms.common.api.s connectionCallbacks, com.google.android.gms.common.api.t connectionFailedListener) {
      super(context, looper, 40, clientSettings, connectionCallbacks, connectionFailedListener);
   }

   protected aaa a(IBinder service) {
      return aab.a(service);
   }

   @Override
   protected String a() {
      return "com.google.android.gms.clearcut.service.START";
   }

   public void a(zx callback, LogEventParcelable logEvent) throws RemoteException {
      // u() is inherited from the base class. The cast matches the type that a(IBinder) produces,
      // and any RemoteException from the call propagates to zs.
      aaa service = (aaa)u();
      service.a(callback, logEvent);
   }

   @Override
   protected IInterface b(IBinder binder) {
      return this.a(binder);
   }

   @Override
   protected String b() {
      return "com.google.android.gms.clearcut.internal.IClearcutLoggerService";
   }
}
