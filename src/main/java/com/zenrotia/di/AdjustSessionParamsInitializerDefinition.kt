/*
 * Koin definition that creates an AdjustSessionParamsInitializer from the scope's
 * CompanySettingsRepository and the Android context, so Koin must be started with an Android
 * context.
 */
package com.zenrotia.di

import com.zenrotia.domain.adjust.AdjustSessionParamsInitializer
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository

internal val adjustSessionParamsInitializerDefinition: Scope.(ParametersHolder) -> AdjustSessionParamsInitializer = {
    AdjustSessionParamsInitializer(
        get<CompanySettingsRepository>(),
        androidContext()
    )
}
