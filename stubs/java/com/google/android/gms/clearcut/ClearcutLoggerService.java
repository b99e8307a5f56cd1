// Stand-in for Play services' clearcut logging service: a local binder that keeps each event it
// receives and answers it with a success status.
package com.google.android.gms.clearcut;

import android.os.Binder;
import android.os.IBinder;

import com.google.android.gms.c.aaa;
import com.google.android.gms.c.zx;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

public class ClearcutLoggerService extends Binder implements aaa {
   public final List<LogEventParcelable> received = new ArrayList<LogEventParcelable>();
   public final List<Status> answers = new ArrayList<Status>();

   public ClearcutLoggerService() {
      attachInterface(this, "com.google.android.gms.clearcut.internal.IClearcutLoggerService");
   }

   @Override
   public synchronized void a(zx callback, LogEventParcelable logEvent) {
      Status status = new Status(0, "logged " + received.size());
      received.add(logEvent);
      answers.add(status);
      callback.a(status);
   }

   @Override
   public IBinder asBinder() {
      return this;
   }
}
