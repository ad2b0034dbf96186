/*
 * Abstract base that combines ResultCallback with Android's ServiceConnection and declares no
 * members of its own.
 */
package app.tasks;

import android.content.ServiceConnection;

import app.api.ResultCallback;

public abstract class BillingServiceConnection implements ResultCallback, ServiceConnection {
}
