/*
 * Registers the settings feature's Koin bindings, chaining the network client qualified
 * "base_network_client" into the remote data source, then into the repository, while each store
 * comes from its own factory. Every factory binding here builds a new instance on each request, so
 * stores are never shared.
 */
package ua.midanor.b2b.feature.settings.di

import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ua.midanor.b2b.core_network.NetworkClient
import ua.midanor.b2b.feature.settings.delete_account.DeleteAccountFactory
import ua.midanor.b2b.feature.settings.delete_account.DeleteAccountStore
import ua.midanor.b2b.feature.settings.main.mvi.SettingsFactory
import ua.midanor.b2b.feature.settings.main.mvi.SettingsStore
import ua.midanor.b2b.feature.settings.phone.mvi.PhoneFactory
import ua.midanor.b2b.feature.settings.phone.mvi.PhoneStore
import ua.midanor.b2b.feature.settings.phone.presentation.PhonePayload
import ua.midanor.b2b.feature.settings.repository.SettingsRepository
import ua.midanor.b2b.feature.settings.repository.SettingsRepositoryImpl
import ua.midanor.b2b.feature.settings.source.SettingsRemoteDataSource
import ua.midanor.b2b.feature.settings.source.SettingsRemoteDataSourceImpl

val settingsModule = module {
    factory<SettingsRemoteDataSource> {
        SettingsRemoteDataSourceImpl(get<NetworkClient>(named("base_network_client")))
    }
    factory<SettingsRepository> { SettingsRepositoryImpl(get()) }

    factoryOf(::SettingsFactory)
    factory<SettingsStore> { get<SettingsFactory>().create() }

    factoryOf(::PhoneFactory)
    // Callers must pass a PhonePayload as a resolution parameter; resolving PhoneStore without one
    // fails the destructuring.
    factory<PhoneStore> { (payload: PhonePayload) -> get<PhoneFactory>().create(payload) }

    factoryOf(::DeleteAccountFactory)
    factory<DeleteAccountStore> { get<DeleteAccountFactory>().create() }

    nativeDependencies()
}
