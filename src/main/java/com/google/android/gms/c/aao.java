/*
 * Keeps the key and client from construction and one result per request. A failure reported
 * through c(Status) becomes a result through the subclass's b(Status), then goes through b(result)
 * like any other result. Success and failure therefore reach the callback the same way. The
 * callback must be set with a(callback) before b(result) runs, or it is never told.
 */
package com.google.android.gms.c;

import com.google.android.gms.common.api.Status;

/**
 * Base of the requests run on a client's service: the subclass does the call in a(client) and
 * makes the failed result in b(Status). The result is set once, by b(result), and handed to the
 * callback given by a(callback).
 */
public abstract class aao extends com.google.android.gms.common.api.u {
   final Object a;
   final com.google.android.gms.common.api.q b;
   private com.google.android.gms.common.api.v d;
   private com.google.android.gms.common.api.y e;

   protected aao(Object key, com.google.android.gms.common.api.q client) {
      this.a = key;
      this.b = client;
   }

   protected abstract com.google.android.gms.common.api.y b(Status status);

   public final void a(com.google.android.gms.common.api.v callback) {
      this.d = callback;
   }

   /**
    * The result is stored before the callback runs, so c() already returns it inside the callback;
    * with no callback set, it is only stored.
    */
   public final void b(com.google.android.gms.common.api.y result) {
      this.e = result;
      if (this.d != null) {
         this.d.a(result.a());
      }
   }

   @Override
   public final void c(Status status) {
      // The inner call is the abstract overload that builds the failure result, and the outer call
      // stores and delivers it.
      this.b(this.b(status));
   }

   /**
    * Null until b(result) has run.
    */
   final com.google.android.gms.common.api.y c() {
      return this.e;
   }
}
