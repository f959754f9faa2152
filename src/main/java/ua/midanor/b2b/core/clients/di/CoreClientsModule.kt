/*
 * Registers the clients data source and repository in Koin as singletons, with the data source
 * built on the named base network client.
 */
package ua.midanor.b2b.core.clients.di

import org.koin.core.qualifier.named
import org.koin.dsl.module
import ua.midanor.b2b.core.clients.data.repository.ClientsRepositoryImpl
import ua.midanor.b2b.core.clients.data.source.ClientsRemoteDataSource
import ua.midanor.b2b.core.clients.data.source.ClientsRemoteDataSourceImpl
import ua.midanor.b2b.core.clients.domain.repository.ClientsRepository
import ua.midanor.b2b.core_network.NetworkClient

val coreClientsModule = module {

    single<ClientsRemoteDataSource> {
        ClientsRemoteDataSourceImpl(get<NetworkClient>(named("base_network_client")))
    }

    single<ClientsRepository> {
        // Koin resolves both arguments from the constructor's parameter types.
        ClientsRepositoryImpl(get(), get())
    }

}
