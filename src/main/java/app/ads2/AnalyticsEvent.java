package app.ads2;

import app.prefs.EditablePrefs;
import app.prefs.PrefKey;
import storage.AdRequestManager;

public final class AnalyticsEvent implements kotlin.jvm.functions.Function1 {

   public final String startKey;
   public final String endKey;
   public final long duration; // milliseconds

   public AnalyticsEvent(AdRequestManager adRequestManager, String startKey, String endKey, long duration) {
      this.startKey = startKey;
      this.endKey = endKey;
      this.duration = duration;
   }

   // Stores the current time under the start key and the current time plus the duration under the end key.
   @Override
   public final Object invoke(Object obj) {
      EditablePrefs editor = (EditablePrefs) obj;
      String keyStart = startKey;
      String keyEnd = endKey;
      long instant = System.currentTimeMillis();
      editor.put(new PrefKey(keyStart), instant);

      instant = System.currentTimeMillis() + duration;
      editor.put(new PrefKey(keyEnd), instant);

      // Returns the unit value, because the editor is changed in place.
      return kotlin.Unit.INSTANCE;
   }
}
