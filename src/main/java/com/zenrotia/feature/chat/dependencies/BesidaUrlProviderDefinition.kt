/*
 * Koin definition function that builds the chat URL provider, which needs nothing from the scope.
 */
package com.zenrotia.feature.chat.dependencies

import com.zenrotia.feature.chat.dependencies.providers.BesidaUrlProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.midanor.b2c.feature.chat.besida.data.BesidaUrlProvider

internal object BesidaUrlProviderDefinition : (Scope, ParametersHolder) -> BesidaUrlProvider {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BesidaUrlProvider {
        // A new instance is built each time Koin runs this definition, and the parameters are
        // never read.
        return BesidaUrlProviderImpl()
    }
}
