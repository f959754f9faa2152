/*
 * Koin definition function that builds the chat localization provider from the Android context and
 * the language code provider registered in the scope.
 */
package com.zenrotia.feature.chat.dependencies

import com.zenrotia.feature.chat.dependencies.providers.MessagingLocalizationProviderImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.midanor.b2b.core_kmm.commons.LanguageCodeProvider
import ua.midanor.b2c.feature.chat.LocalizationProvider

internal object LocalizationProviderDefinition : (Scope, ParametersHolder) -> LocalizationProvider {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LocalizationProvider {
        // Named arguments keep the context and language code provider matched to their parameters;
        // both are resolved when this definition runs.
        return MessagingLocalizationProviderImpl(
            context = scope.androidContext(),
            languageCodeProvider = scope.get<LanguageCodeProvider>()
        )
    }
}
