/*
 * Turns a finished task into an InvocationRecord and posts it, with batching limits, to the client
 * manager's handler as a TelemetryMessage. onComplete drops the report when the manager or root
 * config disables telemetry, when no ServiceClient is registered for clientKey, or when
 * findRetryRule rejects the method. Otherwise it derives status codes from the task's outcome and,
 * if timing applies, start, end and latency values. findRetryRule applies a client's per-method
 * include or exclude list and invocation cap.
 */
package app.tasks;

import api.ApiClient;
import api.ApiFailure;
import connection.ConnectionOutcome;
import taskutil.CompletionListener;
import taskutil.TaskImpl;
import telemetry.ClientConnectionInfo;
import telemetry.InvocationRecord;
import telemetry.RootConfig;
import telemetry.ServiceClient;
import telemetry.TelemetryConfig;
import telemetry.TelemetryConfigManager;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

public final class TaskResultListener implements CompletionListener {
    public final ApiManager clientManager;
    public final int apiIndex;
    public final ClientKey clientKey;
    public final long timeoutMs;
    public final long startElapsedMs;

    public TaskResultListener(ApiManager clientManager, int apiIndex, ClientKey clientKey, long timeoutMs, long startElapsedMs) {
        this.clientManager = clientManager;
        this.apiIndex = apiIndex;
        this.clientKey = clientKey;
        this.timeoutMs = timeoutMs;
        this.startElapsedMs = startElapsedMs;
    }

    public static TelemetryConfig findRetryRule(ClientConnection connection, ServiceClient client, int methodKey) {
        ClientConnectionInfo info = client.connectionInfo;
        TelemetryConfig config;
        if (info == null) {
            config = null;
        } else {
            config = info.telemetryConfig;
        }

        // Returns null unless the client has a telemetry config with methodTelemetryEnabled; e.g.
        // includedMethods {3, 7} admits methodKey 7 and rejects 5. excludedMethods is read only
        // when includedMethods is null.
        if (config != null && config.methodTelemetryEnabled) {
            int[] included = config.includedMethods;
            int index = 0;
            if (included != null) {
                while (true) {
                    if (index >= included.length) {
                        return null;
                    }

                    if (included[index] == methodKey) {
                        break;
                    }

                    ++index;
                }
            } else {
                int[] excluded = config.excludedMethods;
                if (excluded != null) {
                    while (index < excluded.length) {
                        if (excluded[index] == methodKey) {
                            return null;
                        }

                        ++index;
                    }
                }
            }

            // A listed method still needs the connection's invocationCount below maxInvocations:
            // count 4 with max 5 returns config, count 5 returns null.
            if (connection.invocationCount < config.maxInvocations) {
                return config;
            }

            return null;
        } else {
            return null;
        }
    }

    @Override
    public final void onComplete(Task task) {
        if (!this.clientManager.isTelemetryEnabled()) {
            return;
        }

        RootConfig rootConfig = (RootConfig) TelemetryConfigManager.getInstance().config;
        // A missing root config does not block reporting; only an explicitly disabled one does.
        if (rootConfig != null && !rootConfig.enabled) {
            return;
        }

        ClientConnection connection = (ClientConnection) this.clientManager.clients.get(this.clientKey);
        if (connection == null) {
            return;
        }

        ApiClient apiClient = connection.client;
        if (!(apiClient instanceof ServiceClient)) {
            return;
        }

        ServiceClient clientImpl = (ServiceClient) apiClient;
        // Timing is reported only when timeoutMs is positive, and timeoutMs itself becomes the
        // record's start value. With no root config the interval, metrics limit and batch size
        // stay 0, 5000 and 100.
        boolean telemetryIncluded = this.timeoutMs > 0L;
        int minTelemetryBytes = clientImpl.serviceId;
        int metricsRequestIntervalSeconds = 0;
        int rootMetricsLimit = 5000;
        int maxMetricBatchSize = 100;
        if (rootConfig != null) {
            telemetryIncluded &= rootConfig.timingIncluded;
            rootMetricsLimit = rootConfig.metricsLimit;
            maxMetricBatchSize = rootConfig.maxBatchSize;
            metricsRequestIntervalSeconds = rootConfig.requestInterval;
            // When the client has connection info and is not connecting, its rule decides: no rule
            // drops the report, and the rule's timingEnabled and maxInvocations replace the root
            // config's timing flag and batch size.
            if (clientImpl.connectionInfo != null && !clientImpl.isConnecting()) {
                TelemetryConfig rule = findRetryRule(connection, clientImpl, this.apiIndex);
                if (rule == null) {
                    return;
                }

                telemetryIncluded = rule.timingEnabled && this.timeoutMs > 0L;
                maxMetricBatchSize = rule.maxInvocations;
            }
        }

        ApiManager manager = this.clientManager;
        int statusCode = 0;
        int connectionStatusCode;
        // Codes: both 0 when task.i() is true; 100 and -1 if canceled; status.a plus the outcome's
        // errorCode, or -1, for an ApiFailure; 101 and -1 for any other exception.
        if (task.i()) {
            connectionStatusCode = 0;
        } else if (((TaskImpl) task).canceled) {
            statusCode = 100;
            connectionStatusCode = -1;
        } else {
            Exception exception = task.f();
            if (exception instanceof ApiFailure) {
                Status status = ((ApiFailure) exception).status;
                statusCode = status.a;
                ConnectionOutcome outcome = status.d;
                if (outcome != null) {
                    connectionStatusCode = outcome.errorCode;
                } else {
                    connectionStatusCode = -1;
                }
            } else {
                statusCode = 101;
                connectionStatusCode = -1;
            }
        }

        int latencyMs;
        long endMillis;
        long startMillis;
        // Latency is elapsed realtime since startElapsedMs, narrowed to int, e.g. 1000 at start
        // and 1250 now gives 250; without timing the record gets 0, 0 and -1.
        if (telemetryIncluded) {
            startMillis = this.timeoutMs;
            long startElapsed = this.startElapsedMs;
            endMillis = System.currentTimeMillis();
            latencyMs = (int) (SystemClock.elapsedRealtime() - startElapsed);
        } else {
            startMillis = 0L;
            endMillis = 0L;
            latencyMs = -1;
        }

        InvocationRecord conn = new InvocationRecord(this.apiIndex, statusCode, connectionStatusCode, startMillis, endMillis, null, null, minTelemetryBytes, latencyMs);
        TelemetryMessage message = new TelemetryMessage(conn, metricsRequestIntervalSeconds, rootMetricsLimit, maxMetricBatchSize);
        Handler handler = manager.handler;
        // Posting hands the record to the handler's thread under message code 18 instead of
        // processing it here.
        handler.sendMessage(handler.obtainMessage(18, message));
    }
}
