package com.zenrotia.ui.payments

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ua.midanor.b2b.core_kmm.commons.BuildConfigProvider

/**
 * Resolves BuildConfigProvider from the component's Koin scope only when invoked, so it can back
 * lazy.
 */
@OptIn(KoinInternalApi::class)
class BuildConfigLookup(callbacks: ComponentCallbacks, qualifier: Qualifier?, function: (() -> ParametersHolder)?) : Function0<BuildConfigProvider> {

    private val callbacks_BuildConfigProvider = callbacks

    private val qualifier_BuildConfigProvider = qualifier

    private val function_BuildConfigProvider = function

    override fun invoke(): BuildConfigProvider {
        // The stored qualifier and parameter function are reused unchanged on every resolution.
        return callbacks_BuildConfigProvider.getKoinScope().get(BuildConfigProvider::class, qualifier_BuildConfigProvider, function_BuildConfigProvider)
    }
}
