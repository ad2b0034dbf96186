/*
 * Binds seven StateFlows of ElevationViewModel2 to the screen's views through a bitmask of dirty
 * flags. When an observed flow changes, onFieldChange maps its local id n to bit 1 << n in
 * dirtyFlags, from 0x1 for id 0 up to 0x40 for id 6. executeBindings then snapshots and clears the
 * mask, recomputes only the groups whose bits are set, and re-registers each flow it reads.
 * Finally it writes only the views whose masks match. Every group mask also includes 0x80 and
 * 0x100, so setting either of those bits refreshes all seven groups at once.
 */
package app.binding2;

import kotlinx.coroutines.flow.StateFlow;

import app.elevation.ElevationViewModel2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quanoria.android.apps.gps.compass.lib.android.CompactCompassView;
import com.quanoria.android.apps.terrain.radar.lib.android.ui.chart.ElevationChart;
import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.slider.Slider;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.download.DownloadProgressView;
import app.progress.TileDownloadProgress;


public final class ScreenBindingImpl extends ScreenBindingBase {
  /**
   * Filled once by the static block with 21 pairs, whose values run from 8 to 28 and so sit above
   * the seven local observer ids 0 to 6.
   */
  public static final SparseIntArray ID_TO_INDEX = new SparseIntArray();

  /**
   * Pending-change bits. Both reading and writing happen under synchronized(this), because change
   * callbacks and binding passes can run at different times.
   */
  public long dirtyFlags;

  public ScreenBindingImpl(final View view, final MaterialButton toggleButton,
                           final CompactCompassView compassView, final TextView headingText,
                           final TextView bearingText, final Slider rangeSlider,
                           final ConstraintLayout rangeLayout,
                           final LinearProgressIndicator progressIndicator,
                           final TextView statusText, final ElevationChart elevationChart,
                           final ConstraintLayout errorLayout, final View dividerView,
                           final ImageButton closeButton, final MaterialButton retryButton,
                           final ConstraintLayout loadingLayout, final ImageButton mapTypeButton,
                           final MapView mapView, final MaterialCheckBox autoLockCheckBox,
                           final Slider zoomSlider, final MaterialButton resetButton,
                           final ConstraintLayout contentLayout) {
    super(view, toggleButton, compassView, headingText, bearingText, rangeSlider, rangeLayout, progressIndicator, statusText, elevationChart, errorLayout, dividerView, closeButton, retryButton, loadingLayout, mapTypeButton, mapView, autoLockCheckBox, zoomSlider, resetButton, contentLayout);
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // The mask is copied and cleared in one locked step, so any change that arrives during this
    // pass sets fresh bits and triggers a later pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // Read once so the whole pass works against the same view model even if the field is
    // reassigned midway.
    ElevationViewModel2 viewModel = this.viewModel;
    int dividerVisibility;
    int errorLayoutVisibility;
    int closeButtonVisibility;
    String mapText;
    String settingsText;
    String progressString;
    int loadingLayoutVisibility;
    int rangeLayoutVisibility;
    // 0x1ff covers the seven flow bits plus 0x80 and 0x100. If none of these is set, all derived
    // values fall back to the defaults in the else branch and none of them is written.
    if ((dirtyFlags & 0x1ffL) != 0L) {
      // Each group is tested with its own flow bit OR 0x180. Example: onChangeMapState sets only
      // 0x8, so 0x8 & 0x181 is 0, this group is skipped, and only the 0x188 group below runs.
      long loadingFlags = dirtyFlags & 0x181L;
      if (loadingFlags != 0L) {
        StateFlow loadingState = null;
        if (viewModel != null) {
          // read viewModel.loadingState
          loadingState = viewModel.getLoadingState();
        }
        // Registers this binding as the observer of the flow under local id 0, replacing any flow
        // previously held there. That way a new view model's flow is watched, and a null flow
        // removes the observation.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, loadingState);
        // safeUnbox turns a missing flow or a null value into false, so a null view model hides
        // the divider.
        boolean loading = ViewDataBinding.safeUnbox(loadingState != null ? (Boolean) loadingState.getValue() : null);
        if (loadingFlags != 0L) {
          // These bits lie outside every mask tested below, so they change only the local copy and
          // never which views get written.
          dirtyFlags |= loading ? 0x1000L : 0x800L;
        }
        dividerVisibility = loading ? View.VISIBLE : View.GONE;
      } else {
        // This placeholder equals View.VISIBLE but is never applied, because the write of
        // dividerView is guarded by the same 0x181 mask that skipped this group.
        dividerVisibility = 0;
      }

      long pointFlags = dirtyFlags & 0x182L;
      if (pointFlags != 0L) {
        StateFlow pointState = null;
        if (viewModel != null) {
          // read viewModel.pointState
          pointState = viewModel.getPointState();
        }
        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, pointState);
        boolean point = ViewDataBinding.safeUnbox(pointState != null ? (Boolean) pointState.getValue() : null);
        if (pointFlags != 0L) {
          dirtyFlags |= point ? 0x10000L : 0x8000L;
        }
        loadingLayoutVisibility = point ? View.VISIBLE : View.GONE;
      } else {
        loadingLayoutVisibility = 0;
      }

      long chartFlags = dirtyFlags & 0x184L;
      if (chartFlags != 0L) {
        StateFlow chartState = null;
        if (viewModel != null) {
          // read viewModel.chartState
          chartState = viewModel.getChartState();
        }
        ViewDataBindingKtx.updateStateFlowRegistration(this, 2, chartState);
        // The chart flow holds a Throwable; any non-null value counts as an error and shows
        // errorLayout.
        boolean hasError = (chartState != null ? (Throwable) chartState.getValue() : null) != null;
        if (chartFlags != 0L) {
          dirtyFlags |= hasError ? 0x4000L : 0x2000L;
        }
        errorLayoutVisibility = hasError ? View.VISIBLE : View.GONE;
      } else {
        errorLayoutVisibility = 0;
      }

      if ((dirtyFlags & 0x188L) != 0L) {
        StateFlow mapState = null;
        if (viewModel != null) {
          // read viewModel.mapState
          mapState = viewModel.getMapState();
        }
        ViewDataBindingKtx.updateStateFlowRegistration(this, 3, mapState);
        mapText = mapState != null ? (String) mapState.getValue() : null;
      } else {
        mapText = null;
      }

      if ((dirtyFlags & 0x190L) != 0L) {
        StateFlow settingsState = null;
        if (viewModel != null) {
          // read viewModel.settingsState
          settingsState = viewModel.getSettingsState();
        }
        ViewDataBindingKtx.updateStateFlowRegistration(this, 4, settingsState);
        settingsText = settingsState != null ? (String) settingsState.getValue() : null;
      } else {
        settingsText = null;
      }

      long unitLabelFlags = dirtyFlags & 0x1a0L;
      if (unitLabelFlags != 0L) {
        StateFlow unitLabel = null;
        if (viewModel != null) {
          // read viewModel.unitLabel
          unitLabel = viewModel.getUnitLabel();
        }
        ViewDataBindingKtx.updateStateFlowRegistration(this, 5, unitLabel);
        // The value here is inverted: true hides the close button and false, including a null
        // flow, shows it.
        boolean hideClose = ViewDataBinding.safeUnbox(unitLabel != null ? (Boolean) unitLabel.getValue() : null);
        if (unitLabelFlags != 0L) {
          dirtyFlags |= hideClose ? 0x40000L : 0x20000L;
        }
        closeButtonVisibility = hideClose ? View.GONE : View.VISIBLE;
      } else {
        closeButtonVisibility = 0;
      }

      long cacheFlags = dirtyFlags & 0x1c0L;
      if (cacheFlags != 0L) {
        StateFlow cacheState = null;
        if (viewModel != null) {
          // read viewModel.cacheState
          cacheState = viewModel.getCacheState();
        }
        ViewDataBindingKtx.updateStateFlowRegistration(this, 6, cacheState);
        // Both the range layout and the status text come from this one flow value. A null value
        // gives a null status text and a hidden range layout.
        DownloadProgressView cacheStateValue = cacheState != null ? (DownloadProgressView) cacheState.getValue() : null;
        TileDownloadProgress cacheStateSource;
        if (cacheStateValue != null) {
          cacheStateSource = cacheStateValue.source;
          progressString = cacheStateValue.progressString;
        } else {
          progressString = null;
          cacheStateSource = null;
        }
        // Visibility depends on whether the value carries a source, not on progressString. A value
        // with text but no source therefore still hides rangeLayout.
        boolean hasSource = cacheStateSource != null;
        if (cacheFlags != 0L) {
          dirtyFlags |= hasSource ? 0x400L : 0x200L;
        }
        rangeLayoutVisibility = hasSource ? View.VISIBLE : View.GONE;
      } else {
        rangeLayoutVisibility = 0;
        progressString = null;
      }
    } else {
      // Defaults for a pass that has no bit within 0x1ff set; the write-back checks below then
      // fail as well, so none of these values reaches a view.
      loadingLayoutVisibility = 0;
      dividerVisibility = 0;
      errorLayoutVisibility = 0;
      rangeLayoutVisibility = 0;
      settingsText = null;
      closeButtonVisibility = 0;
      mapText = null;
      progressString = null;
    }

    // Each view is written only under the same mask that computed its value. headingText shows the
    // settings flow and bearingText shows the map flow.
    if ((dirtyFlags & 0x190L) != 0L) {
      TextViewBindingAdapter.setText(this.headingText, settingsText);
    }
    if ((dirtyFlags & 0x188L) != 0L) {
      TextViewBindingAdapter.setText(this.bearingText, mapText);
    }
    // One cache change updates both the range layout's visibility and the status text together.
    if ((dirtyFlags & 0x1c0L) != 0L) {
      this.rangeLayout.setVisibility(rangeLayoutVisibility);
      TextViewBindingAdapter.setText(this.statusText, progressString);
    }
    if ((dirtyFlags & 0x184L) != 0L) {
      this.errorLayout.setVisibility(errorLayoutVisibility);
    }
    if ((dirtyFlags & 0x181L) != 0L) {
      this.dividerView.setVisibility(dividerVisibility);
    }
    if ((dirtyFlags & 0x1a0L) != 0L) {
      this.closeButton.setVisibility(closeButtonVisibility);
    }
    if ((dirtyFlags & 0x182L) != 0L) {
      this.loadingLayout.setVisibility(loadingLayoutVisibility);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // True while any bit, including the branch bits above 0x1ff that executeBindings ORs into
      // its own copy, remains in the shared field.
      return dirtyFlags != 0;
    }
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    boolean changed = false;
    switch (localFieldId) {
      case 0: {
        StateFlow value = (StateFlow) object;
        return onChangeLoadingState(fieldId);
      }
      case 1: {
        StateFlow value = (StateFlow) object;
        return onChangePointState(fieldId);
      }
      case 2: {
        StateFlow value = (StateFlow) object;
        return onChangeChartState(fieldId);
      }
      case 3: {
        StateFlow value = (StateFlow) object;
        return onChangeMapState(fieldId);
      }
      case 4: {
        StateFlow value = (StateFlow) object;
        return onChangeSettingsState(fieldId);
      }
      case 5: {
        StateFlow value = (StateFlow) object;
        return onChangeUnitLabel(fieldId);
      }
      case 6: {
        StateFlow value = (StateFlow) object;
        // Id 6 is handled inline with the same rule as the helper methods: only fieldId 0 sets the
        // bit, here 0x40.
        if (fieldId == 0) {
          synchronized(this) {
            dirtyFlags |= 0x40L;
            changed = true;
          }
        }
        return changed;
      }
      default:
        return false;
    }
  }

  public final boolean onChangeSettingsState(final int fieldId) {
    // Only fieldId 0 marks the settings group dirty with 0x10; any other fieldId leaves the flags
    // alone and reports no change. The five helpers below follow the same pattern with their own
    // bits.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeUnitLabel(final int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangePointState(final int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeMapState(final int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeLoadingState(final int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeChartState(final int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  static {
    // The block runs once at class load, so the map is full before any instance exists.
    ID_TO_INDEX.put(2131362161, 8);
    ID_TO_INDEX.put(2131362052, 9);
    ID_TO_INDEX.put(2131362025, 10);
    ID_TO_INDEX.put(2131362026, 11);
    ID_TO_INDEX.put(2131362304, 12);
    ID_TO_INDEX.put(2131362305, 13);
    ID_TO_INDEX.put(2131362303, 14);
    ID_TO_INDEX.put(2131362179, 15);
    ID_TO_INDEX.put(2131362178, 16);
    ID_TO_INDEX.put(2131361978, 17);
    ID_TO_INDEX.put(2131361956, 18);
    ID_TO_INDEX.put(2131362166, 19);
    ID_TO_INDEX.put(2131362167, 20);
    ID_TO_INDEX.put(2131362164, 21);
    ID_TO_INDEX.put(2131362072, 22);
    ID_TO_INDEX.put(2131362073, 23);
    ID_TO_INDEX.put(2131362344, 24);
    ID_TO_INDEX.put(2131362131, 25);
    ID_TO_INDEX.put(2131362031, 26);
    ID_TO_INDEX.put(2131362029, 27);
    ID_TO_INDEX.put(2131361932, 28);
  }
}
