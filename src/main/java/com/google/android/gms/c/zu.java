/*
 * Synchronized counter: a() adds one, b() takes one away and c() reads, all under the instance
 * lock, so updates from several threads are not lost.
 */
package com.google.android.gms.c;

/**
 * Counts the log requests that have been built and have no result yet.
 */
final class zu {
   private int a;

   synchronized void a() {
      this.a++;
   }

   synchronized void b() {
      this.a--;
   }

   synchronized int c() {
      return this.a;
   }
}
