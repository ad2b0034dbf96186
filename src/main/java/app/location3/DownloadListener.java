/*
 * A single two-argument callback that does one of three jobs, chosen by kind, with owner and extra
 * carrying the objects that job needs. Kind 0 handles a coordinate dialog's result bundle, and
 * kind 1 stores a string preference. Any other kind reports a tile download's progress to the view
 * models that have that tile selected. Callers must pair kind with matching owner, extra and
 * argument types, or the casts throw ClassCastException.
 */
package app.location3;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.os.Bundle;

import app.dialog.DialogAction;
import app.dialog.Neutral;
import app.dialog.Positive;
import app.dynamiclink.StringPreference;
import app.elevation.ElevationViewModel;
import app.location.model.LatLng3;
import app.location.model.LatLngTile;
import app.prefs.PreferenceStore;
import app.prefs.PrefsStore;
import app.progress.TileDownloadProgress;
import app.startpoint.StartLatLngHandler;
import app.strategy.DroppingOnOverflowStrategy;
import app.core5.TileCache;

import com.google.android.gms.maps.model.LatLng;
import com.melralor.gps.area.calculator.ui.settings.SettingsFragment;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadListener implements Function2 {
   // selects which of the callbacks below this instance performs
   public final int kind;
   /**
    * Receiver for the chosen job: the start-point handler, the settings fragment or the tile
    * cache.
    */
   public final Object owner;
   /**
    * Second captured value: the success strategy, the preference key, or the tile whose progress
    * is reported.
    */
   public final Object extra;

   public DownloadListener(Object owner, int kind, Object extra) {
      this.kind = kind;
      this.owner = owner;
      this.extra = extra;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch (kind) {
         case 0: {
            DialogAction action = (DialogAction)first;
            Bundle bundle = (Bundle)second;
            StartLatLngHandler controller = (StartLatLngHandler)this.owner;
            DroppingOnOverflowStrategy onStartSuccess = (DroppingOnOverflowStrategy)this.extra;
            Intrinsics.checkNotNullParameter(action, "action");
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Neutral only passes on the original point, while Positive also forwards the edited
            // coordinates; any other action is ignored. The keys match those that
            // LatLngEditDialog.createResultBundle writes.
            if (action.equals(Neutral.INSTANCE)) {
               Object value = bundle.get("startLatLng");
               // A missing key and a value of the wrong type both become null, and both throw
               // below.
               LatLng startLatLng = (LatLng)(value instanceof LatLng ? value : null);
               if (startLatLng == null) {
                  throw new IllegalArgumentException("Bundle.getValue(startLatLng) returned null");
               }

               controller.handleStartLatLng(startLatLng);
            } else if (action.equals(Positive.INSTANCE)) {
               Object value = bundle.get("startLatLng");
               LatLng startLatLng = (LatLng)(value instanceof LatLng ? value : null);
               if (startLatLng == null) {
                  throw new IllegalArgumentException("Bundle.getValue(startLatLng) returned null");
               }

               Object latLngValue = bundle.get("latLng");
               LatLng3 latLng3 = (LatLng3)(latLngValue instanceof LatLng3 ? latLngValue : null);
               if (latLng3 == null) {
                  throw new IllegalArgumentException("Bundle.getValue(latLng) returned null");
               }

               onStartSuccess.handleLatLng(startLatLng, latLng3);
            }

            return Unit.INSTANCE;
         }
         case 1: {
            String value = (String)first;
            Bundle bundle = (Bundle)second;
            SettingsFragment handler = (SettingsFragment)this.owner;
            Intrinsics.checkNotNullParameter(handler, "this$0");
            String key = (String)this.extra;
            Intrinsics.checkNotNullParameter(bundle, "<unused var>");
            PrefsStore store = handler.getDataStore();
            // The value is not checked for null, and the bundle is never read.
            StringPreference preference = new StringPreference(key, value);
            ((PreferenceStore)store).applyEdits(preference);
            return Unit.INSTANCE;
         }
         default: {
            // Unboxing throws NullPointerException if either argument is null.
            long startProgress = (Long)first;
            long totalTasks = (Long)second;
            TileCache cacheLayer = (TileCache)this.owner;
            Intrinsics.checkNotNullParameter(cacheLayer, "this$0");
            LatLngTile latLngTile = (LatLngTile)this.extra;
            Intrinsics.checkNotNullParameter(latLngTile, "$latLngTile");
            // A cancelled tile ends the callback by throwing, so no further progress is published
            // for it.
            if (((LinkedHashSet)cacheLayer.getCancelledTiles()).contains(latLngTile)) {
               throw new IllegalStateException("Task cancelled by user");
            }

            Set viewModels = (Set)cacheLayer.getViewModels();
            if (!viewModels.isEmpty()) {
               for (ElevationViewModel viewModel : (Set<ElevationViewModel>)viewModels) {
                  // Only view models whose selected points include this tile get the update. Each
                  // gets a new TileDownloadProgress, for example 3 of 10 for that tile.
                  if (!((Set)viewModel.selectedPoints.getValue()).contains(latLngTile)) {
                     continue;
                  }

                  TileDownloadProgress tileProgress = new TileDownloadProgress(startProgress, totalTasks, latLngTile);
                  MutableStateFlow state = viewModel.loadingState2;
                  state.setValue(tileProgress);
               }
            }

            return Unit.INSTANCE;
         }
      }
   }
}
