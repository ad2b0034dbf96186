/*
 * Defers a state change on a bottom or side sheet until the next animation frame. The constructor
 * sets kind to pick the behavior type: 2 for BottomSheetBehavior, 1 for SideSheetBehavior, and 0
 * for the no-arg form used by build. scheduleState records the target state and posts the stored
 * runnable to the sheet's view. While scheduled is true, further calls only overwrite targetState
 * and do not post again.
 */
package app.tasks;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.WeakHashMap;

import app.billing.BillingOperation;
import app.sheets.AnimationRunnable;
import app.tasks2.RunnableTask;
import ui.walk.ViewTagHolder;

public final class BottomSheetCallbackHolder {
	public final int kind;
	public Object behavior;
	public int targetState;
	public boolean scheduled;
	public Object runnable;

	public BottomSheetCallbackHolder(BottomSheetBehavior behavior) {
		this.kind = 2;
		this.behavior = behavior;
		this.runnable = new RunnableTask(13, this);
	}

	public BottomSheetCallbackHolder() {
		this.kind = 0;
	}

	/**
	 * Here the fields serve another purpose: behavior must hold a BillingOperation array, and
	 * scheduled and targetState are passed straight to ExecuteOperation. Checks.check guards that
	 * runnable was set first.
	 */
	public ExecuteOperation build() {
		Checks.check("execute parameter required", this.runnable != null);
		return new ExecuteOperation(this, (BillingOperation[]) this.behavior, this.scheduled, this.targetState);
	}

	public BottomSheetCallbackHolder(SideSheetBehavior sideSheetBehavior) {
		this.kind = 1;
		this.behavior = sideSheetBehavior;
		this.runnable = new AnimationRunnable(0, this);
	}

	// Schedule a runnable/animation to set the state of the sheet
	public void scheduleState(int targetState) {
		// Kind 1 is the side sheet; every other kind, including 0, takes the default branch and
		// treats behavior as a BottomSheetBehavior.
		switch (this.kind) {
			case 1:
				SideSheetBehavior sideBehavior = (SideSheetBehavior) behavior;
				// If the view reference p is missing or cleared, the request is dropped and
				// targetState is not stored.
				if (sideBehavior.p != null && sideBehavior.p.get() != null) {
					this.targetState = targetState;
					if (!this.scheduled) {
						View view = (View) sideBehavior.p.get();
						Runnable ref = (Runnable) this.runnable;
						WeakHashMap weakHashMap = ViewTagHolder.tags;
						// postOnAnimation runs the runnable on the next animation frame. Setting
						// scheduled afterwards stops later calls from posting it a second time.
						view.postOnAnimation(ref);
						this.scheduled = true;
					}
				}
				return;
			default:
				BottomSheetBehavior behavior = (BottomSheetBehavior) this.behavior;
				// This is the same guard applied to the bottom sheet's view reference U.
				if (behavior.U != null && behavior.U.get() != null) {
					this.targetState = targetState;
					if (!this.scheduled) {
						View view2 = (View) behavior.U.get();
						Runnable ref = (Runnable) this.runnable;
						WeakHashMap weakHashMap2 = ViewTagHolder.tags;
						view2.postOnAnimation(ref);
						this.scheduled = true;
					}
				}
		}
	}
}
