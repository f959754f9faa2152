/*
 * Registers the orders feature's view models and string providers in a Koin module through an
 * extension on Module. Each view model is declared with factory, so every resolution builds a new
 * instance. Most take a runtime argument that the caller passes with parametersOf and that the
 * lambda destructures by position. The argument is either handed on to a store resolved from the
 * same container or given straight to the view model. String providers are declared with single,
 * so one instance is shared by every consumer.
 */
package ua.midanor.b2b.feature_orders_kmm.di

import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import ua.midanor.b2b.feature_orders_kmm.cancellation.reasons_list.models.OrderCancelReasonsPayload
import ua.midanor.b2b.feature_orders_kmm.cancellation.reasons_list.mvi.OrderCancelReasonsStore
import ua.midanor.b2b.feature_orders_kmm.cancellation.add_comment.models.OrderCancelCommentPayload
import ua.midanor.b2b.feature_orders_kmm.cancellation.add_comment.mvi.OrderCancelCommentStore
import ua.midanor.b2b.feature_orders_kmm.cancellation.steps.add_reason.AddReasonCommentViewModel
import ua.midanor.b2b.feature_orders_kmm.cancellation.steps.reasons_list.ReasonsListViewModel
import ua.midanor.b2b.feature_orders_kmm.client_orders_list.ClientOrdersListViewModel
import ua.midanor.b2b.feature_orders_kmm.client_orders_list.mvi.ClientOrdersListFactory
import ua.midanor.b2b.feature_orders_kmm.details.OrderDetailsStringProvider
import ua.midanor.b2b.feature_orders_kmm.details.OrderDetailsStringProviderImpl
import ua.midanor.b2b.feature_orders_kmm.details.OrderDetailsViewModel
import ua.midanor.b2b.feature_orders_kmm.details.presentation.models.OrderDetailsPayload
import ua.midanor.b2b.feature_orders_kmm.discount.OrderDiscountStringProvider
import ua.midanor.b2b.feature_orders_kmm.discount.OrderDiscountStringProviderIml
import ua.midanor.b2b.feature_orders_kmm.discount.OrderDiscountViewModel
import ua.midanor.b2b.feature_orders_kmm.discount.model.OrderDiscountPayload
import ua.midanor.b2b.feature_orders_kmm.discount.mvi.OrderDiscountStore
import ua.midanor.b2b.feature_orders_kmm.history.OrderHistoryViewModel
import ua.midanor.b2b.feature_orders_kmm.history.mvi.OrderHistoryStoreFactory
import ua.midanor.b2b.feature_orders_kmm.list.OrdersListStringProvider
import ua.midanor.b2b.feature_orders_kmm.list.OrdersListStringProviderImpl
import ua.midanor.b2b.feature_orders_kmm.list.OrdersListViewModel
import ua.midanor.b2b.feature_orders_kmm.list.mvi.OrdersListExecutorFactory
import ua.midanor.b2b.feature_orders_kmm.note.OrderNoteViewModel
import ua.midanor.b2b.feature_orders_kmm.note.model.OrderNotePayload
import ua.midanor.b2b.feature_orders_kmm.note.mvi.OrderNoteStoreFactory
import ua.midanor.b2b.feature_orders_kmm.requisites.SendRequisitesStringProvider
import ua.midanor.b2b.feature_orders_kmm.requisites.SendRequisitesStringProviderImpl
import ua.midanor.b2b.feature_orders_kmm.requisites.SendRequisitesViewModel
import ua.midanor.b2b.feature_orders_kmm.requisites.model.SendRequisitesPayload
import ua.midanor.b2b.feature_orders_kmm.requisites.mvi.SendRequisitesStore

/**
 * Has to be applied inside a module definition. Until it runs, none of these view models or
 * providers can be resolved.
 */
fun Module.nativeDependencies() {
    // The payload is passed again with parametersOf, so the store's own definition receives the
    // same object. A caller that resolves this view model without a payload parameter makes the
    // destructuring fail at resolution time.
    factory { (payload: OrderCancelReasonsPayload) -> ReasonsListViewModel(get<OrderCancelReasonsStore>(parameters = { parametersOf(payload) })) }
    factory { (payload: OrderCancelCommentPayload) -> AddReasonCommentViewModel(get<OrderCancelCommentStore>(parameters = { parametersOf(payload) })) }
    // The client id does not go through Koin here; it is passed straight to the factory's create
    // call.
    factory { (clientId: Long) -> ClientOrdersListViewModel(get<ClientOrdersListFactory>().create(clientId)) }
    factory { (payload: OrderDiscountPayload) -> OrderDiscountViewModel(get<OrderDiscountStore>(parameters = { parametersOf(payload) })) }
    // Takes no runtime parameters. The view model gets the executor factory itself, not a ready
    // store.
    factory {
        OrdersListViewModel(get<OrdersListExecutorFactory>())
    }
    // The order id is passed next to the store factory, so the view model builds its own store.
    factory { (orderId: Long) ->
        OrderHistoryViewModel(get<OrderHistoryStoreFactory>(), orderId)
    }
    factory { (payload: OrderNotePayload) -> OrderNoteViewModel(get<OrderNoteStoreFactory>(), payload) }
    // The store type is inferred from the constructor's parameter type, not named here.
    factory { (payload: OrderDetailsPayload) -> OrderDetailsViewModel(get(parameters = { parametersOf(payload) })) }
    factory { (payload: SendRequisitesPayload) -> SendRequisitesViewModel(get<SendRequisitesStore>(parameters = { parametersOf(payload) })) }
    // Binding to the interface type means consumers must ask for the interface, not the
    // implementation class.
    single<OrdersListStringProvider> { OrdersListStringProviderImpl(get()) }
    single<OrderDetailsStringProvider> { OrderDetailsStringProviderImpl(get()) }
    single<OrderDiscountStringProvider> { OrderDiscountStringProviderIml(get()) }
    single<SendRequisitesStringProvider> { SendRequisitesStringProviderImpl(get()) }
}
