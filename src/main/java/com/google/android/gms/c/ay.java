/*
 * Turns a message into bytes: subclasses write their fields to a DataOutputStream, and the static
 * a(message) runs that write into an in-memory buffer and returns its contents.
 */
package com.google.android.gms.c;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Base of the logged messages: a message writes its fields, and a(message) gives the bytes.
 */
public abstract class ay {
   protected abstract void a(DataOutputStream out) throws IOException;

   public static byte[] a(ay message) {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      try {
         DataOutputStream out = new DataOutputStream(bytes);
         message.a(out);
         out.flush();
      } catch (IOException e) {
         // The buffer is in memory, so an IOException can only come from the subclass's write; it
         // is rethrown unchecked so callers need no throws clause.
         throw new IllegalStateException(e);
      }
      return bytes.toByteArray();
   }
}
