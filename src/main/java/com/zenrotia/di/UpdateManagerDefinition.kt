/*
 * Builds an UpdateManagerImpl from an Activity passed in as an injection parameter, plus the
 * FeatureToggle and AppSettingsRepository resolved from the scope.
 */
package com.zenrotia.di

import android.app.Activity
import com.zenrotia.ui.appupdate.UpdateManager
import com.zenrotia.ui.appupdate.UpdateManagerImpl
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName
import ua.midanor.b2b.core.settings.domain.AppSettingsRepository
import ua.midanor.b2b.core_feature_flags.interfaces.FeatureToggle

/**
 * The Activity is read only from the parameters, so callers must pass it through parametersOf;
 * without it a DefinitionParameterException is thrown before construction.
 */
internal val updateManagerDefinition: Scope.(ParametersHolder) -> UpdateManager = { params ->
    UpdateManagerImpl(
        params.getOrNull<Activity>()
            ?: throw DefinitionParameterException("No value found for type '${Activity::class.getFullName()}'"),
        get<FeatureToggle>(),
        get<AppSettingsRepository>()
    )
}
