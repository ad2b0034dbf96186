/*
 * Pairs a D4.a_2 object with a Looper. MAIN is built once at class load from a new D4.a_2 and the
 * main thread's Looper.
 */
package app.api;

import android.os.Looper;

public final class ApiDispatcher {
   public static final ApiDispatcher MAIN;
   public final D4.a_2 helper;
   public final Looper looper;

   static {
      D4.a_2 defaultHelper = new D4.a_2();
      Looper mainLooper = Looper.getMainLooper();
      MAIN = new ApiDispatcher(defaultHelper, mainLooper);
   }

   public ApiDispatcher(D4.a_2 helper, Looper looper) {
      this.helper = helper;
      this.looper = looper;
   }
}
