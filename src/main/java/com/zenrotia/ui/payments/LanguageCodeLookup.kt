/*
 * Resolves the LanguageCodeProvider from the Koin scope of an Android component on each invoke. It
 * forwards the optional qualifier and parameter supplier.
 */
package com.zenrotia.ui.payments

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ua.midanor.b2b.core_kmm.commons.LanguageCodeProvider

@OptIn(KoinInternalApi::class)
class LanguageCodeLookup(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val function: (() -> ParametersHolder)?) : Function0<LanguageCodeProvider> {

    override fun invoke(): LanguageCodeProvider {
        // A fresh lookup runs per call, and the scope decides whether the instance is shared.
        return callbacks.getKoinScope().get(LanguageCodeProvider::class, qualifier, function)
    }
}
