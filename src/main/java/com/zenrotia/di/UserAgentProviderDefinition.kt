/*
 * Builds a new UserAgentProviderImpl, exposed as UserAgentProvider, ignoring the scope and
 * parameters.
 */
package com.zenrotia.di

import com.zenrotia.di.network.UserAgentProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.midanor.b2b.core_network.providers.UserAgentProvider

val userAgentProviderDefinition: (Scope, ParametersHolder) -> UserAgentProvider = {_, _ ->
    UserAgentProviderImpl()
}
