/*
 * Koin definition function that builds the chat router from two services already registered in the
 * scope.
 */
package com.zenrotia.feature.chat.dependencies

import com.zenrotia.feature.chat.dependencies.navigation.ChatRouterImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.midanor.b2b.core_feature_flags.interfaces.FeatureToggle
import ua.midanor.b2b.feature.clients.navigation.ClientsLauncher
import ua.midanor.b2c.feature.chat.di.ChatRouter

internal object ChatRouterDefinition : (Scope, ParametersHolder) -> ChatRouter {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChatRouter {
        // Both lookups happen when the router is created, so a missing ClientsLauncher or
        // FeatureToggle binding makes Koin fail here rather than later.
        return ChatRouterImpl(scope.get<ClientsLauncher>(), scope.get<FeatureToggle>())
    }
}
