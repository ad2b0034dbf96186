// Stand-in for an SDK tagged-callback interface, under the name this tree uses.
package metrics;

/** Names itself by a tag (may be null). */
public interface MetricsHook {
    String getTag();
}
