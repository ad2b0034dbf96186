/*
 * Defaults implementation with no members; Defaults.DEFAULT holds one instance.
 */
package app.api;

public final class EmptyImpl implements Defaults {
}
