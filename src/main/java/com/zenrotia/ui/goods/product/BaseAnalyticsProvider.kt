/*
 * Resolves BaseAnalytics lazily from the Koin scope of the given component callbacks, passing the
 * optional qualifier and parameters through unchanged.
 */
package com.zenrotia.ui.goods.product

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ua.midanor.b2b.core_analytics.base.BaseAnalytics

/**
 * The opt-in is needed because getKoinScope is marked KoinInternalApi; without it the call would
 * not compile cleanly.
 */
@OptIn(KoinInternalApi::class)
internal class BaseAnalyticsProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> BaseAnalytics {
    override fun invoke(): BaseAnalytics = callbacks.getKoinScope()
        .get(BaseAnalytics::class, qualifier, parameters)
}
