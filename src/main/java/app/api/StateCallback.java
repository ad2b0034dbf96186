/*
 * Callback that signals completion and reports integer state changes.
 */
package app.api;

public interface StateCallback {
   void onComplete();

   void onStateChanged(int state);
}
