// Stand-in for the Wearable Support library's ComplicationData (not served), as app.support.DataHolder2 names it.
package android.support.wearable.complications;

/** The data of a watch-face complication. */
public class ComplicationData {
}
