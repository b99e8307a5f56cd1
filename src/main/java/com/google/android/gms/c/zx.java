/*
 * Callback interface with one method, a(Status), which receives the outcome; it extends IInterface
 * so it can be passed across a binder.
 */
package com.google.android.gms.c;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

/**
 * Callback through which the clearcut service returns the status of one logged event.
 */
public interface zx extends IInterface {
   void a(Status status);
}
