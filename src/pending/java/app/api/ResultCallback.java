/*
 * Contract for a connectable component: connect with a target and token set, disconnect, and
 * report state, name, id, tokens and readiness.
 */
package app.api;

import java.util.Set;

public interface ResultCallback {
   void attachAuth(A1.a_2 auth);

   void connect(F4.k_2 target, Set tokens);

   void disconnect();

   int getState();

   B4.d_2[] getRequests();

   boolean isBusy();

   void attachCallback(F4.d_2 callback);

   String getName();

   boolean isClosed();

   void setTag(String tag);

   Set getTokens();

   boolean isActive();

   String getId();

   boolean isReady();
}
