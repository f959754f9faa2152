package com.zenrotia.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.midanor.b2b.core_analytics.AnalyticsApi
import ua.midanor.b2b.core_analytics.base.BaseAnalytics

/**
 * The analytics of a freshly built AnalyticsApi, whose events reach the Firebase observer.
 */
internal val baseAnalyticsDefinition: Scope.(ParametersHolder) -> BaseAnalytics = {
    get<AnalyticsApi>().analytics
}
