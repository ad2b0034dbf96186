package bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.compass.CompassViewModelBase;

import com.google.android.material.textview.MaterialTextView;
import com.quanoria.android.apps.gps.compass.lib.android.ui.compass.CompassView;

/**
 * Binding base of fragment_compass: the dial, the heading and destination-bearing texts the
 * fragment sets, and the location texts bound from the view model's compass data.
 */
public abstract class CompassFragmentBinding extends ViewDataBinding {
    /** Read by the fragment before inflating (class initialisation marker). */
    public static final int SDK_INT = android.os.Build.VERSION.SDK_INT;

    /** Bearing to the destination (set by the fragment's collectors). */
    public final MaterialTextView distanceText;
    /**
     * Driven by the fragment, not by this binding.
     */
    public final CompassView compassView;
    public final MaterialTextView headerText;
    public final MaterialTextView headerDetailText;
    public final MaterialTextView firstValueText;
    public final MaterialTextView firstLabelText;
    /** The current heading (set by the fragment's collectors). */
    public final MaterialTextView headingText;
    public final ConstraintLayout rootLayout;
    public final MaterialTextView secondValueText;
    public final MaterialTextView thirdValueText;
    public final MaterialTextView secondLabelText;
    /**
     * The single observed field follows this view model's compass data; replacing the model
     * changes which data the location texts show.
     */
    public CompassViewModelBase mViewModel;

    protected CompassFragmentBinding(View root, MaterialTextView distanceText, CompassView compassView,
            MaterialTextView headerText, MaterialTextView headerDetailText, MaterialTextView firstValueText,
            MaterialTextView firstLabelText, MaterialTextView headingText, ConstraintLayout rootLayout,
            MaterialTextView secondValueText, MaterialTextView thirdValueText, MaterialTextView secondLabelText) {
        // One observed field: the view model's compass data.
        super((Object) null, root, 1);
        // Views arrive already found; this base only stores them, so the argument order must match
        // the subclass call, as most parameters share one type.
        this.distanceText = distanceText;
        this.compassView = compassView;
        this.headerText = headerText;
        this.headerDetailText = headerDetailText;
        this.firstValueText = firstValueText;
        this.firstLabelText = firstLabelText;
        this.headingText = headingText;
        this.rootLayout = rootLayout;
        this.secondValueText = secondValueText;
        this.thirdValueText = thirdValueText;
        this.secondLabelText = secondLabelText;
    }
}
