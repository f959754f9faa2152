/*
 * Resolves AppSettingsRepository lazily from the Koin scope of the given component callbacks,
 * passing the optional qualifier and parameters through to the lookup.
 */
package com.zenrotia.ui.goods.product

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ua.midanor.b2b.core.settings.domain.AppSettingsRepository

@OptIn(KoinInternalApi::class)
internal class AppSettingsRepositoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> AppSettingsRepository {
    /**
     * The lookup runs on every call, not at construction, so the component's scope must be
     * available whenever this is invoked.
     */
    override fun invoke(): AppSettingsRepository = callbacks.getKoinScope()
        .get(AppSettingsRepository::class, qualifier, parameters)
}
