/*
 * Looks up the BuildConfigProvider from the component's Koin scope on every invoke, using the
 * given qualifier and optional parameters. Being a Function0, it can be handed anywhere a deferred
 * supplier is expected.
 */
package com.zenrotia.ui.payments

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ua.midanor.b2b.core_kmm.commons.BuildConfigProvider

/**
 * The opt-in covers the Koin internal API that invoke calls.
 */
@OptIn(KoinInternalApi::class)
class BuildConfigLookup(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val function: (() -> ParametersHolder)?) : Function0<BuildConfigProvider> {

    override fun invoke(): BuildConfigProvider {
        // A null qualifier selects the unqualified definition.
        return callbacks.getKoinScope().get(BuildConfigProvider::class, qualifier, function)
    }
}
