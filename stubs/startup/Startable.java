// Stand-in for an SDK start hook interface, under the name this tree uses.
package startup;

/** Told when its owner is ready. */
public interface Startable {
    void onReady();
}
