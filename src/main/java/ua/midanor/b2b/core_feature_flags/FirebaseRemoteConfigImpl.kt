/*
 * Adapts the Firebase Remote Config singleton to RemoteConfig, fetching it lazily on first use.
 * Boolean reads check contains first, so unknown keys yield the caller's default.
 */
package ua.midanor.b2b.core_feature_flags

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class FirebaseRemoteConfigImpl : RemoteConfig {
    private val firebaseRemoteConfig by lazy {
        FirebaseRemoteConfig.getInstance()
    }

    override fun getBooleanOrDefault(key: String, defaultValue: Boolean): Boolean {
        return if (contains(key)) {
            firebaseRemoteConfig.getBoolean(key)
        } else {
            defaultValue
        }
    }

    override fun getKeysByPrefix(prefix: String): Set<String> {
        return firebaseRemoteConfig.getKeysByPrefix(prefix)
    }

    override fun getString(key: String): String {
        return firebaseRemoteConfig.getString(key)
    }

    override fun contains(key: String): Boolean {
        // A static source means neither fetched values nor in-app defaults define the key.
        return firebaseRemoteConfig.getValue(key).source != FirebaseRemoteConfig.VALUE_SOURCE_STATIC
    }
}
