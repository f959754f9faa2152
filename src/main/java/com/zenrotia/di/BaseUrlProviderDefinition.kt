/*
 * Builds a new BaseUrlProviderImpl on each call and ignores the scope and parameters it is given.
 */
package com.zenrotia.di

import com.zenrotia.di.network.BaseUrlProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.midanor.b2b.core_network.interceptor.BaseUrlProvider

val baseUrlProviderDefinition: (Scope, ParametersHolder) -> BaseUrlProvider = {_, _ ->
    BaseUrlProviderImpl()
}
