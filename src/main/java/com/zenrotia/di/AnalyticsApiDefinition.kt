/*
 * Koin definition that builds the AnalyticsApi through AnalyticsHelper.create, using the
 * FirebaseSDK resolved from the current scope.
 */
package com.zenrotia.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.midanor.b2b.core_analytics.AnalyticsApi
import ua.midanor.b2b.core_analytics_firebase.AnalyticsHelper
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

internal val analyticsApiDefinition: Scope.(ParametersHolder) -> AnalyticsApi = {
    AnalyticsHelper.create(get<FirebaseSDK>())
}
