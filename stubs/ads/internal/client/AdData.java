// Stand-in for a Mobile Ads internal delegate type that the R8-merged app.support.DataHolder2 stores (its setDelegate).
package ads.internal.client;

/** An ads delegate; only its type is used. */
public class AdData {
}
