// Stand-in for the Pangle ads SDK's video cache settings, under the name this tree uses.
package app.helpers;

import java.io.File;

/** Cache file names and how many files each ads video directory keeps. */
public final class LocationCompatHelper {
    public static int rewardLimit = 10;
    public static int splashLimit = 10;
    public static int brandLimit = 10;
    public static int defaultLimit = 10;

    private LocationCompatHelper() {
    }

    /** The finished cache file of a video. */
    public static File cacheFile(String directory, String fileName) {
        return new File(directory, fileName);
    }

    /** The file a video is written to while it downloads. */
    public static File tempFile(String directory, String fileName) {
        return new File(directory, fileName + ".temp");
    }
}
