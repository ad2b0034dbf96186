/*
 * Status callback that removes its BasePendingResult from the Map held in registry.b when
 * completion is reported. The status is ignored, so both success and failure remove the entry.
 */
package app.tasks;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.internal.measurement.R1_2;

import java.util.Map;

import app.api.StatusCallback;

public final class PendingResultRemover
implements StatusCallback {
	public final R1_2 registry;
	public final BasePendingResult pendingResult;

	public PendingResultRemover(R1_2 registry, BasePendingResult pendingResult) {
		this.registry = registry;
		this.pendingResult = pendingResult;
	}

	@Override
	public final void onComplete(Status status) {
		((Map) this.registry.b).remove(this.pendingResult);
	}
}
