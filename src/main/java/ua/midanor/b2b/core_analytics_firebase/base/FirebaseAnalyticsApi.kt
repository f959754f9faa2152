/*
 * Exposes the two Firebase observer roles, for events and for user properties, to outside callers.
 */
package ua.midanor.b2b.core_analytics_firebase.base

import ua.midanor.b2b.core_analytics.base.AnalyticsObserver
import ua.midanor.b2b.core_analytics.base.UserPropertiesObserver

interface FirebaseAnalyticsApi {

    val analyticsObserver: AnalyticsObserver

    val userPropertyObserver: UserPropertiesObserver
}
