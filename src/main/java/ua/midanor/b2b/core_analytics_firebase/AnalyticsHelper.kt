/*
 * Builds the app's analytics API: it creates the core analytics object, builds a Firebase observer
 * over the given SDK, and subscribes that observer so events reported through the returned API
 * reach Firebase.
 */
package ua.midanor.b2b.core_analytics_firebase

import ua.midanor.b2b.core_analytics.AnalyticsApi
import ua.midanor.b2b.core_analytics.base.CoreAnalyticsFactory
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseAnalyticsApi
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseAnalyticsObserverFactory
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

object AnalyticsHelper {

    fun create(firebase: FirebaseSDK): AnalyticsApi {
        val coreAnalyticsApi = CoreAnalyticsFactory.create()
        val firebaseApi: FirebaseAnalyticsApi = FirebaseAnalyticsObserverFactory.create(firebase)
        // Without this subscription the returned API would still accept events, but none would be
        // forwarded to Firebase.
        coreAnalyticsApi.analyticsObservable.addObserver(firebaseApi.analyticsObserver)
        return coreAnalyticsApi
    }
}
