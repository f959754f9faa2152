/*
 * Declares the app's Koin modules, each grouping one feature's interactors, presenters and
 * helpers, either inline or through a builder or declaration kept elsewhere. All of them set
 * createdAtStart = false, so their singles are built only on first lookup. Interactors and shared
 * helpers are singles and presenters are factories, so each screen gets a new presenter over one
 * shared interactor. Because get() resolves when a definition runs, the module that declares a
 * dependency must be loaded before any definition that needs it is first requested.
 */
package com.zenrotia.di

import android.app.Application
import com.zenrotia.activitycallback.AdjustActivityCallback
import com.zenrotia.activitycallback.LocaleChangeActivityCallback
import com.zenrotia.domain.adjust.AdjustAnalyticSender
import com.zenrotia.domain.adjust.AdjustSessionParamsInitializer
import com.zenrotia.domain.interactor.account.AccountInteractor
import com.zenrotia.domain.interactor.opinions.ProductOpinionsInteractor
import com.zenrotia.ui.account.restore.main.RestorePasswordPresenter
import com.zenrotia.ui.account.restore.password.PasswordInputPresenter
import com.zenrotia.ui.account.restore.sms.SMSVerificationPhonePresenter
import com.zenrotia.ui.account.verifyphone.input.AccountPhonePresenter
import com.zenrotia.ui.account.verifyphone.verify.AccountInputSmsTokenPresenter
import com.zenrotia.ui.opinions.product.ProductOpinionsPresenter
import com.zenrotia.ui.opinions.product.complain.ProductComplainOpinionPresenter
import com.zenrotia.ui.opinions.product.details.ProductOpinionInfoPresenter
import com.zenrotia.ui.payments.PaymentsPresenter
import com.zenrotia.domain.interactor.payments.PaymentsInteractor
import com.zenrotia.ui.payments.cards.list.PaymentCardListPresenter
import com.zenrotia.ui.payments.invoice.InvoiceListPresenter
import com.zenrotia.ui.payments.payinvoice.payflow.SelectPayPresenter
import com.zenrotia.ui.payments.paymentphone.input.InputPhonePresenter
import com.zenrotia.ui.payments.paymentphone.verify.InputSmsCodePresenter
import com.zenrotia.ui.payments.regularpayment.RegularPaymentPresenter
import com.zenrotia.utils.PaymentSuccessNotifier
import com.zenrotia.utils.PaymentSuccessObserver
import com.zenrotia.utils.PaymentSuccessProvider
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.binds
import org.koin.dsl.module
import ua.midanor.b2b.core_analytics.AnalyticsApi

/**
 * Qualifier for the lifecycle callback list in activityCallbacksModule; lookups must pass
 * named(ACTIVITY_CALLBACKS), because the plain List type is not declared here.
 */
const val ACTIVITY_CALLBACKS = "activity_callbacks"

val databaseModule = module(createdAtStart = false, moduleDeclaration = databaseModuleDeclaration)

/**
 * NetworkModule, like the other builder calls below, receives the Module receiver (this) and adds
 * its definitions to it.
 */
val networkModule = module(createdAtStart = false) {
    NetworkModule(this)
}

val accountModule = module(createdAtStart = false) {
    // Each get() takes its type from the matching constructor parameter, so the calls follow
    // AccountInteractor's parameter order.
    single<AccountInteractor> { AccountInteractor(get(), get(), get()) }
    factory { AccountInputSmsTokenPresenter(get()) }
    factory { AccountPhonePresenter(get()) }
    factory { SMSVerificationPhonePresenter(get()) }
    factory { PasswordInputPresenter(get()) }
    factory { RestorePasswordPresenter(get()) }
}

val companyOpinionsModule = module(createdAtStart = false, moduleDeclaration = companyOpinionsModuleDeclaration)

val productOpinionsModule = module(createdAtStart = false) {
    single { ProductOpinionsInteractor(get(), get(), get()) }
    factory { ProductOpinionsPresenter(get()) }
    factory { ProductOpinionInfoPresenter(get()) }
    factory { ProductComplainOpinionPresenter(get()) }
}

val paymentsModule = module(createdAtStart = false) {
    // The definition receives the scope and the ParametersHolder (it), so callers can pass
    // parameters when they request a PaymentsPresenter.
    factory<PaymentsPresenter> { PaymentsPresenterDefinition(this, it) }
    single { PaymentsInteractor(get(), get(), get()) }
    factory { InvoiceListPresenter(get()) }
    factory { SelectPayPresenter(get()) }
    factory { PaymentCardListPresenter(get()) }
    factory { InputPhonePresenter(get()) }
    factory { InputSmsCodePresenter(get()) }
    factory { RegularPaymentPresenter(get()) }
    // Single, so the payment screens that notify and the ones that observe share one provider.
    single<PaymentSuccessProvider> { PaymentSuccessProviderDefinition(this, it) } binds arrayOf(
        PaymentSuccessNotifier::class,
        PaymentSuccessObserver::class
    )
}

val deliveryModule = module(createdAtStart = false) {
    DeliveryModuleDefinitions(this)
}

val ordersModule = module(createdAtStart = false) {
    OrdersModule(this)
}

// ------------------------------------ ANALYTICS ------------------------------------

val analyticsModule = module(createdAtStart = false) {
    analyticsModuleDeclaration()
    // qualifier = null registers each of these under its type alone; as factories they give a new
    // instance on every lookup, including a new sender with new handlers.
    factory<AnalyticsApi>(qualifier = null, definition = analyticsApiDefinition)
    factory<AdjustAnalyticSender>(qualifier = null, definition = adjustAnalyticSenderDefinition)
    factory<AdjustSessionParamsInitializer>(qualifier = null, definition = adjustSessionParamsInitializerDefinition)
}

val generalModule = module(createdAtStart = false) {
    GeneralModule(this)
}

val appUpdateModule = module(createdAtStart = false, moduleDeclaration = appUpdateModuleDeclaration)

val activityCallbacksModule = module(createdAtStart = false) {
    factoryOf(::LocaleChangeActivityCallback)
    // Only the Adjust callback is a single, so every requested list holds a new locale callback
    // but the same Adjust callback.
    singleOf(::AdjustActivityCallback)
    // The list is rebuilt on every lookup, always with the locale callback first and the Adjust
    // callback second.
    factory<List<Application.ActivityLifecycleCallbacks>>(qualifier = named(ACTIVITY_CALLBACKS)) {
        listOf(
            get<LocaleChangeActivityCallback>(),
            get<AdjustActivityCallback>()
        )
    }
}
