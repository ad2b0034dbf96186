// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigValue: one config value, no network.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    /**
     * Only asString here; Firebase's value has more.
     */
    String asString();
}
