// Stand-in for Play services' clearcut log event: the message, its two producers and the
// serialized bytes that the logger fills in before the event goes to the service.
package com.google.android.gms.clearcut;

import com.google.android.gms.c.az;

public class LogEventParcelable {
   public az i_3;
   public Producer j;
   public Producer k;
   public byte[] c;

   public LogEventParcelable(az message, Producer j, Producer k) {
      this.i_3 = message;
      this.j = j;
      this.k = k;
   }

   /** Makes the bytes of one message field when the event is logged. */
   public interface Producer {
      byte[] a();
   }
}
