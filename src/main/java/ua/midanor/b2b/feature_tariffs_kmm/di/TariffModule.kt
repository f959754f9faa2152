/*
 * Declares the Koin module for the tariff feature: each store comes from a factory that receives
 * the use case and analytics delegate, and the use case wraps the repository. Every binding here
 * is a factory, so each resolution builds a new instance.
 */
package ua.midanor.b2b.feature_tariffs_kmm.di

import com.arkivanov.mvikotlin.core.store.StoreFactory
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ua.midanor.b2b.core_kmm.DispatcherProvider
import ua.midanor.b2b.feature_tariffs_kmm.data.TariffRepositoryImpl
import ua.midanor.b2b.feature_tariffs_kmm.data.mapper.CurrentPackageInfoMapper
import ua.midanor.b2b.feature_tariffs_kmm.data.mapper.SpecialOfferMapper
import ua.midanor.b2b.feature_tariffs_kmm.data.mapper.TariffInfoMapper
import ua.midanor.b2b.feature_tariffs_kmm.domain.analytics.TariffAnalyticsDelegate
import ua.midanor.b2b.feature_tariffs_kmm.domain.analytics.TariffAnalyticsDelegateImpl
import ua.midanor.b2b.feature_tariffs_kmm.domain.repository.TariffRepository
import ua.midanor.b2b.feature_tariffs_kmm.domain.usecase.GetTariffInfoUseCase
import ua.midanor.b2b.feature_tariffs_kmm.domain.usecase.GetTariffInfoUseCaseImpl
import ua.midanor.b2b.feature_tariffs_kmm.main.mvi.TariffFactory
import ua.midanor.b2b.feature_tariffs_kmm.main.mvi.TariffStore
import ua.midanor.b2b.feature_tariffs_kmm.other.OtherTariffFactory
import ua.midanor.b2b.feature_tariffs_kmm.other.OtherTariffStore
import ua.midanor.b2b.feature_tariffs_kmm.other.presentation.OtherTariffPayload

val tariffModule = module {
    factory<TariffStore> { get<TariffFactory>().create() }
    // The payload is a resolution parameter, so callers must pass an OtherTariffPayload through
    // parametersOf when requesting this store.
    factory<OtherTariffStore> { (payload: OtherTariffPayload) -> get<OtherTariffFactory>().create(payload) }

    factory { TariffFactory(get<StoreFactory>(), get<DispatcherProvider>(), get<GetTariffInfoUseCase>(), get<TariffAnalyticsDelegate>()) }
    factory { OtherTariffFactory(get(), get<TariffAnalyticsDelegate>()) }

    // Untyped get() calls resolve by the constructor's parameter types, which must be bound in a
    // loaded module.
    factory { TariffInfoMapper(get(), get()) }
    factory { CurrentPackageInfoMapper(get(), get()) }
    factory { SpecialOfferMapper(get(), get()) }

    // The qualifier picks the client registered under that exact name; an unqualified client
    // binding would not match.
    factory<TariffRepository> { TariffRepositoryImpl(get(named("base_network_client")), get()) }

    factory<GetTariffInfoUseCase> { GetTariffInfoUseCaseImpl(get()) }

    factory<TariffAnalyticsDelegate> { TariffAnalyticsDelegateImpl(get()) }

    // Adds further bindings to this same module declaration.
    nativeDependencies()
}
