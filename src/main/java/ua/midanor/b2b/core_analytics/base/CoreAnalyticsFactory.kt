/*
 * Builds an AnalyticsApi whose three properties all point at one new PromAnalyticsImpl. Events
 * sent through analytics therefore reach observers added through analyticsObservable. Each create
 * call makes a separate hub.
 */
package ua.midanor.b2b.core_analytics.base

import ua.midanor.b2b.core_analytics.AnalyticsApi

object CoreAnalyticsFactory {

    fun create(): AnalyticsApi = object : AnalyticsApi {

        val analyticsImpl = PromAnalyticsImpl()

        override val analytics: BaseAnalytics = analyticsImpl

        override val analyticsObservable: AnalyticsObservable = analyticsImpl

        override val propertyObservable: UserPropertiesObservable = analyticsImpl
    }
}
