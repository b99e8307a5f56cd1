// Stand-in for Play services' Status: a status code and message, itself a result.
package com.google.android.gms.common.api;

public final class Status implements y {
   private final int code;
   private final String message;

   public Status(int code, String message) {
      this.code = code;
      this.message = message;
   }

   public int getStatusCode() {
      return code;
   }

   @Override
   public Status a() {
      return this;
   }

   @Override
   public String toString() {
      return "Status(" + code + ", " + message + ")";
   }
}
