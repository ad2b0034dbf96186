// Stand-in for a support-library internal callback interface, as the R8-merged app.support.DataHolder2 names it.
package app.compat;

/** Marks a support-library callback. */
public interface SupportHook {
}
