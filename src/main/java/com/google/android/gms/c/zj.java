/*
 * Hands log events to a client without blocking the caller. The public a(client, parcelable) wraps
 * the event in a zs request and attaches zo as its result listener. It then queues a zn task that
 * gives the request to the client on a background thread, and returns the request at once. The
 * executor b and the object c are static, so every instance shares them; the executor is created
 * lazily under the static lock a. The runnable l (zk) works on the managed client k under the lock
 * g.
 */
package com.google.android.gms.c;

import com.google.android.gms.clearcut.LogEventParcelable;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class zj implements com.google.android.gms.clearcut.h {
   private static final long d;
   private static final Object a;
   /**
    * Shared by all instances: b(client, parcelable) calls c.a() once per request it builds, and zo
    * calls c.b() when a result arrives.
    */
   static final zu c;
   private static ScheduledExecutorService b;
   private final long i;
   final Object g;
   com.google.android.gms.common.api.q k;
   final com.google.android.gms.common.util.c e;
   private final zp f;
   private long h;
   private ScheduledFuture j;
   private final Runnable l;

   public zj() {
      this(new com.google.android.gms.common.util.e(), d, new zq());
   }

   public zj(com.google.android.gms.common.util.c clock, long idleTimeoutMs, zp policy) {
      this.g = new Object();
      this.h = 0L;
      this.j = null;
      this.k = null;
      this.l = new zk(this);
      this.e = clock;
      this.i = idleTimeoutMs;
      this.f = policy;
   }

   /**
    * Returns the same request object before zn runs, so the caller holds it while the client call
    * is still queued.
    */
   private com.google.android.gms.common.api.u a(com.google.android.gms.common.api.q client, zr request) {
      this.b().execute(new zn(this, client, request));
      return request;
   }

   // Time from which the managed client may be disconnected by the idle task.
   static long idleSince(zj logger) {
      return 0L;
   }

   private zs b(com.google.android.gms.common.api.q client, LogEventParcelable parcelable) {
      c.a();
      zs logEventMethod = new zs(parcelable, client);
      logEventMethod.a(new zo(this));
      return logEventMethod;
   }

   /**
    * Locking on the static a means concurrent first calls from any instances create only one
    * executor. Its zl thread factory is built from whichever instance arrives first.
    */
   private ScheduledExecutorService b() {
      synchronized(a) {
         if(b == null) {
            b = Executors.newSingleThreadScheduledExecutor(new zl(this));
         }

         return b;
      }
   }

   /**
    * Reached from zs.a(zv), on the service path. The i_3 arrays are filled only while empty, so
    * values already set are kept. A RuntimeException thrown here is turned into a Status with code
    * 10 by zs.
    */
   static void b(LogEventParcelable parcelable) {
      if(parcelable.j != null && parcelable.i_3.k.length == 0) {
         parcelable.i_3.k = parcelable.j.a();
      }

      if(parcelable.k != null && parcelable.i_3.r.length == 0) {
         parcelable.i_3.r = parcelable.k.a();
      }

      parcelable.c = ay.a(parcelable.i_3);
   }

   @Override
   public com.google.android.gms.common.api.u a(com.google.android.gms.common.api.q client, LogEventParcelable parcelable) {
      // The request is built first, so c.a() and the zo listener are in place before the executor
      // can hand it to the client.
      return this.a(client, this.b(client, parcelable));
   }

   static {
      a = new Object();
      c = new zu();
      // Two minutes converts to 120000 ms. This is the idle timeout the no-argument constructor
      // passes.
      d = TimeUnit.MILLISECONDS.convert(2L, TimeUnit.MINUTES);
   }
}
