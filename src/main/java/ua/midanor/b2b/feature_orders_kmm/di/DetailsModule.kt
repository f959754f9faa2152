/*
 * Registers Koin definitions for the order details feature: its store, the note store factory, the
 * send-requisites store, a mapper and two analytics delegates. Every definition is a factory, so
 * each resolution builds a new instance. Both store definitions take a payload as a Koin parameter
 * and pass it to their store factory's create method.
 */
package ua.midanor.b2b.feature_orders_kmm.di

import com.arkivanov.mvikotlin.core.store.Store
import org.koin.dsl.bind
import org.koin.dsl.module
import ua.midanor.b2b.feature_orders_kmm.details.analytics.OrderDetailsAnalyticsDelegate
import ua.midanor.b2b.feature_orders_kmm.details.analytics.OrderDetailsAnalyticsDelegateImpl
import ua.midanor.b2b.feature_orders_kmm.details.presentation.models.OrderDetailsPayload
import ua.midanor.b2b.feature_orders_kmm.details.store.OrderDetailsLabel
import ua.midanor.b2b.feature_orders_kmm.details.store.OrderDetailsStoreFactory
import ua.midanor.b2b.feature_orders_kmm.details.view.OrderDetailsViewEvent
import ua.midanor.b2b.feature_orders_kmm.details.view.OrderDetailsViewState
import ua.midanor.b2b.feature_orders_kmm.mapper.OrderDetailsMapper
import ua.midanor.b2b.feature_orders_kmm.note.mvi.OrderNoteStoreFactory
import ua.midanor.b2b.feature_orders_kmm.requisites.analytics.OrderSendRequisitesAnalyticsDelegate
import ua.midanor.b2b.feature_orders_kmm.requisites.analytics.OrderSendRequisitesAnalyticsDelegateImpl
import ua.midanor.b2b.feature_orders_kmm.requisites.model.SendRequisitesPayload
import ua.midanor.b2b.feature_orders_kmm.requisites.mvi.SendRequisitesFactory
import ua.midanor.b2b.feature_orders_kmm.requisites.mvi.SendRequisitesStore

val orderDetailsModule = module(createdAtStart = false) {
    // Callers must pass an OrderDetailsPayload through parametersOf, and the lambda reads it as
    // the first parameter.
    factory<Store<OrderDetailsViewEvent, OrderDetailsViewState, OrderDetailsLabel>> { (payload: OrderDetailsPayload) ->
        get<OrderDetailsStoreFactory>().create(payload)
    }

    factory {
        // The ten get() calls are positional, so their count and order must match the constructor;
        // each type is inferred from its parameter slot.
        OrderDetailsStoreFactory(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    factory {
        OrderDetailsMapper(
            dateFormatter = get(),
            languageCodeProvider = get(),
            buildConfigProvider = get()
        )
    }

    factory {
        OrderNoteStoreFactory(
            storeFactory = get(),
            repository = get()
        )
    }

    // bind lets callers request the delegate interface and receive this implementation.
    factory { OrderDetailsAnalyticsDelegateImpl(get(), get()) } bind OrderDetailsAnalyticsDelegate::class

    factory { OrderSendRequisitesAnalyticsDelegateImpl(get(), get()) } bind OrderSendRequisitesAnalyticsDelegate::class

    factory {
        SendRequisitesFactory(
            storeFactory = get(),
            companySettingsRepository = get(),
            clientsRepository = get(),
            dispatcherProvider = get(),
            stringProvider = get(),
            analyticsDelegate = get()
        )
    }

    // Works like the order details store, except that the first parameter must be a
    // SendRequisitesPayload.
    factory<SendRequisitesStore> { (payload: SendRequisitesPayload) ->
        get<SendRequisitesFactory>().create(payload)
    }
}
