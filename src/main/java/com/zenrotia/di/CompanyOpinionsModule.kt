package com.zenrotia.di

import com.zenrotia.domain.interactor.opinions.CompanyOpinionsInteractor
import com.zenrotia.domain.interactor.opinions.UploadFilesInteractor
import com.zenrotia.ui.opinions.company.CompanyOpinionsPresenter
import com.zenrotia.ui.opinions.company.details.CompanyOpinionInfoPresenter
import com.zenrotia.ui.opinions.company.dispute.DisputeOpinionPresenter
import com.zenrotia.ui.opinions.company.resolve.ResolveOpinionPresenter
import org.koin.core.module.Module

/**
 * Interactors are singles shared by every presenter, while each presenter is a factory and is
 * rebuilt per request; their arguments are resolved by type.
 */
internal val companyOpinionsModuleDeclaration: Module.() -> Unit = {
    single { CompanyOpinionsInteractor(get(), get(), get()) }
    single { UploadFilesInteractor(get(), get(), get()) }

    factory { DisputeOpinionPresenter(get(), get()) }
    factory { ResolveOpinionPresenter(get()) }
    factory { CompanyOpinionInfoPresenter(get()) }
    factory { CompanyOpinionsPresenter(get()) }
}
