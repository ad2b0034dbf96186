/*
 * Callback interface that receives two untyped objects in a single call.
 */
package app.tasks;

public interface PairConsumer {
	void accept(Object api, Object listener);
}
