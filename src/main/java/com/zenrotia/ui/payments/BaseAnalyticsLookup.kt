/*
 * Resolves a BaseAnalytics instance from the Koin scope of an Android component each time it is
 * invoked. It passes along an optional qualifier and parameter supplier, and as a Function0 it can
 * serve as a lazy initializer.
 */
package com.zenrotia.ui.payments

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ua.midanor.b2b.core_analytics.base.BaseAnalytics

@OptIn(KoinInternalApi::class)
class BaseAnalyticsLookup(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val function: (() -> ParametersHolder)?) : Function0<BaseAnalytics> {

    override fun invoke(): BaseAnalytics {
        // Each call asks the scope again, so whether the same instance comes back depends on how
        // BaseAnalytics is defined in the Koin module.
        return callbacks.getKoinScope().get(BaseAnalytics::class, qualifier, function)
    }
}
