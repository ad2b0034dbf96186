/*
 * Hands out per-name counters that rise by one per call, passing each new value to the
 * preferences' applyEdits while a static map keeps the latest value issued for each name.
 */
package app.ads2;

import app.lifecycle.PrefsEditAction;
import app.prefs.PrefKey;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SequenceCounter {

   /**
    * Shared by every instance and keyed by the full name, suffix included.
    */
   public static final LinkedHashMap<String, Integer> pendingCounts = new LinkedHashMap<>();
   public final String key;

   public SequenceCounter(String key) {
      this.key = key;
   }

   // Returns the stored count for the key (plus optional suffix) incremented by one and saves it.
   public final int nextSequence(String subKey) {
      String name = key;
      PrefKey nameKey = subKey == null
            ? new PrefKey(name)
            : new PrefKey(name.concat(subKey));

      Map<String, Integer> pendingCounts = SequenceCounter.pendingCounts;
      Integer current = pendingCounts.remove(nameKey.name);
      int count;
      if (current == null) {
            current = (Integer) AdsManager.getPreferences()
                  .snapshot()
                  .get(nameKey);
            if (current == null) {
                  count = 0;
            } else {
                  count = current;
            }
      } else {
            count = current;
      }
      // With no map entry and 4 in the snapshot, this returns 5; a second call finds 5 in the map
      // and returns 6.
      int next = count + 1;
      pendingCounts.put(nameKey.name, next);
      AdsManager.getPreferences()
      .applyEdits(new PrefsEditAction(next, 1, nameKey));
      return next;
   }
}
