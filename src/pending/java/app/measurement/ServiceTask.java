/*
 * Runs one of two measurement actions on the service's runtime, chosen by the kind fixed at
 * construction. Kind 0 gets the runtime's connector, builds a session state and posts a call
 * carrying the params through that connector. Any other kind makes sure the runtime's event logger
 * is initialized first and then sends the params along with the runtime's enabled flag.
 */
package app.measurement;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import lanretor.AppMeasurementProvider;
import runnables.ServiceCall;

public final class ServiceTask implements Runnable {

    public final com.google.android.gms.internal.measurement.U_2 params;
    public final int kind;

    public final AppMeasurementDynamiteService service;

    public ServiceTask(AppMeasurementDynamiteService service,
                com.google.android.gms.internal.measurement.U_2 params,
                int kind) {
        super();
        this.kind = kind;
        this.params = params;
        this.service = service;
    }

    @Override

    public final void run() {
        //noinspection SwitchIntDef
        switch (this.kind) {
            case 0:
                final MeasurementConnector connector = AppMeasurementProvider.connectorOf(this.service.f);
                final SessionState sessionState = connector.createSessionState(false);
                final ServiceCall call = new ServiceCall(connector, sessionState, params, 12);
                connector.post(call);
                break;
            default:
                final EventLogger eventLogger = this.service.f.eventLogger;
                AppMeasurementRuntime.ensureInitialized(eventLogger);
                final AppMeasurementRuntime runtime = this.service.f;
                // A null flag counts as disabled, so unboxing it never throws a
                // NullPointerException.
                final boolean enabled = runtime.enabledFlag != null && runtime.enabledFlag;
                eventLogger.send(params, enabled);
        }
    }
}
