/*
 * Abstract base tying analytics implementations to MeasurementApi without adding members of its
 * own.
 */
package analytics;

import measurement.MeasurementApi;

public abstract class AnalyticsBridge implements MeasurementApi {
}
