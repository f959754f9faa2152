/*
 * Koin definition function that wraps the network client qualified as komora_network_client in the
 * KomoraApi implementation.
 */
package com.zenrotia.feature.chat.dependencies

import com.zenrotia.feature.chat.KomoraClientImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ua.midanor.b2b.core_network.NetworkClient
import ua.midanor.b2c.feature.chat.besida.data.network.komora.KomoraApi

internal object KomoraApiDefinition : (Scope, ParametersHolder) -> KomoraApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): KomoraApi {
        // The qualifier must match the name the client was registered under; an unqualified
        // NetworkClient binding would not be picked up here.
        val client: NetworkClient = scope.get(named("komora_network_client"))
        return KomoraClientImpl(client)
    }
}
