/*
 * Single-method callback that receives a B4.b_2 result value.
 */
package app.api;

public interface ResultCallback2 {
   void onResult(B4.b_2 result);
}
