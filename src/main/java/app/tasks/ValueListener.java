/*
 * Callback interface that is notified with one untyped value per call.
 */
package app.tasks;

public interface ValueListener {
	void onValue(Object value);
}
