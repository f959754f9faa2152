package ua.midanor.b2b.core_analytics_firebase.platform

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The calls the event and property senders make on Firebase Analytics.
 */
class FirebaseSDK(private val firebaseAnalytics: FirebaseAnalytics) {

    /**
     * Logs one event. Null parameters are left out; numbers go as long or double, booleans as 1/0,
     * anything else as its text.
     */
    fun log(name: String, params: Map<String, Any?>?) {
        val bundle = params?.let { map ->
            Bundle().apply {
                map.forEach { (key, value) ->
                    when (value) {
                        null -> Unit
                        is String -> putString(key, value)
                        is Int -> putLong(key, value.toLong())
                        is Long -> putLong(key, value)
                        is Float -> putDouble(key, value.toDouble())
                        is Double -> putDouble(key, value)
                        is Boolean -> putLong(key, if (value) 1L else 0L)
                        else -> putString(key, value.toString())
                    }
                }
            }
        }
        firebaseAnalytics.logEvent(name, bundle)
    }

    fun setUserProperty(name: String, value: String?) {
        firebaseAnalytics.setUserProperty(name, value)
    }

    fun setUserId(id: String?) {
        firebaseAnalytics.setUserId(id)
    }
}
