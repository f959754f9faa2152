/*
 * Builds the Firebase observer over one SDK, gives its event and property data sources that same
 * SDK, and returns it behind the public API interface.
 */
package ua.midanor.b2b.core_analytics_firebase.base

import ua.midanor.b2b.core_analytics.base.AnalyticsObserver
import ua.midanor.b2b.core_analytics.base.UserPropertiesObserver
import ua.midanor.b2b.core_analytics_firebase.FireBaseEventSenderDataSourceImpl
import ua.midanor.b2b.core_analytics_firebase.FirebaseAnalyticsObserver
import ua.midanor.b2b.core_analytics_firebase.FirebasePropertyDataSourceImpl
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

object FirebaseAnalyticsObserverFactory {

    fun create(sdk: FirebaseSDK): FirebaseAnalyticsApi = object : FirebaseAnalyticsApi {

        // A single instance serves both roles, so events and properties share the same SDK and
        // data sources.
        val firebaseAnalytics = FirebaseAnalyticsObserver(
            eventSenderDataSource = FireBaseEventSenderDataSourceImpl(sdk),
            propertyDataSource = FirebasePropertyDataSourceImpl(sdk),
        )

        // Both properties refer to the same object and are typed as interfaces, so the internal
        // class is not exposed.
        override val analyticsObserver: AnalyticsObserver = firebaseAnalytics

        override val userPropertyObserver: UserPropertiesObserver = firebaseAnalytics
    }
}
