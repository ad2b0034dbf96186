package app.ads2;

import app.billing.AppUtils;
import clock.Instants;
import app.prefs.EditablePrefs;
import requests.AdRequestManager;

public final class AnalyticsEvent implements m8.l_2 {

   public final String startKey;
   public final String endKey;
   public final long duration;

   public AnalyticsEvent(AdRequestManager adRequestManager, String startKey, String endKey, long duration) {
      this.startKey = startKey;
      this.endKey = endKey;
      this.duration = duration;
   }

   // Stores the current time under the start key and the current time plus the duration under the end key.
   @Override
   public final Object i(Object obj) {
      EditablePrefs editor = (EditablePrefs) obj;
      String keyStart = startKey;
      String keyEnd = endKey;
      H8.k_2 instant = new H8.k_2(Instants.now("instant(...)"));
      editor.put(AppUtils.newNameToken(keyStart), instant.d());

      instant = new H8.k_2(Instants.now("instant(...)")).c(duration);
      editor.put(AppUtils.newNameToken(keyEnd), instant.d());

      // Returns the unit value, because the editor is changed in place.
      return Z7.x_2.a;
   }
}
