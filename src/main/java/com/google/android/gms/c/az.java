/*
 * Writes k, then r, each as a 4-byte big-endian length followed by its bytes. Both start empty, so
 * a new message writes 8 zero bytes.
 */
package com.google.android.gms.c;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * The message of one log event: its two byte fields, each written with its length.
 */
public class az extends ay {
   public byte[] k = new byte[0];
   public byte[] r = new byte[0];

   @Override
   protected void a(DataOutputStream out) throws IOException {
      out.writeInt(k.length);
      out.write(k);
      out.writeInt(r.length);
      out.write(r);
   }
}
