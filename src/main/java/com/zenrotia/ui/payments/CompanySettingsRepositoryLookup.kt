/*
 * Fetches the CompanySettingsRepository from the Koin scope of the supplied component when
 * invoked. This defers resolution until the value is first needed, rather than doing it at
 * construction.
 */
package com.zenrotia.ui.payments

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository

@OptIn(KoinInternalApi::class)
class CompanySettingsRepositoryLookup(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val function: (() -> ParametersHolder)?) : Function0<CompanySettingsRepository> {

    override fun invoke(): CompanySettingsRepository {
        // Resolution happens against whatever scope the component exposes at call time. If nothing
        // matching the type and qualifier is registered there, the call fails.
        return callbacks.getKoinScope().get(CompanySettingsRepository::class, qualifier, function)
    }
}
