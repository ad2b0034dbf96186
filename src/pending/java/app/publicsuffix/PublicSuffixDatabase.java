/*
 * Holds two rule lists read from a gzipped resource and finds rules in them by binary search.
 * loadLists reads a length-prefixed suffix block and then a length-prefixed exception block. It
 * stores both under the object's lock and only then releases loadedLatch, so a thread that waits
 * on the latch sees both arrays. findRuleMatch works on either array, and each must hold sorted,
 * newline-separated rules whose every line, the last included, ends in a newline byte.
 */
package app.publicsuffix;

import netutil.IoUtil;

import streamio.BufferedInput;
import streamio.GzipInput;
import streamio.Sources;

import java.io.EOFException;
import java.io.InputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PublicSuffixDatabase {
    public static final String[] EMPTY_LABELS;
    public static final PublicSuffixDatabase INSTANCE = new PublicSuffixDatabase();
    /**
     * The byte form of the single-character rule "*" held in WILDCARD_RULE.
     */
    public static final byte[] WILDCARD_LABEL = {42};
    public static final String[] WILDCARD_RULE = {"*"};
    public final CountDownLatch loadedLatch = new CountDownLatch(1);
    public final AtomicBoolean loadStarted = new AtomicBoolean(false);
    public byte[] publicSuffixBytes;
    public byte[] publicSuffixExceptionBytes;

    static {
        String[] labels = new String[0];
        EMPTY_LABELS = labels;
    }

    // Binary search over newline-separated rules for the labels starting at labelIndex.
    public static String findRuleMatch(byte[] rules, byte[][] labels, int labelIndex) {
        int lineEnd;
        int labelByte;
        int compareResult;
        int low = 0;
        int high = rules.length;
        while (low < high) {
            // Mid may land inside a line, so this steps back to the preceding newline, or to -1
            // for the first line, to find where the rule starts; the forward scan below then finds
            // its closing newline.
            int mid = (low + high) / 2;
            while (true) {
                if (mid <= -1) {
                    break;
                } else if (rules[mid] == 10) {
                    break;
                } else {
                    mid--;
                }
            }
            int lineStart = mid + 1;
            int offset = 1;
            while (true) {
                lineEnd = lineStart + offset;
                if (rules[lineEnd] == 10) {
                    break;
                }
                offset++;
            }
            int lineLength = lineEnd - lineStart;
            int currentLabel = labelIndex;
            boolean expectDot = false;
            int byteIndex = 0;
            int matched = 0;
            // Compares the rule byte by byte against the labels from labelIndex joined with dots,
            // inserting a '.' (46) between labels; byteIndex is set to -1 so that the increment
            // after the dot brings it back to 0.
            while (true) {
                if (expectDot) {
                    labelByte = 46;
                    expectDot = false;
                } else {
                    labelByte = labels[currentLabel][byteIndex] & 255;
                }
                compareResult = labelByte - (rules[lineStart + matched] & 255);
                if (compareResult != 0) {
                    break;
                }
                matched++;
                byteIndex++;
                if (matched != lineLength) {
                    if (labels[currentLabel].length == byteIndex) {
                        if (currentLabel == labels.length - 1) {
                            break;
                        }
                        currentLabel++;
                        expectDot = true;
                        byteIndex = -1;
                    }
                } else {
                    break;
                }
            }
            // Negative means the labels sort before this rule and positive means after; on a full
            // prefix match, the remaining label bytes and rule bytes decide, and equal lengths
            // mean an exact hit. For rules "com\nuk\n" and labels {co, uk} from index 1, mid is 3,
            // the line is "uk", both bytes match with nothing left on either side, and "uk" is
            // returned.
            if (compareResult >= 0) {
                if (compareResult <= 0) {
                    int ruleRemaining = lineLength - matched;
                    int labelRemaining = labels[currentLabel].length - byteIndex;
                    for (int next = currentLabel + 1; next < labels.length; next++) {
                        labelRemaining += labels[next].length;
                    }
                    if (labelRemaining < ruleRemaining) {
                        high = mid;
                    } else if (labelRemaining <= ruleRemaining) {
                        return new String(rules, lineStart, lineLength, IoUtil.CHARSET);
                    } else {
                        low = lineEnd + 1;
                    }
                } else {
                    low = lineEnd + 1;
                }
            } else {
                high = mid;
            }
        }
        return null;
    }

    public final void loadLists() throws EOFException {
        byte[] exceptionBytes;
        byte[] suffixBytes;
        // When the resource is absent, the method returns without setting either array or
        // releasing the latch.
        InputStream resourceAsStream = PublicSuffixDatabase.class.getResourceAsStream("publicsuffixes.gz");
        if (resourceAsStream != null) {
            GzipInput gzipInput = new GzipInput(Sources.fromStream(resourceAsStream));
            BufferedInput bufferedInput = new BufferedInput(gzipInput);
            try {
                suffixBytes = new byte[bufferedInput.readInt()];
                bufferedInput.readFully(suffixBytes);
                exceptionBytes = new byte[bufferedInput.readInt()];
                bufferedInput.readFully(exceptionBytes);
                IoUtil.closeQuietly(bufferedInput);
            } catch (Throwable th) {
                IoUtil.closeQuietly(bufferedInput);
                throw th;
            }
            synchronized (this) {
                this.publicSuffixBytes = suffixBytes;
                this.publicSuffixExceptionBytes = exceptionBytes;
            }
            this.loadedLatch.countDown();
        }
    }
}
