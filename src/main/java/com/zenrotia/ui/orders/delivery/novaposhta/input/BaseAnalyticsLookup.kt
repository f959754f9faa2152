package com.zenrotia.ui.orders.delivery.novaposhta.input

import android.content.ComponentCallbacks
import org.koin.core.annotation.KoinInternalApi

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ua.midanor.b2b.core_analytics.base.BaseAnalytics

/**
 * Resolves [BaseAnalytics] from the Koin scope of [callbacks].
 *
 * @param callbacks the component whose Koin scope is used
 * @param qualifier the instance qualifier
 * @param parameters (option) the qualifier parameters
 */
@OptIn(KoinInternalApi::class)
class BaseAnalyticsLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> BaseAnalytics {

    /**
     * Resolution runs on each call, not at construction, so no instance is cached here and the
     * scope must be available by then.
     */
    override fun invoke(): BaseAnalytics =
        callbacks.getKoinScope().get(BaseAnalytics::class, qualifier, parameters)

}
