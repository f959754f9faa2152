/*
 * Registers the phone-verification graph in Koin, built in layers: a data source on the named base
 * network client, a repository that joins it with PowerPrefixRemoteDataSource, and the store
 * factory on top of the repository.
 */
package ua.midanor.b2b.kmm.feature.di

import org.koin.core.qualifier.named
import org.koin.dsl.module

import ua.midanor.b2b.core_network.NetworkClient
import ua.midanor.b2b.core.authorization.data.source.PowerPrefixRemoteDataSource
import ua.midanor.b2b.kmm.feature.data.repository.VerifyPhoneRepositoryImpl
import ua.midanor.b2b.kmm.feature.data.source.VerifyPhoneDataSource
import ua.midanor.b2b.kmm.feature.data.source.VerifyPhoneDataSourceImpl
import ua.midanor.b2b.kmm.feature.domain.VerifyPhoneRepository
import ua.midanor.b2b.kmm.feature.store.VerifyPhoneStoreFactory

val verifyPhoneModule = module {

    factory<VerifyPhoneDataSource> {
        // Koin resolves by type plus qualifier, so a NetworkClient must be registered under
        // exactly this name or get throws when the factory runs.
        VerifyPhoneDataSourceImpl(client = get<NetworkClient>(named("base_network_client")))
    }

    // Factory scope means each lookup builds a fresh repository and fresh dependencies.
    factory<VerifyPhoneRepository> {
        VerifyPhoneRepositoryImpl(
            verifyPhoneDataSource = get<VerifyPhoneDataSource>(),
            powerDataSource = get<PowerPrefixRemoteDataSource>()
        )
    }

    factory<VerifyPhoneStoreFactory> {
        VerifyPhoneStoreFactory(verifyPhoneRepository = get())
    }

    // Merges the extension's bindings, currently none, into this module.
    nativeDependencies()
}
