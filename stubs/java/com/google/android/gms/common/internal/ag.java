// Stand-in for Play services' service client base: connect() binds to the service's start
// action, and u() gives the service interface once bound.
package com.google.android.gms.common.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/**
 * Binds to the Play services package's action a() and keeps b(binder) for u(), null until bound;
 * looper, service id, settings and callbacks are ignored, so none are called.
 */
public abstract class ag implements com.google.android.gms.common.api.h {
   private final Context context;
   private IInterface service;
   private final ServiceConnection connection = new ServiceConnection() {
      @Override
      public void onServiceConnected(ComponentName name, IBinder binder) {
         service = b(binder);
      }

      @Override
      public void onServiceDisconnected(ComponentName name) {
         service = null;
      }
   };

   protected ag(Context context, Looper looper, int serviceId, y settings,
         com.google.android.gms.common.api.s connectionCallbacks,
         com.google.android.gms.common.api.t connectionFailedListener) {
      this.context = context;
   }

   protected abstract String a();

   protected abstract String b();

   protected abstract IInterface b(IBinder binder);

   public void connect() {
      Intent intent = new Intent(a()).setPackage("com.google.android.gms");
      context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
   }

   @Override
   public void disconnect() {
      context.unbindService(connection);
      service = null;
   }

   protected final IInterface u() {
      return service;
   }
}
