/*
 * Registers the Koin definitions for the base package offer feature: the DTO mapper feeds the
 * repository, the repository and a company settings repository feed both the dialog use case and
 * the store factory, and stores are built per payload from that factory. Every definition is a
 * factory, so each lookup creates a new instance.
 */
package ua.midanor.b2b.feature.base_package.offer.di

import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ua.midanor.b2b.core_network.NetworkClient
import ua.midanor.b2b.feature.base_package.offer.data.BasePackageOfferRepositoryImpl
import ua.midanor.b2b.feature.base_package.offer.domain.BasePackageOfferRepository
import ua.midanor.b2b.feature.base_package.offer.domain.mapper.OfferInfoDtoToDomainMapper
import ua.midanor.b2b.feature.base_package.offer.mvi.BasePackageOfferFactory
import ua.midanor.b2b.feature.base_package.offer.mvi.BasePackageOfferStore
import ua.midanor.b2b.feature.base_package.offer.mvi.model.BasePackageOfferPayload
import ua.midanor.b2b.feature.base_package.offer.usecase.FetchBasePackageOfferDialogUseCase
import ua.midanor.b2b.feature.base_package.offer.usecase.FetchBasePackageOfferDialogUseCaseImpl

val featureFinanceDialogModule = module {

    factory {
        OfferInfoDtoToDomainMapper(
            dateFormatter = get(),
            languageCodeProvider = get()
        )
    }

    factory<BasePackageOfferRepository> {
        BasePackageOfferRepositoryImpl(
            client = get<NetworkClient>(named("base_network_client")),
            offerInfoMapper = get(),
        )
    }

    factory {
        FetchBasePackageOfferDialogUseCaseImpl(
            companySettingsRepository = get(),
            basePackageOfferRepository = get()
        )
    } bind FetchBasePackageOfferDialogUseCase::class

    factory {
        BasePackageOfferFactory(
            storeFactory = get(),
            basePackageOfferRepository = get(),
            companySettingsRepository = get()
        )
    }

    // Callers must pass the payload with parametersOf; each lookup creates a new factory and then
    // a new store for that payload.
    factory<BasePackageOfferStore> { (payload: BasePackageOfferPayload) ->
        get<BasePackageOfferFactory>().create(payload)
    }

    nativeDependencies()
}
