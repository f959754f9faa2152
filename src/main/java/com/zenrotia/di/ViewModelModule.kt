/*
 * Registers view model constructors in a Koin module, where each request builds a new instance.
 * Parametered entries take values from the caller, destructured in the order they were passed. The
 * others resolve every constructor argument from the container by the parameter's type. Entries
 * that use androidContext need Koin started with an Android context.
 */
package com.zenrotia.di

import android.app.Application
import com.zenrotia.ui.account.packages.AddCardViewModel
import com.zenrotia.ui.account.verifyphone.v2.InputPhoneViewModel
import com.zenrotia.ui.imagesPreview.ImagesPreviewActivity
import com.zenrotia.ui.imagesPreview.ImagesPreviewViewModel
import com.zenrotia.ui.main.MainViewModel
import com.zenrotia.ui.orders.payment.OrderPaymentViewModel
import com.zenrotia.ui.payWay.container.PayViewModel
import com.zenrotia.ui.settings.delete_account.DeleteAccountViewModel
import com.zenrotia.ui.shop.ShopViewModel
import com.zenrotia.ui.splash.SplashViewModel
import com.zenrotia.ui.statistic.StatisticPromViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.kmm.feature.store.VerifyPhoneStoreFactory

val viewModelModule = module {
    /**
     * With arguments
     * */
    factory { (firstId: Long, secondId: Long) -> OrderPaymentViewModel(get(), firstId, secondId) }
    // The caller must pass the payload; nothing here comes from the container.
    factory { (payload: ImagesPreviewActivity.Payload) -> ImagesPreviewViewModel(payload) }
    factory { (phone: String) -> InputPhoneViewModel(get<VerifyPhoneStoreFactory>(), phone) }

    /**
     * Without arguments
     * */
    factory { SplashViewModel(companySettingsRepository = get()) }
    // The application context is cast to Application to fill a constructor parameter of that type.
    factory {
        StatisticPromViewModel(get(), get(), get(), androidContext().applicationContext as Application, get<CompanySettingsRepository>())
    }

    factory { DeleteAccountViewModel(get()) }

    factory { PayViewModel(get(), get()) }

    factory { AddCardViewModel(get()) }

    factory {
        // Each get() infers its type from the constructor parameter at that position.
        MainViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            androidContext().applicationContext as Application,
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }

    // The named argument keeps this binding tied to that parameter.
    factory { ShopViewModel(shopStoreFactory = get()) }
}
