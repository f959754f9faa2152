/*
 * Builds the Koin module for the settings layer: remote and local data sources, repositories, use
 * cases, an authorization token provider and a spam-banner proxy, each bound to its interface so
 * callers resolve it by interface type. Koin fills the constructor arguments of the factoryOf and
 * singleOf entries from its graph, so every dependency they take must be declared here or in
 * another loaded module.
 */
package ua.midanor.b2b.core.settings.di

import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ua.midanor.b2b.core.settings.data.datasource.AppSettingsLocalDataSource
import ua.midanor.b2b.core.settings.data.datasource.AppSettingsLocalDataSourceImpl
import ua.midanor.b2b.core.settings.data.datasource.CompanySettingsLocalDataSource
import ua.midanor.b2b.core.settings.data.datasource.CompanySettingsLocalDataSourceImpl
import ua.midanor.b2b.core.settings.data.datasource.CompanySettingsRemoteDataSource
import ua.midanor.b2b.core.settings.data.datasource.FirebaseRemoteDataSource
import ua.midanor.b2b.core.settings.data.datasource.FirebaseRemoteDataSourceImpl
import ua.midanor.b2b.core.settings.data.datasource.TooltipsLocalDataSource
import ua.midanor.b2b.core.settings.data.datasource.TooltipsLocalDataSourceImpl
import ua.midanor.b2b.core.settings.data.models.CompanySettingsRemoteDataSourceImpl
import ua.midanor.b2b.core.settings.data.repository.AppSettingsRepositoryImpl
import ua.midanor.b2b.core.settings.data.repository.CompanySettingsRepositoryImpl
import ua.midanor.b2b.core.settings.domain.AppSettingsRepository
import ua.midanor.b2b.core.settings.domain.AuthorizationTokenProviderImpl
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core.settings.usecase.RegisterFcmTokenUseCase
import ua.midanor.b2b.core.settings.usecase.RegisterFcmTokenUseCaseImpl
import ua.midanor.b2b.core.settings.usecase.SwitchCompanyUseCase
import ua.midanor.b2b.core.settings.usecase.SwitchCompanyUseCaseImpl
import ua.midanor.b2b.core.settings.utils.chat.SpamBannerVisibilityProviderProxy
import ua.midanor.b2b.core.settings.utils.chat.SpamBannerVisibilityProviderProxyImpl
import ua.midanor.b2b.core_network.providers.AuthorizationTokenProvider

val coreSettingsKmmModules =
    module(createdAtStart = false){
        // Whatever nativeDependencies declares is added into this same module.
        nativeDependencies()

        single<FirebaseRemoteDataSource> {
            // The qualifier must match a definition registered under exactly this name; a missing
            // name fails only when this data source is first resolved.
            FirebaseRemoteDataSourceImpl(get(named("firebase_network_client")))
        }

        factory<CompanySettingsRemoteDataSource> {
            // This source takes a different named client from the Firebase source, so the two
            // clients are separate bindings.
            CompanySettingsRemoteDataSourceImpl(get(named("base_network_client")))
        }

        // singleOf keeps one shared instance for the Koin context, while each factoryOf entry
        // creates a new instance on every resolution.
        singleOf(::CompanySettingsLocalDataSourceImpl).bind<CompanySettingsLocalDataSource>()

        factoryOf(::AppSettingsLocalDataSourceImpl).bind<AppSettingsLocalDataSource>()

        factoryOf(::TooltipsLocalDataSourceImpl).bind<TooltipsLocalDataSource>()

        factoryOf(::CompanySettingsRepositoryImpl).bind<CompanySettingsRepository>()

        factoryOf(::AppSettingsRepositoryImpl).bind<AppSettingsRepository>()

        factoryOf(::SwitchCompanyUseCaseImpl).bind<SwitchCompanyUseCase>()

        factoryOf(::AuthorizationTokenProviderImpl).bind<AuthorizationTokenProvider>()

        //Use cases.
        singleOf(::RegisterFcmTokenUseCaseImpl).bind<RegisterFcmTokenUseCase>()

        // Each request gets a fresh proxy instance.
        factoryOf(::SpamBannerVisibilityProviderProxyImpl).bind<SpamBannerVisibilityProviderProxy>()
    }
