// Stand-in for Play services fused orientation (com.google.android.gms.location.DeviceOrientationRequest): the sampling period handed to the platform SensorManager.
package com.google.android.gms.location;

public final class DeviceOrientationRequest {
    private final long samplingPeriodMicros;

    DeviceOrientationRequest(long samplingPeriodMicros) {
        this.samplingPeriodMicros = samplingPeriodMicros;
    }

    public long getSamplingPeriodMicros() {
        return samplingPeriodMicros;
    }

    public static final class Builder {
        private long samplingPeriodMicros;

        public Builder(long samplingPeriodMicros) {
            this.samplingPeriodMicros = samplingPeriodMicros;
        }

        public Builder setSamplingPeriodMicros(long samplingPeriodMicros) {
            this.samplingPeriodMicros = samplingPeriodMicros;
            return this;
        }

        public DeviceOrientationRequest build() {
            return new DeviceOrientationRequest(samplingPeriodMicros);
        }
    }
}
