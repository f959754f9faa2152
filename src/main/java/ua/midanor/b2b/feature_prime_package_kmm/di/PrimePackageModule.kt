/*
 * Wires the prime package feature into Koin. The data source gets the client named
 * "base_network_client", the store factory takes it, and the store comes from calling create on
 * that factory.
 */
package ua.midanor.b2b.feature_prime_package_kmm.di

import org.koin.core.qualifier.named
import org.koin.dsl.module
import ua.midanor.b2b.feature_prime_package_kmm.data.PrimePackageRemoteDataSourceImpl
import ua.midanor.b2b.feature_prime_package_kmm.domain.PrimePackageRemoteDataSource
import ua.midanor.b2b.feature_prime_package_kmm.mvi.PrimePackageStoreFactory

val primePackageModule = module {

    factory { PrimePackageStoreFactory(
        storeFactory = get(),
        dispatcherProvider = get(),
        remoteDataSource = get()
    ) }

    // Both entries are factories, so each store lookup builds a new PrimePackageStoreFactory and a
    // new store.
    factory { get<PrimePackageStoreFactory>().create() }

    factory<PrimePackageRemoteDataSource> {
        PrimePackageRemoteDataSourceImpl(
            client = get(named("base_network_client"))
        )
    }

    // Adds the view model registration to this same module.
    nativeDependencies()
}
