/*
 * Sends crash session reports through an EventTransport and keeps a counter tied to how full a
 * bounded send queue is. Settings give the queue limit, rate and interval. The constructor sizes
 * an ArrayBlockingQueue from the limit and runs a single-thread executor over it. sendReport
 * schedules each report at highest priority and leaves completion to a ReportCallback.
 * availablePermits moves currentPermits up or down by whole elapsed intervals, depending on
 * whether the queue is full.
 */
package app.report.transport;

import android.os.SystemClock;
import android.util.Log;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.crash.SessionReport;
import app.dispatch.EventTransport;
import app.settings.ReportSettings;
import app.shared.ReportPayload;
import app.store.ReportStore;
import app.tasks.TaskCompletion;
import app.transport.Priority;
import app.transport.TransportEvent;

public final class ReportQueue {
	public final double queueSizeLimit;
	public final double replenishRate;
	public final long replenishIntervalMillis;

	public final ThreadPoolExecutor sendExecutor;
	public final ArrayBlockingQueue sendQueue;
	public final int queueCapacity;
	public final ReportStore dataStore;
	public final EventTransport transport;
	public int currentPermits;
	public long lastRefillMillis;
	public final long startTimeMillis;

	public ReportQueue(EventTransport eventTransport, ReportSettings settings, ReportStore store) {
		double queueLimit = settings.queueLimit;
		double rate = settings.rate;
		long intervalMillis = settings.intervalSeconds * 1000L; // Converting seconds to milliseconds (x 1000)
		this.queueSizeLimit = queueLimit;
		this.replenishRate = rate;
		this.replenishIntervalMillis = intervalMillis;
		this.transport = eventTransport;
		this.dataStore = store;
		// elapsedRealtime is monotonic since boot. sendReport compares against it to decide
		// whether a report counts as recent.
		this.startTimeMillis = SystemClock.elapsedRealtime();
		// The limit is truncated, so 10.9 becomes 10. ArrayBlockingQueue throws
		// IllegalArgumentException for a capacity below 1.
		this.queueCapacity = (int) this.queueSizeLimit;
		this.sendQueue = new ArrayBlockingQueue(this.queueCapacity);
		TimeUnit timeUnit = TimeUnit.MILLISECONDS;
		ArrayBlockingQueue arrayBlockingQueue = this.sendQueue;
		// One core thread and one maximum thread. While one task runs, further tasks wait in
		// sendQueue up to its capacity.
		this.sendExecutor = new ThreadPoolExecutor(1, 1, 0, timeUnit, arrayBlockingQueue);
		this.currentPermits = 0;
		this.lastRefillMillis = 0;
	}

	/**
	 * Gives the counter after applying the whole intervals elapsed since the last change. Example:
	 * with a 60000 ms interval and 150000 ms elapsed, 2 intervals apply, so 5 becomes 7 if the
	 * queue is full and 3 otherwise. A zero interval makes the long division throw
	 * ArithmeticException.
	 */
	public final int availablePermits() {
		int i;
		if (this.lastRefillMillis == 0) {
			// Save current time so at next check we can see how much time
			// elapsed, and calculate how many permits were restored
			this.lastRefillMillis = System.currentTimeMillis();
		}
		long nowMillis = System.currentTimeMillis();
		long elapsedMillis = nowMillis - this.lastRefillMillis;
		// Calculate the number of permits to restore based on the replenish interval len
		int restoredPermits = (int) (elapsedMillis / this.replenishIntervalMillis);
		// While the queue is full the value grows (up to 100), otherwise it shrinks (down to 0)
		if (this.sendQueue.size() == this.queueCapacity) {
			i = Math.min(100, this.currentPermits + restoredPermits);
		} else {
			i = Math.max(0, this.currentPermits - restoredPermits);
		}
		// The refill time is reset only when the value changes, so partial intervals keep adding
		// up across calls. At the 0 or 100 bound the elapsed time keeps growing.
		if (this.currentPermits != i) {
			this.currentPermits = i;
			this.lastRefillMillis = System.currentTimeMillis();
		}
		return i;
	}

	public final void sendReport(SessionReport report, TaskCompletion completion) {
		String message = "Sending report through Google DataTransport: " + report.sessionId;
		// Level 3 is Android's debug level, so the message is logged only when debug logging is
		// enabled for that tag.
		if (Log.isLoggable("FirebaseCrashlytics", 3)) {
			Log.d("FirebaseCrashlytics", message, null);
		}
		long nowMillis = SystemClock.elapsedRealtime();
		long elapsedMillis = nowMillis - this.startTimeMillis;
		// A report sent within 2000 ms of constructing the queue is flagged recent, which makes
		// ReportCallback wait for its extra dispatch before completing.
		boolean recent = elapsedMillis < 2000;
		Priority priority = Priority.HIGHEST;
		ReportPayload payload = report.payload;
		TransportEvent request = new TransportEvent(payload, priority);
		ReportCallback callback = new ReportCallback(this, completion, recent, report);
		// The completion is settled later by ReportCallback.onSchedule, with an exception if
		// scheduling fails or with the report if it succeeds.
		this.transport.schedule(request, callback);
	}
}
