/*
 * Assembles the prime package store from MVIKotlin parts: an empty starting State, an executor
 * built from the dispatcher provider and remote data source, a bootstrapper and a reducer.
 */
package ua.midanor.b2b.feature_prime_package_kmm.mvi

import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory

import ua.midanor.b2b.core_kmm.DispatcherProvider
import ua.midanor.b2b.feature_prime_package_kmm.domain.PrimePackageRemoteDataSource
import ua.midanor.b2b.feature_prime_package_kmm.store.PrimePackageStore

class PrimePackageStoreFactory(
    private val storeFactory: StoreFactory,
    private val dispatcherProvider: DispatcherProvider,
    private val remoteDataSource: PrimePackageRemoteDataSource
) {

    fun create(): PrimePackageStore =
        object : PrimePackageStore,
            Store<PrimePackageStore.Intent, PrimePackageStore.State, PrimePackageStore.Label> by storeFactory.create(
                name = PrimePackageStore::class.simpleName,
                initialState = PrimePackageStore.State(),
                executorFactory = { PrimePackageExecutor(dispatcherProvider, remoteDataSource) },
                bootstrapper = SimpleBootstrapper(PrimePackageStore.Action.LoadPackage),
                reducer = PrimePackageReducer()
            ) {}
}
