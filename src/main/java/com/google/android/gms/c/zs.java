/*
 * One log request for event d on a client. Run against a zv, it first finishes the event through
 * zj.b. If that throws a RuntimeException, it passes a Status with code 10 to c and never calls
 * the service. Otherwise it calls service.a with a zt callback, which hands the returned Status
 * back through b. The result is that Status itself, and equality depends on the event alone.
 */
package com.google.android.gms.c;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.clearcut.LogEventParcelable;
import com.google.android.gms.common.api.Status;

final class zs extends zr {
   private final LogEventParcelable d;

   zs(LogEventParcelable logEvent, com.google.android.gms.common.api.q client) {
      super(client);
      this.d = logEvent;
   }

   protected Status a(Status result) {
      return result;
   }

   protected void a(zv service) throws RemoteException {
      zt callback = new zt(this);

      try {
         zj.b(this.d);
      } catch (RuntimeException e) {
         Log.e("ClearcutLoggerApiImpl", "derived ClearcutLogger.MessageProducer ", e);
         // The return keeps a half-built event from reaching the service.
         this.c(new Status(10, "MessageProducer"));
         return;
      }

      service.a(callback, this.d);
   }

   @Override
   protected void a(com.google.android.gms.common.api.h client) throws RemoteException {
      // The cast throws ClassCastException if the base passes any client other than zv.
      this.a((zv)client);
   }

   @Override
   protected com.google.android.gms.common.api.y b(Status status) {
      return this.a(status);
   }

   /**
    * Two requests for equal events are equal even when they hold different clients. A null event d
    * throws NullPointerException here.
    */
   @Override
   public boolean equals(Object o) {
      boolean result;
      if(!(o instanceof zs)) {
         result = false;
      } else {
         zs other = (zs)o;
         result = this.d.equals(other.d);
      }

      return result;
   }

   @Override
   public String toString() {
      String event = String.valueOf(this.d);
      return "MethodImpl(" + event + ")";
   }
}
