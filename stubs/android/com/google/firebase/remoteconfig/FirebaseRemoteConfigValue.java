/*
 * Stand-in for Firebase Remote Config's value type (com.google.firebase:firebase-config is not served here).
 * Only the member the app calls: where the value came from.
 */
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    int getSource();
}
