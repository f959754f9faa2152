/*
 * Resolves CompanySettingsRepository lazily from the Koin scope of the given component callbacks,
 * forwarding the optional qualifier and parameters.
 */
package com.zenrotia.ui.goods.product

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository

@OptIn(KoinInternalApi::class)
internal class CompanySettingsRepositoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> CompanySettingsRepository {
    /**
     * The scope is fetched and queried again on each call, so the component must still have a
     * scope when this runs.
     */
    override fun invoke(): CompanySettingsRepository = callbacks.getKoinScope()
        .get(CompanySettingsRepository::class, qualifier, parameters)
}
