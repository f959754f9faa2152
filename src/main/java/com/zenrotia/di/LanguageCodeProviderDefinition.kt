/*
 * Builds a new LanguageCodeProviderImpl and is typed by that concrete class rather than an
 * interface.
 */
package com.zenrotia.di

import com.zenrotia.di.network.LanguageCodeProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val languageCodeProviderDefinition: (Scope, ParametersHolder) -> LanguageCodeProviderImpl = { _, _ ->
    LanguageCodeProviderImpl()
}
