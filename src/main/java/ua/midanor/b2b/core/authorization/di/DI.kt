/*
 * Registers a Koin module with one shared PowerPrefixRemoteDataSource, built on the NetworkClient
 * bound under the "base_network_client" qualifier.
 */
package ua.midanor.b2b.core.authorization.di

import org.koin.core.qualifier.named
import org.koin.dsl.module
import ua.midanor.b2b.core.authorization.data.source.PowerPrefixRemoteDataSource
import ua.midanor.b2b.core.authorization.data.source.PowerPrefixRemoteDataSourceImpl
import ua.midanor.b2b.core_network.NetworkClient

val coreAuthorizationModule = module {
    // Resolution fails unless a NetworkClient with that qualifier is registered elsewhere.
    single<PowerPrefixRemoteDataSource> {
        PowerPrefixRemoteDataSourceImpl(
            client = get<NetworkClient>(named("base_network_client"))
        )
    }
}
