/*
 * Thread factory for an executor; every thread it makes gets the same name and is a daemon.
 */
package com.google.android.gms.c;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the logger's executor thread. It is a daemon so a pending idle task does not keep the
 * process alive.
 */
class zl implements ThreadFactory {
   final zj a;

   zl(zj logger) {
      this.a = logger;
   }

   @Override
   public Thread newThread(Runnable runnable) {
      // The fixed name means threads from this factory can't be told apart by name.
      Thread thread = new Thread(runnable, "ClearcutLoggerApiImpl");
      // setDaemon only works before start, which the executor calls after this returns.
      thread.setDaemon(true);
      return thread;
   }
}
