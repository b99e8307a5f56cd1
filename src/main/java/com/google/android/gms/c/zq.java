package com.google.android.gms.c;

/**
 * The default logging policy.
 */
public class zq implements zp {
}
