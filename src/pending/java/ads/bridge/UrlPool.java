/*
 * Ordered pool of URLs handed out one at a time by next. The list constructor moves URLs found in
 * the shared static badUrls set to the end and those in slowUrls just before them, keeping input
 * order within each group. limit counts how many full passes next allows before it throws
 * NoSuchElementException.
 */
package ads.bridge;

import ads.callback.ServerCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.NoSuchElementException;

public final class UrlPool {
    public static final HashSet badUrls = new HashSet();
    public static final HashSet slowUrls = new HashSet();
    public int usedCount;
    /**
     * -1 means the next call starts at index 0.
     */
    public int cursor = -1;
    public final int limit;
    public final int size;
    public final ArrayList urls;

    public UrlPool(String str) {
        ArrayList arrayList = new ArrayList(1);
        this.urls = arrayList;
        arrayList.add(new Url(str));
        this.size = 1;
        this.limit = 1;
    }

    public final Url next() {
        int i = this.usedCount;
        if (i >= this.limit) {
            throw new NoSuchElementException();
        }
        int index = this.cursor + 1;
        // Reaching the last index resets the cursor and ends a pass. With three URLs and limit 1,
        // calls return indexes 0, 1 and 2, and the fourth call throws; one URL with limit 2 is
        // returned twice, then the next call throws.
        if (index >= this.size - 1) {
            this.cursor = -1;
            i++;
            this.usedCount = i;
        } else {
            this.cursor = index;
        }
        return (Url) this.urls.get(index);
    }

    public UrlPool(ArrayList list) {
        // Empty input is rejected, so next always finds an element at index 0.
        if (list.isEmpty()) {
            throw new IllegalArgumentException("urls can't be empty");
        }
        this.size = list.size();
        this.urls = new ArrayList(this.size);
        ArrayList slow = null;
        ArrayList bad = null;
        // Known bad urls go last, slow ones just before them.
        for (String str : (ArrayList<String>) list) {
            Url url = new Url(str);
            if (badUrls.contains(str)) {
                if (bad == null) {
                    bad = new ArrayList();
                }
                bad.add(url);
                continue;
            }
            if (slowUrls.contains(str)) {
                if (slow == null) {
                    slow = new ArrayList();
                }
                slow.add(url);
                continue;
            }
            this.urls.add(url);
        }
        if (slow != null) {
            this.urls.addAll(slow);
        }
        if (bad != null) {
            this.urls.addAll(bad);
        }
        ServerCallback callback = BridgeDefaults.callback;
        // A single URL gets two passes; two or more get one.
        this.limit = this.size >= 2 ? 1 : 2;
    }
}
