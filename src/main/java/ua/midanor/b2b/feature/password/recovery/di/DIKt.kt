/*
 * Declares the password-recovery Koin module: a remote data source built on a named network
 * client, a repository bound to its interface and three screen factories, then calls
 * nativeDependencies() inside the same module.
 */
package ua.midanor.b2b.feature.password.recovery.di

import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ua.midanor.b2b.core_network.NetworkClient
import ua.midanor.b2b.feature.password.recovery.company_list.mvi.CompanyListFactory
import ua.midanor.b2b.feature.password.recovery.create_password.mvi.CreatePasswordFactory
import ua.midanor.b2b.feature.password.recovery.data.repository.PassRecoveryRepositoryImpl
import ua.midanor.b2b.feature.password.recovery.data.source.PassRecoveryRemoteDataSource
import ua.midanor.b2b.feature.password.recovery.data.source.PassRecoveryRemoteDataSourceImpl
import ua.midanor.b2b.feature.password.recovery.domain.PassRecoveryRepository
import ua.midanor.b2b.feature.password.recovery.phone.mvi.InputPhoneFactory

val passRecoveryKmm = module {
    factory<PassRecoveryRemoteDataSource> {
        // Resolution fails unless a NetworkClient is registered under this exact qualifier.
        PassRecoveryRemoteDataSourceImpl(get<NetworkClient>(named("base_network_client")))
    }
    // Constructor arguments come from the graph, and bind makes the instance resolvable as
    // PassRecoveryRepository.
    factoryOf(::PassRecoveryRepositoryImpl).bind<PassRecoveryRepository>()

    factoryOf(::InputPhoneFactory)
    factoryOf(::CompanyListFactory)
    factoryOf(::CreatePasswordFactory)

    nativeDependencies()
}
