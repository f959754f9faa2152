/*
 * Builds the Koin module for the authorization feature, wiring the remote data source, the
 * repository and the login and password factories, then appending view-model definitions. Every
 * entry is a factory, so each lookup constructs a new instance.
 */
package ua.midanor.b2b.feature_authorization_kmm.di

import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ua.midanor.b2b.feature_authorization_kmm.data.repository.AuthRepositoryImpl
import ua.midanor.b2b.feature_authorization_kmm.data.source.AuthRemoteDataSource
import ua.midanor.b2b.feature_authorization_kmm.data.source.AuthRemoteDataSourceImpl
import ua.midanor.b2b.feature_authorization_kmm.domain.AuthRepository
import ua.midanor.b2b.feature_authorization_kmm.login.mvi.InputLoginFactory
import ua.midanor.b2b.feature_authorization_kmm.password.mvi.InputPasswordFactory

val authorizationKmm = module {
    factory<AuthRemoteDataSource> {
        // Resolution fails unless a client under this exact qualifier is loaded.
        AuthRemoteDataSourceImpl(client = get(named("base_network_client")))
    }

    factoryOf(::AuthRepositoryImpl) bind AuthRepository::class

    factoryOf(::InputLoginFactory)

    factoryOf(::InputPasswordFactory)

    nativeDependencies()
}
