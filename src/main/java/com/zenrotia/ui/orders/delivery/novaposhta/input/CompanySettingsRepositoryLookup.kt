package com.zenrotia.ui.orders.delivery.novaposhta.input

import android.content.ComponentCallbacks
import org.koin.core.annotation.KoinInternalApi

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository

/**
 * Resolves [CompanySettingsRepository] from the Koin scope of [callbacks].
 *
 * @param callbacks the component whose Koin scope is used
 * @param qualifier the instance qualifier
 * @param parameters (option) the qualifier parameters
 */
@OptIn(KoinInternalApi::class)
class CompanySettingsRepositoryLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> CompanySettingsRepository {

    /**
     * Looked up in the component's Koin scope at call time; a null qualifier selects the
     * unqualified definition.
     */
    override fun invoke(): CompanySettingsRepository =
        callbacks.getKoinScope().get(CompanySettingsRepository::class, qualifier, parameters)

}
