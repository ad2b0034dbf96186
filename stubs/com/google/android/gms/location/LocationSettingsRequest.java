// Stand-in for Play services location settings (com.google.android.gms.location.LocationSettingsRequest): the requests whose location settings are checked.
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LocationSettingsRequest {
    private final List<LocationRequest> locationRequests;
    private final boolean alwaysShow;

    LocationSettingsRequest(List<LocationRequest> locationRequests, boolean alwaysShow) {
        this.locationRequests = Collections.unmodifiableList(locationRequests);
        this.alwaysShow = alwaysShow;
    }

    public List<LocationRequest> getLocationRequests() {
        return locationRequests;
    }

    public boolean isAlwaysShow() {
        return alwaysShow;
    }

    public static final class Builder {
        private final List<LocationRequest> requests = new ArrayList<>();
        private boolean alwaysShow;
        private boolean needBle;

        public Builder addAllLocationRequests(java.util.Collection<LocationRequest> locationRequests) {
            requests.addAll(locationRequests);
            return this;
        }

        /** Bluetooth LE scanning is no location setting the stand-in checks; kept for the request. */
        public Builder setNeedBle(boolean needBle) {
            this.needBle = needBle;
            return this;
        }

        public Builder addLocationRequest(LocationRequest request) {
            requests.add(request);
            return this;
        }

        public Builder setAlwaysShow(boolean alwaysShow) {
            this.alwaysShow = alwaysShow;
            return this;
        }

        /**
         * The builder stores needBle, but build drops it, so the built request carries only the
         * location requests and the always-show flag.
         */
        public LocationSettingsRequest build() {
            return new LocationSettingsRequest(requests, alwaysShow);
        }
    }
}
