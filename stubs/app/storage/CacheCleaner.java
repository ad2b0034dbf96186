// Stand-in for the Pangle ads SDK's video cache directory interface, under the name this tree uses.
package app.storage;

/** Owns the ads video cache directories and prunes them. */
public interface CacheCleaner {
}
