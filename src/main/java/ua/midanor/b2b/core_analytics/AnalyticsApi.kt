/*
 * Groups three views of the analytics hub: one sends events and sets properties, one registers
 * event observers, and one registers property observers. CoreAnalyticsFactory backs all three with
 * the same object.
 */
package ua.midanor.b2b.core_analytics

import ua.midanor.b2b.core_analytics.base.AnalyticsObservable
import ua.midanor.b2b.core_analytics.base.BaseAnalytics
import ua.midanor.b2b.core_analytics.base.UserPropertiesObservable

interface AnalyticsApi {

    val analytics: BaseAnalytics

    val analyticsObservable: AnalyticsObservable

    val propertyObservable: UserPropertiesObservable
}
