/*
 * Defines this feature's Koin module: store factory, store, remote data source, and the view model
 * added by nativeDependencies.
 */
package ua.midanor.b2b.feature_write_to_us_kmm.di

import org.koin.core.qualifier.named
import org.koin.dsl.module
import ua.midanor.b2b.feature_write_to_us_kmm.data.WriteUsRemoteDataSourceImpl
import ua.midanor.b2b.feature_write_to_us_kmm.domain.WriteUsRemoteDataSource
import ua.midanor.b2b.feature_write_to_us_kmm.mvi.WriteToUsStore
import ua.midanor.b2b.feature_write_to_us_kmm.mvi.WriteToUsStoreFactory

val featureWriteToUsKmm = module {
    factory { WriteToUsStoreFactory(get(), get(), get(), get()) }
    // Both are factory-scoped, so each request builds a new factory and a new store.
    factory<WriteToUsStore> { get<WriteToUsStoreFactory>().create() }

    factory<WriteUsRemoteDataSource> {
        WriteUsRemoteDataSourceImpl(get(named("base_network_client")), get())
    }

    nativeDependencies()
}
