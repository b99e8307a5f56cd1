package com.google.android.gms.c;

/**
 * Logging policy handed to zj.
 */
public interface zp {
}
