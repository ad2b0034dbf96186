package ads2;

/**
 * The ads library as screens see it: interstitials, rewarded unlocks and ads-free periods are
 * offered through its extension functions (AdvertViewerExtensions).
 */
public interface AdvertViewer {
}
