/*
 * Has the same BaseUrlProvider type as baseUrlProviderDefinition but builds a
 * HansoloUrlProviderImpl instead, ignoring both arguments.
 */
package com.zenrotia.di

import com.zenrotia.di.network.HansoloUrlProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.midanor.b2b.core_network.interceptor.BaseUrlProvider

val hansoloUrlProviderDefinition: (Scope, ParametersHolder) -> BaseUrlProvider = {_, _ ->
    HansoloUrlProviderImpl()
}
