// Stand-in for a Play Billing library internal builder interface, as the R8-merged app.support.DataHolder2 names it.
package app.billing;

/** Marks a builder of billing flow parameters. */
public interface ParamsBuilder {
}
