/*
 * Drives the order details screen, both for viewing an existing order and for building a new one,
 * by turning store actions and view events into reducer messages and one-off labels. Server calls
 * run in coroutines on the executor scope, and their results are mapped into OrderDetailsDomain
 * before they are dispatched; failures become Error labels or Error messages. Besides the store
 * state, the executor keeps its own mutable request body that edits build up, so SaveOrderClicked
 * sends whatever the earlier client, product, delivery, note and payment events put there. Changes
 * to an order are reported through updatedOrderIdProvider, and tooltip progress is saved in
 * ordersRepository.
 */
package ua.midanor.b2b.feature_orders_kmm.details

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.midanor.b2b.core.clients.domain.repository.ClientsRepository
import ua.midanor.b2b.core_analytics.events.OrderDetailsChangeProductQuantityEvent
import ua.midanor.b2b.core_kmm.DispatcherProvider
import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.core_kmm.ext.doubleFromString
import ua.midanor.b2b.core_kmm.ext.stringDecimal
import ua.midanor.b2b.core_network.domain.DomainError
import ua.midanor.b2b.core_network.mapper.mapNetworkErrorToDomainError
import ua.midanor.b2b.feature_orders_kmm.cancellation.reasons_list.models.OrderCancelReasonsPayload
import ua.midanor.b2b.feature_orders_kmm.details.analytics.OrderDetailsAnalyticsDelegate
import ua.midanor.b2b.feature_orders_kmm.details.store.OrderDetailsLabel
import ua.midanor.b2b.feature_orders_kmm.details.store.OrderDetailsStoreAction
import ua.midanor.b2b.feature_orders_kmm.details.store.OrderDetailsStoreMessage
import ua.midanor.b2b.feature_orders_kmm.details.store.StartChatScreenConfig
import ua.midanor.b2b.feature_orders_kmm.details.store.StartClientScreenConfig
import ua.midanor.b2b.feature_orders_kmm.details.view.OrderDetailsViewEvent
import ua.midanor.b2b.feature_orders_kmm.details.view.OrderDetailsViewState
import ua.midanor.b2b.feature_orders_kmm.details.view.OrderDetailsViewState.OrderDetailsTooltip
import ua.midanor.b2b.feature_orders_kmm.discount.model.OrderDiscountPayload
import ua.midanor.b2b.feature_orders_kmm.mapper.OrderDetailsMapper
import ua.midanor.b2b.feature_orders_kmm.mapper.toCartDomain
import ua.midanor.b2b.feature_orders_kmm.mapper.toFreeDeliveryBannerDomain
import ua.midanor.b2b.feature_orders_kmm.mapper.toStatusDomain
import ua.midanor.b2b.feature_orders_kmm.models.PaymentOptionType
import ua.midanor.b2b.feature_orders_kmm.models.common.EvoStatusDomain
import ua.midanor.b2b.feature_orders_kmm.models.common.OrderPaymentOptionDomain
import ua.midanor.b2b.feature_orders_kmm.models.common.OrderStatusDomain
import ua.midanor.b2b.feature_orders_kmm.models.common.isPromPaymentOption
import ua.midanor.b2b.feature_orders_kmm.models.common.isPromPaymentPartsOption
import ua.midanor.b2b.feature_orders_kmm.models.details.DeliveryTypeDomain
import ua.midanor.b2b.feature_orders_kmm.models.details.FreeDeliveryBannerDomain
import ua.midanor.b2b.feature_orders_kmm.models.details.OrderDetailsDomain
import ua.midanor.b2b.feature_orders_kmm.models.tooltips.OrderDetailsTooltipSettings
import ua.midanor.b2b.feature_orders_kmm.note.model.OrderNotePayload
import ua.midanor.b2b.feature_orders_kmm.repository.OrdersRepository
import ua.midanor.b2b.feature_orders_kmm.requisites.analytics.OrderSendRequisitesAnalyticsDelegate
import ua.midanor.b2b.feature_orders_kmm.source.OrdersRemoteDataSource
import ua.midanor.b2b.feature_orders_kmm.source.provider.UpdatedOrderIdProvider
import ua.midanor.b2b.feature_orders_kmm.source.request.SaveOrderRequestBody

/**
 * Keeps per-screen data outside the MVI state: the loaded order id, the payment options found at
 * load time, and saveOrderRequestBody. isFromChat only seeds isCreatedInChat in that body, and
 * CopyOrderClicked later sets it to false.
 */
@Suppress("UNCHECKED_CAST", "RedundantExplicitType")
class OrderDetailsExecutor(
    internal val remoteDataSource: OrdersRemoteDataSource,
    internal val dispatcherProvider: DispatcherProvider,
    internal val analytics: OrderDetailsAnalyticsDelegate,
    private val sendRequisitesAnalytics: OrderSendRequisitesAnalyticsDelegate,
    private val clientsRepository: ClientsRepository,
    private val stringProvider: OrderDetailsStringProvider,
    internal val mapper: OrderDetailsMapper,
    internal val updatedOrderIdProvider: UpdatedOrderIdProvider,
    private val ordersRepository: OrdersRepository,
    isFromChat: Boolean,
) : CoroutineExecutor<
        OrderDetailsViewEvent,
        OrderDetailsStoreAction,
        OrderDetailsViewState,
        OrderDetailsStoreMessage,
        OrderDetailsLabel,
        >() {

    /**
     * Set only by the Load action and read only by RetryOnError, which falls back to 0 while it is
     * still null, for example on a screen started through Init.
     */
    private var orderId: Long? = null
    /**
     * Filled by loadPaymentOptions with the last fetched option for which isPromPaymentOption is
     * true. ActionsClicked compares its id with the order's payment option. It stays null until
     * that fetch succeeds, and the fetch runs at the same time as loadOrder.
     */
    private var promPaymentOption: OrderPaymentOptionDomain? = null
    /**
     * Filled in the same loop, with the last fetched option for which isPromPaymentPartsOption is
     * true.
     */
    private var promPaymentPartsOption: OrderPaymentOptionDomain? = null

    /**
     * SaveOrderClicked sends this body as it is. Each editing event copies its own fields into it,
     * and loadOrder seeds it from the fetched order, so its content follows the order in which
     * events arrived rather than the current state's order. Fields that no event touches keep
     * their previous values.
     */
    internal var saveOrderRequestBody: SaveOrderRequestBody = SaveOrderRequestBody(
        isCreatedInChat = isFromChat,
    )

    /**
     * Handles the start-up actions. Init and the two create actions open a blank order with id 0,
     * and Load fetches an existing order; other actions are ignored. RetryOnError,
     * DeliveryOptionChanged and DeliveryTTNAdded re-enter here through forward.
     */
    override fun executeAction(action: OrderDetailsStoreAction) {
        super.executeAction(action)
        when (action) {
            is OrderDetailsStoreAction.Init -> {
                // Blank order for create mode. Its id of 0 makes isOrderExisting false, and later
                // branches use that to decide whether an edit stays local or goes to the server.
                val order = OrderDetailsDomain(
                    id = 0L,
                    time = "",
                    isNotCallCustomer = false,
                    hasBanners = false,
                    hasPromPayFreeDelivery = false,
                    deliveryOptionType = DeliveryTypeDomain.UNKNOWN,
                    evoStatus = EvoStatusDomain.Unknown,
                    source = "",
                    clientId = 0L,
                )
                dispatch(OrderDetailsStoreMessage.DisplayOrderCreate(order = order))
            }

            is OrderDetailsStoreAction.Load -> {
                // Payment options and order details are fetched in two separate coroutines, so
                // either can finish first. orderId is stored before the fetch so that RetryOnError
                // can repeat this exact load if it fails.
                loadPaymentOptions()
                orderId = action.orderId
                loadOrder(actionOrderId = action.orderId)
            }

            is OrderDetailsStoreAction.CreateFromChat -> {
                // The client is fetched first. Only on success is the blank order shown with that
                // client, after which the given product is added through the same ProductsChosen
                // path the view uses. On failure an Error label is published and no order is
                // dispatched.
                dispatch(OrderDetailsStoreMessage.ShowProgress())
                scope.launch {
                    val clientResult = clientsRepository.fetchClient(clientId = action.clientId)
                    if (clientResult is Either.Success) {
                        val client = clientResult.value
                        // ModifyDeliveryClicked later reads the client email only from this body,
                        // so this copy is what passes the email on to the delivery screen.
                        saveOrderRequestBody = saveOrderRequestBody.copy(
                            clientFirstName = client.firstName,
                            clientEmail = client.email,
                            clientPhone = client.phone,
                        )

                        val order = OrderDetailsDomain(
                            id = 0L,
                            time = "",
                            isNotCallCustomer = false,
                            hasBanners = false,
                            hasPromPayFreeDelivery = false,
                            clientId = client.id,
                            clientFullName = client.fullName,
                            clientPhone = client.phone,
                            deliveryOptionType = DeliveryTypeDomain.UNKNOWN,
                            evoStatus = EvoStatusDomain.Unknown,
                            source = "",
                        )
                        dispatch(OrderDetailsStoreMessage.DisplayOrderCreate(order = order))
                        // Runs after DisplayOrderCreate so that ProductsChosen, which reads
                        // state().order and does nothing without one, finds the new blank order.
                        executeIntent(OrderDetailsViewEvent.ProductsChosen(ids = listOf(action.productId)))
                    }
                    if (clientResult is Either.Failure) {
                        publish(OrderDetailsLabel.Error())
                    }
                }
            }

            is OrderDetailsStoreAction.CreateFromClient -> {
                // Works like CreateFromChat, with two differences: clientFirstName is filled from
                // the client's fullName, and no product is added afterwards.
                dispatch(OrderDetailsStoreMessage.ShowProgress())
                scope.launch {
                    val clientResult = clientsRepository.fetchClient(clientId = action.clientId)
                    if (clientResult is Either.Success) {
                        val client = clientResult.value
                        saveOrderRequestBody = saveOrderRequestBody.copy(
                            clientFirstName = client.fullName,
                            clientEmail = client.email,
                            clientPhone = client.phone,
                        )

                        val order = OrderDetailsDomain(
                            id = 0L,
                            time = "",
                            isNotCallCustomer = false,
                            hasBanners = false,
                            hasPromPayFreeDelivery = false,
                            clientId = client.id,
                            clientFullName = client.fullName,
                            clientPhone = client.phone,
                            deliveryOptionType = DeliveryTypeDomain.UNKNOWN,
                            evoStatus = EvoStatusDomain.Unknown,
                            source = "",
                        )
                        dispatch(OrderDetailsStoreMessage.DisplayOrderCreate(order = order))
                    }
                    if (clientResult is Either.Failure) {
                        publish(OrderDetailsLabel.Error())
                    }
                }
            }

            else -> Unit
        }
    }

    /**
     * Maps each view event to local state changes, server calls or labels. Most branches need a
     * current order and do nothing while state().order is null. Edits to an unsaved order mostly
     * stay local and only change saveOrderRequestBody, while edits to an existing order go to the
     * server and are reported through updatedOrderIdProvider.
     */
    override fun executeIntent(intent: OrderDetailsViewEvent) {
        super.executeIntent(intent)
        when (intent) {
            is OrderDetailsViewEvent.ClientChosen -> {
                // The name is checked before the phone, so a client missing both gets only the
                // empty-name error. A null result clears any earlier error, and the result is
                // dispatched even when no order is loaded.
                val clientError = when {
                    intent.fullName.isNullOrEmpty() -> stringProvider.getClientEmptyNameError()
                    intent.phone.isNullOrEmpty() -> stringProvider.getClientEmptyPhoneError()
                    else -> null
                }
                dispatch(OrderDetailsStoreMessage.ClientError(clientFieldError = clientError))

                // The rating on screen belongs to the previous client, so it is cleared at once.
                // loadClientRating below fills it again, but only when an order is present.
                dispatch(OrderDetailsStoreMessage.DisplayClientRating(rating = null))

                // Without a current order nothing after this point runs, and the request body
                // keeps the old client.
                val orderDomain = state().order ?: return
                saveOrderRequestBody = saveOrderRequestBody.copy(
                    clientFirstName = intent.fullName,
                    clientEmail = intent.email,
                    clientPhone = intent.phone,
                )
                loadClientRating(id = intent.id)

                // In create mode the chosen client only updates the displayed order; the server
                // receives the client when the order is saved.
                if (state().isCreateMode) {
                    val newDetails = orderDomain.copy(
                        clientId = intent.id,
                        clientFullName = intent.fullName,
                        clientPhone = intent.phone,
                    )
                    dispatch(OrderDetailsStoreMessage.Display(order = newDetails))
                    return
                }

                // For an existing order the client is changed on the server. The screen then shows
                // the order mapped from the server's reply, not a local copy.
                dispatch(OrderDetailsStoreMessage.ShowProgress())
                scope.launch {
                    val changeResult = remoteDataSource.setClient(
                        orderId = orderDomain.id,
                        clientId = intent.id,
                    )
                    when (changeResult) {
                        is Either.Failure -> {
                            var errorString = ""
                            // NotFound and NoResult get their own message; any other error
                            // publishes an Error label with an empty string.
                            val domainError = changeResult.let { mapNetworkErrorToDomainError(it.error) }
                            if (domainError == DomainError.NotFoundError || domainError == DomainError.NoResultError) {
                                errorString = stringProvider.getClientNotFoundError()
                            }
                            publish(OrderDetailsLabel.Error(errorString))
                        }

                        is Either.Success -> {
                            // MVIKotlin expects dispatch on the main thread, so the reply is shown
                            // on dispatcherProvider.main. The notify call that follows tells
                            // listeners that this order id changed.
                            withContext(dispatcherProvider.main) {
                                dispatch(OrderDetailsStoreMessage.Display(order = mapper(from = changeResult.value.order)))
                            }
                            updatedOrderIdProvider.notify(orderId = orderDomain.id)
                        }
                    }
                    // Progress is hidden after both outcomes.
                    dispatch(OrderDetailsStoreMessage.ShowProgress(isProgress = false))
                }
            }

            is OrderDetailsViewEvent.ProductsChosen -> {
                // The product work is a suspend call, so it is launched on the executor scope, and
                // only when a current order exists.
                state().order?.let {
                    scope.launch {
                        productsChosen(orderDomain = it, intent = intent)
                    }
                }
            }

            is OrderDetailsViewEvent.UpdateCartItem -> {
                // The quantity change goes to the server with the cart id, item id, product id and
                // new quantity. The cart is then replaced by the cart in the server's reply and is
                // not edited locally.
                dispatch(OrderDetailsStoreMessage.ShowProgress())
                state().order?.let { orderDomain ->
                    scope.launch {
                        val updateResult = remoteDataSource.changeProductQuantityInCart(
                            cartId = orderDomain.cart?.id,
                            cartItemId = intent.item.id,
                            productId = intent.item.productId,
                            quantity = intent.item.quantity,
                        )
                        if (updateResult is Either.Success) {
                            // The old quantity comes from the cart as it was before the change, or
                            // 0.0 if the product is not in it. Example: old 3.0 and new 5.0 gives
                            // MORE, old 5.0 and new 3.0 gives LESS, and equal quantities also give
                            // MORE.
                            val quantity =
                                (orderDomain.cart)?.items?.find { it.productId == intent.item.productId }?.quantity
                                    ?: 0.0
                            analytics.sendProductsQuantityEvent(
                                orderId = orderDomain.id,
                                quantityType = if (quantity > intent.item.quantity) {
                                    OrderDetailsChangeProductQuantityEvent.QuantityType.LESS
                                } else {
                                    OrderDetailsChangeProductQuantityEvent.QuantityType.MORE
                                },
                            )
                            dispatch(
                                OrderDetailsStoreMessage.Display(
                                    order = orderDomain.copy(
                                        cart = updateResult.value.data.toCartDomain(),
                                    ),
                                ),
                            )
                            updatedOrderIdProvider.notify(orderId = orderDomain.id)
                        }
                        // Only a failure hides progress here; on success, the Display message
                        // carries the new cart.
                        if (updateResult is Either.Failure) {
                            publish(OrderDetailsLabel.Error())
                            dispatch(OrderDetailsStoreMessage.ShowProgress(isProgress = false))
                        }
                    }
                }
            }

            is OrderDetailsViewEvent.RemoveCartItem -> {
                // Removal is sent to the server first, and the cart is redrawn only from the
                // server's answer. A failure publishes an error and hides progress.
                dispatch(OrderDetailsStoreMessage.ShowProgress())
                state().order?.let { orderDomain ->
                    scope.launch {
                        val removeResult = remoteDataSource.removeProductFromCart(
                            cartId = orderDomain.cart?.id,
                            cartItemId = intent.item.id,
                            productId = intent.item.productId,
                        )
                        // Removal analytics are sent only after the server confirms the removal.
                        if (removeResult is Either.Success) {
                            analytics.sendProductRemovedEvent(orderId = orderDomain.id)
                            dispatch(
                                OrderDetailsStoreMessage.Display(
                                    order = orderDomain.copy(
                                        cart = removeResult.value.data.toCartDomain(),
                                    ),
                                ),
                            )
                            updatedOrderIdProvider.notify(orderId = orderDomain.id)
                        }
                        if (removeResult is Either.Failure) {
                            publish(OrderDetailsLabel.Error())
                            dispatch(OrderDetailsStoreMessage.ShowProgress(isProgress = false))
                        }
                    }
                }
            }

            is OrderDetailsViewEvent.DiscountApplied -> {
                // The discount is applied only locally. The cart takes the discount and the
                // discounted total from the event, and hasDiscount is true only for a discount
                // above 0.0, so 0.0 turns it off. An order without a cart keeps a null cart.
                state().order?.let { orderDomain ->
                    val cart = orderDomain.cart?.copy(
                        discount = intent.discount,
                        finalPrice = intent.totalPriceWithDiscount,
                    )
                    val newDetails = orderDomain.copy(
                        cart = cart,
                        hasDiscount = intent.discount > 0.0,
                    )
                    dispatch(OrderDetailsStoreMessage.Display(order = newDetails))
                    scope.launch {
                        updatedOrderIdProvider.notify(orderId = orderDomain.id)
                    }
                }
            }

            is OrderDetailsViewEvent.SetPaymentMethod -> {
                // The chosen id goes into the request body first, so a later save still uses it
                // even if the server call below fails.
                state().order?.let { orderDomain ->
                    scope.launch {
                        saveOrderRequestBody = saveOrderRequestBody.copy(
                            paymentOptionId = intent.id,
                        )

                        // Only outside create mode is the change sent to the server. For an order
                        // with id above 0, any outcome other than a reply with status "success"
                        // publishes an error and stops. That includes a failed call, where
                        // getOrNull gives null. In that case neither the analytics nor the
                        // displayed order change.
                        if (state().isCreateMode.not()) {
                            val changeResult = remoteDataSource.setPaymentMethod(
                                orderId = orderDomain.id,
                                paymentOptionId = intent.id,
                            )
                            if (orderDomain.isOrderExisting && changeResult.getOrNull()?.status != RESPONSE_STATUS_OK) {
                                publish(
                                    OrderDetailsLabel.Error(
                                        msg = stringProvider.getPaymentOptionChangeFailedString(),
                                    ),
                                )
                                return@launch
                            }
                        }
                        // Reached in create mode or after an accepted change; the payment name is
                        // lowercased for the analytics event.
                        analytics.sendPaymentChangedEvent(
                            orderId = orderDomain.id,
                            paymentType = intent.name.lowercase(),
                        )

                        dispatch(
                            OrderDetailsStoreMessage.Display(
                                order = orderDomain.copy(
                                    paymentOptionId = intent.id,
                                    paymentOptionName = intent.name,
                                ),
                            ),
                        )
                    }
                }
            }

            // Saves the built-up request body, not the displayed order. A reply counts as saved
            // only when its status is "success". Then DisplayAfterSave swaps in the order id from
            // the reply for the local 0, and that id is announced. Any other status publishes the
            // reply's error text, a failed call publishes a generic error, and both hide progress.
            OrderDetailsViewEvent.SaveOrderClicked -> {
                dispatch(OrderDetailsStoreMessage.ShowProgress())
                scope.launch {
                    val saveOrderResult = remoteDataSource.saveOrder(saveOrderRequestBody = saveOrderRequestBody)
                    if (saveOrderResult is Either.Success) {
                        val response = saveOrderResult.value
                        if (response.status == RESPONSE_STATUS_OK) {
                            analytics.sendSaveOrderEvent(orderId = response.orderId)
                            publish(OrderDetailsLabel.OrderSaved)
                            state().order?.let { orderDomain ->
                                dispatch(
                                    OrderDetailsStoreMessage.DisplayAfterSave(
                                        order = orderDomain.copy(
                                            id = response.orderId,
                                        ),
                                    ),
                                )
                                updatedOrderIdProvider.notify(orderId = response.orderId)
                            }
                        } else {
                            publish(OrderDetailsLabel.Error(msg = response.error))
                            dispatch(OrderDetailsStoreMessage.ShowProgress(isProgress = false))
                        }
                    }
                    if (saveOrderResult is Either.Failure) {
                        publish(OrderDetailsLabel.Error())
                        dispatch(OrderDetailsStoreMessage.ShowProgress(isProgress = false))
                    }
                }
            }

            // Loads the status list for the change-status dialog; isStatusLoading marks the load
            // on screen.
            OrderDetailsViewEvent.HandleOrderClicked -> {
                dispatch(OrderDetailsStoreMessage.Display(isStatusLoading = true))
                state().order?.let { orderDomain ->
                    scope.launch {
                        val statusesResult = remoteDataSource.fetchOrderStatuses()
                        if (statusesResult is Either.Success) {
                            val response = statusesResult.value
                            // The dialog opens only for a "success" reply with at least one
                            // status. NEW is removed from the list, so it is never offered. After
                            // a successful call, loading is cleared whether or not the dialog
                            // opened.
                            if (response.status == RESPONSE_STATUS_OK && response.data.isNotEmpty()) {
                                val statusList = response.data
                                    .map { it.toStatusDomain() }
                                    .filter { it.type != OrderStatusDomain.Type.NEW }
                                publish(
                                    OrderDetailsLabel.OpenChangeStatusDialog(
                                        statuses = statusList,
                                        selectedStatus = orderDomain.status,
                                        orderId = orderDomain.id,
                                    ),
                                )
                            }
                            dispatch(OrderDetailsStoreMessage.Display(isStatusLoading = false))
                        }
                        // A failed call publishes a statuses-specific error and dispatches
                        // ShowProgress(false).
                        if (statusesResult is Either.Failure) {
                            publish(OrderDetailsLabel.Error(stringProvider.getStatusesLoadFailedString()))
                            dispatch(OrderDetailsStoreMessage.ShowProgress(isProgress = false))
                        }
                    }
                }
            }

            is OrderDetailsViewEvent.StatusChanged -> {
                // Choosing CANCELED does not call the server here; instead it opens the
                // cancellation reason screen with the order id.
                state().order?.let { orderDomain ->
                    if (intent.newStatus.type == OrderStatusDomain.Type.CANCELED) {
                        val cancelReasonsPayload = OrderCancelReasonsPayload(orderId = orderDomain.id)
                        publish(OrderDetailsLabel.OpenOrderCancellationReason(payload = cancelReasonsPayload))
                    } else {
                        scope.launch {
                            // CUSTOM statuses carry their own id, and !! throws if it is null;
                            // other types use the id tied to their type.
                            val statusId = if (intent.newStatus.type == OrderStatusDomain.Type.CUSTOM) {
                                intent.newStatus.id!!
                            } else {
                                intent.newStatus.type.id
                            }
                            // The status is set for a list that holds only this order's id.
                            val statusChangeResult = remoteDataSource.setOrderStatus(
                                listOf(orderDomain.id),
                                null,
                                null,
                                statusId,
                            )
                            if (statusChangeResult is Either.Success) {
                                val response = statusChangeResult.value
                                // A change counts only when the status is "success" and no warning
                                // came back; a non-empty warning is shown as the error text even
                                // on a "success" reply. After a change that counts, DONE leaves
                                // the screen, and any other type updates the shown status and
                                // recomputes isEditable through mapper.isEditable.
                                if (response.status == RESPONSE_STATUS_OK && response.warningMessage.isNullOrEmpty()) {
                                    updatedOrderIdProvider.notify(orderId = orderDomain.id)
                                    when (intent.newStatus.type) {
                                        OrderStatusDomain.Type.DONE -> publish(OrderDetailsLabel.NavigateBack)
                                        else -> {
                                            val isEditable = mapper.isEditable(
                                                evoPayStatus = orderDomain.evoStatus,
                                                orderStatus = intent.newStatus,
                                                paymentInParts = orderDomain.paymentInParts,
                                            )
                                            dispatch(
                                                OrderDetailsStoreMessage.Display(
                                                    order = orderDomain.copy(
                                                        status = intent.newStatus,
                                                        isEditable = isEditable,
                                                    ),
                                                ),
                                            )
                                        }
                                    }
                                } else {
                                    publish(OrderDetailsLabel.Error(msg = response.warningMessage))
                                }
                            }
                            if (statusChangeResult is Either.Failure) {
                                publish(OrderDetailsLabel.Error())
                            }
                        }
                    }
                }
            }

            is OrderDetailsViewEvent.NoteAdded -> {
                // The note is kept both in the request body, for the next save, and in the
                // displayed order; nothing is sent to the server here.
                state().order?.let { orderDomain ->
                    saveOrderRequestBody = saveOrderRequestBody.copy(
                        orderNotes = intent.note,
                    )
                    val newDetails = orderDomain.copy(note = intent.note)
                    dispatch(OrderDetailsStoreMessage.Display(order = newDetails))
                }
            }

            // The delivery screen gets the client email from the request body, not from the order,
            // or an empty string when none was set.
            OrderDetailsViewEvent.ModifyDeliveryClicked -> {
                state().order?.let { orderDomain ->
                    val email = saveOrderRequestBody.clientEmail.orEmpty()
                    publish(
                        OrderDetailsLabel.StartDeliveryScreen(
                            email = email,
                            order = orderDomain,
                            isCreateMode = state().isCreateMode,
                        ),
                    )
                }
            }

            is OrderDetailsViewEvent.DeliveryOptionChanged -> {
                // For an order with id above 0, the event's fields are ignored and the whole order
                // is reloaded through the Load action.
                state().order?.let { orderDomain ->
                    if (orderDomain.isOrderExisting) {
                        forward(action = OrderDetailsStoreAction.Load(orderId = orderDomain.id))
                        return
                    }
                    // For a new order, the delivery choice goes into the request body, together
                    // with the last name and second name the event carries, and is shown locally.
                    saveOrderRequestBody = saveOrderRequestBody.copy(
                        deliveryOptionId = intent.optionId,
                        deliveryAddressRegion = intent.region,
                        deliveryAddressCity = intent.city,
                        deliveryAddressStreet = intent.street,
                        deliveryAddressZipCode = intent.zipCode,
                        clientLastName = intent.fromLastName,
                        clientSecondName = intent.fromSecondName,
                    )
                    // Builds the shown address from its non-empty parts. Example: city "A", street
                    // "B" and zip "C" give "A, B, C". With an empty zip the result is "A, B, ",
                    // and with only a zip it is "C". The region is stored but is not part of this
                    // text.
                    val addressBuilder = StringBuilder()
                    if (intent.city.isNotEmpty()) {
                        addressBuilder.append("${intent.city}, ")
                    }
                    if (intent.street.isNotEmpty()) {
                        addressBuilder.append("${intent.street}, ")
                    }
                    if (intent.zipCode.isNotEmpty()) {
                        addressBuilder.append(intent.zipCode)
                    }
                    // The domain order holds deliveryOptionId as text, so the event's option id is
                    // converted with toString.
                    val newDetails = orderDomain.copy(
                        deliveryOptionName = intent.optionName,
                        deliveryCity = intent.city,
                        deliveryAddress = addressBuilder.toString(),
                        deliveryOptionId = intent.optionId.toString(),
                    )
                    dispatch(OrderDetailsStoreMessage.Display(order = newDetails))
                    // notify uses the order's current id, which is 0 for an order that was never
                    // saved.
                    scope.launch {
                        updatedOrderIdProvider.notify(orderId = orderDomain.id)
                    }
                }
            }

            // Reloads an existing order; for an order with id 0 the event is ignored.
            OrderDetailsViewEvent.DeliveryTTNAdded -> {
                state().order?.let { orderDomain ->
                    if (orderDomain.isOrderExisting) {
                        forward(action = OrderDetailsStoreAction.Load(orderId = orderDomain.id))
                    }
                }
            }

            // Starts a new order from the current one. The chat flag, delivery fields and client
            // notes are reset in the request body. Other fields there, such as the client name,
            // email and phone, the payment option and the order notes, keep their values.
            OrderDetailsViewEvent.CopyOrderClicked -> {
                state().order?.let { orderDomain ->
                    analytics.sendCopyOrderEvent()
                    saveOrderRequestBody = saveOrderRequestBody.copy(
                        isCreatedInChat = false,
                        deliveryAddressRegion = null,
                        deliveryAddressCity = null,
                        deliveryAddressStreet = null,
                        deliveryOptionId = null,
                        clientNotes = null,
                    )
                    // The copy keeps only the client id, name and phone; everything else starts
                    // blank, with id 0.
                    val newOrderDetails = OrderDetailsDomain(
                        id = 0L,
                        time = "",
                        isNotCallCustomer = false,
                        hasBanners = false,
                        hasPromPayFreeDelivery = false,
                        deliveryOptionType = DeliveryTypeDomain.UNKNOWN,
                        evoStatus = EvoStatusDomain.Unknown,
                        source = "",
                        clientId = orderDomain.clientId,
                        clientFullName = orderDomain.clientFullName,
                        clientPhone = orderDomain.clientPhone,
                    )
                    dispatch(OrderDetailsStoreMessage.DisplayOrderCopy(order = newOrderDetails))
                    // Gift items are left out and only product ids are passed on. ProductsChosen
                    // then adds the products to the copied order, which DisplayOrderCopy has just
                    // made the current one.
                    val cartItemIds = orderDomain.cart?.items
                        ?.filter { !it.isGift }
                        ?.map { it.productId }
                        .orEmpty()
                    executeIntent(OrderDetailsViewEvent.ProductsChosen(ids = cartItemIds))
                }
            }

            // Opens the discount screen only when the order has a cart. The current discount is
            // passed as text and is empty for 0.0, so the screen starts without a value. The price
            // before discount comes from cart.price.
            OrderDetailsViewEvent.OpenDiscountClicked -> {
                state().order?.let { orderDomain ->
                    orderDomain.cart?.let { cart ->
                        analytics.sendAddDiscountStartEvent(orderId = orderDomain.id)
                        val discountPayload = OrderDiscountPayload(
                            cartId = cart.id,
                            orderId = orderDomain.id,
                            currentDiscount = if (cart.discount > 0.0) {
                                cart.discount.stringDecimal()
                            } else {
                                ""
                            },
                            orderPriceWithoutDiscount = cart.price.stringDecimal(),
                        )
                        publish(OrderDetailsLabel.StartSetDiscountScreen(discountPayload))
                    }
                }
            }

            is OrderDetailsViewEvent.ModifyCartItemClicked -> {
                // An item can be deleted unless it is the only one in an existing order's cart.
                // Example: a single item outside create mode gives isDeletable false, while a
                // single item in create mode, or two items in any mode, gives true. If the id is
                // not in the cart, nothing opens.
                state().order?.cart?.items?.let { cartItems ->
                    val cartItemDomain = cartItems.find { it.id == intent.id }
                    if (cartItemDomain != null) {
                        val hasOnlyOneItem = state().order!!.cart?.items?.size == 1 && !state().isCreateMode
                        val isRemoveButtonEnabled = !hasOnlyOneItem
                        publish(
                            OrderDetailsLabel.OpenCartItemBottomDialog(
                                cartItem = cartItemDomain,
                                isDeletable = isRemoveButtonEnabled,
                            ),
                        )
                    }
                }
            }

            // In create mode the retry runs Init, which replaces the order with a blank one.
            // Otherwise the stored orderId is reloaded, or 0 if Load never ran.
            OrderDetailsViewEvent.RetryOnError -> {
                val action = if (state().isCreateMode) {
                    OrderDetailsStoreAction.Init
                } else {
                    OrderDetailsStoreAction.Load(orderId = this.orderId ?: 0L)
                }
                forward(action = action)
            }

            // This event and the similar click events below only send analytics with the current
            // order's id, and do nothing when there is no order.
            OrderDetailsViewEvent.SendDeliveryAnalytics -> {
                state().order?.let { orderDomain ->
                    analytics.sendDeliveryAnalyticsEvent(orderId = orderDomain.id)
                }
            }

            OrderDetailsViewEvent.HistoryClicked -> {
                state().order?.let { orderDomain ->
                    analytics.sendOpenHistoryEvent(orderId = orderDomain.id)
                    publish(OrderDetailsLabel.StartHistoryScreen(orderId = orderDomain.id))
                }
            }

            OrderDetailsViewEvent.FreeDeliveryClicked -> {
                state().order?.let { orderDomain ->
                    analytics.sendFreeDeliveryExpandEvent(orderId = orderDomain.id)
                }
            }

            OrderDetailsViewEvent.CopyTTNClicked -> {
                state().order?.let { orderDomain ->
                    analytics.sendCopyTTNEvent(orderId = orderDomain.id)
                }
            }

            OrderDetailsViewEvent.AddProductClicked -> {
                state().order?.let { orderDomain ->
                    analytics.sendAddProductStartEvent(orderId = orderDomain.id)
                    val productIds = orderDomain.cart?.items
                        ?.map { cartItem -> cartItem.productId }
                        .orEmpty()
                    publish(OrderDetailsLabel.StartAddProductsScreen(selectedProductsIds = productIds))
                }
            }

            // The SMS and email start events go to sendRequisitesAnalytics, not to the order
            // details analytics.
            OrderDetailsViewEvent.SmsActionClicked -> {
                state().order?.let { orderDomain ->
                    sendRequisitesAnalytics.sendSmsStartEvent(orderId = orderDomain.id)
                }
            }

            OrderDetailsViewEvent.EmailActionClicked -> {
                state().order?.let { orderDomain ->
                    sendRequisitesAnalytics.sendEmailStartEvent(orderId = orderDomain.id)
                }
            }

            OrderDetailsViewEvent.ViberActionClicked -> {
                state().order?.let { orderDomain ->
                    analytics.sendViberEvent(orderId = orderDomain.id)
                }
            }

            OrderDetailsViewEvent.WhatsAppActionClicked -> {
                state().order?.let { orderDomain ->
                    analytics.sendWhatsAppEvent(orderId = orderDomain.id)
                }
            }

            OrderDetailsViewEvent.CallActionClicked -> {
                state().order?.let { orderDomain ->
                    analytics.sendCallEvent(orderId = orderDomain.id)
                }
            }

            // Besides the client id, the client screen config carries create mode and the order's
            // status and evo status.
            OrderDetailsViewEvent.ClientClicked -> {
                state().order?.let { orderDomain ->
                    publish(
                        OrderDetailsLabel.StartClientScreen(
                            config = StartClientScreenConfig(
                                clientId = orderDomain.clientId,
                                isCreateMode = state().isCreateMode,
                                status = orderDomain.status,
                                evoStatus = orderDomain.evoStatus,
                            ),
                        ),
                    )
                }
            }

            // Client notes are passed as an empty string when the order has none.
            OrderDetailsViewEvent.ClientNoteClicked -> {
                state().order?.let { orderDomain ->
                    val clientNotes = orderDomain.clientNotes.orEmpty()
                    publish(label = OrderDetailsLabel.StartClientNoteScreen(note = clientNotes))
                }
            }

            OrderDetailsViewEvent.PaymentMethodClicked -> {
                state().order?.let { order ->
                    publish(
                        OrderDetailsLabel.StartPaymentMethodScreen(
                            orderId = order.id,
                            paymentOptionId = order.paymentOptionId,
                        ),
                    )
                }
            }

            is OrderDetailsViewEvent.ProductClicked -> {
                // ProductClicked needs no current order; it only passes on the product id.
                publish(label = OrderDetailsLabel.StartProductScreen(productId = intent.id))
            }

            // Decides which entries the actions dialog shows. Phone needs a non-empty client
            // phone, and chat needs a userId. isShowCopyOrder is false for PAY_IN_PARTS orders;
            // otherwise it is true unless promPaymentOption is loaded and has the order's payment
            // option id. Example: promPaymentOption id 7 with order option 7 gives false, and with
            // order option 8 gives true.
            OrderDetailsViewEvent.ActionsClicked -> {
                state().order?.let { orderDomain ->
                    val hasPhoneNumber = orderDomain.clientPhone.isNullOrEmpty().not()
                    val hasMessageScreen = orderDomain.userId != null
                    val showMarkRead = if (orderDomain.paymentOptionType == PaymentOptionType.PAY_IN_PARTS) {
                        false
                    } else {
                        promPaymentOption == null || promPaymentOption?.id != orderDomain.paymentOptionId
                    }
                    publish(
                        label = OrderDetailsLabel.OpenActionBottomDialog(
                            isShowPhone = hasPhoneNumber,
                            isShowChat = hasMessageScreen,
                            isShowCopyOrder = showMarkRead,
                            order = orderDomain,
                        ),
                    )
                }
            }

            // Turns off the tooltip now on screen, saves the settings, and shows the next tooltip
            // that is still enabled. Missing saved settings fall back to a default
            // OrderDetailsTooltipSettings().
            OrderDetailsViewEvent.TooltipItemNext -> {
                val orderDetailsTooltipSettings = ordersRepository.orderDetailsTooltipSettings ?: OrderDetailsTooltipSettings()
                // Only the flag of the current tooltip is cleared; when no tooltip is shown, the
                // settings are saved unchanged.
                val newTooltipSettings = when (state().tooltip) {
                    OrderDetailsTooltip.ORDER_ID -> orderDetailsTooltipSettings.copy(
                        isShowOrderId = false,
                    )

                    OrderDetailsTooltip.CLIENT -> orderDetailsTooltipSettings.copy(
                        isShowClient = false,
                    )

                    OrderDetailsTooltip.DELIVERY -> orderDetailsTooltipSettings.copy(
                        isShowDeliveryAddress = false,
                    )

                    else -> orderDetailsTooltipSettings
                }
                ordersRepository.orderDetailsTooltipSettings = newTooltipSettings
                // The next tooltip is chosen from the repository's settings after the store above,
                // with the same fallback.
                val tooltip = getAvailableTooltip(ordersRepository.orderDetailsTooltipSettings ?: OrderDetailsTooltipSettings())
                dispatch(
                    OrderDetailsStoreMessage.DisplayTooltip(
                        tooltip = tooltip,
                        tooltipsMax = MAX_TOOLTIPS_AMOUNT,
                        currentTooltipIndex = tooltipPosition(tooltip = tooltip),
                    ),
                )
            }

            // Dismissing turns off all three tooltips at once and shows none, with 0 as both the
            // count and the index.
            OrderDetailsViewEvent.TooltipItemDismiss -> {
                val newTooltipSettings = OrderDetailsTooltipSettings(
                    isShowOrderId = false,
                    isShowClient = false,
                    isShowDeliveryAddress = false,
                )
                ordersRepository.orderDetailsTooltipSettings = newTooltipSettings
                dispatch(
                    OrderDetailsStoreMessage.DisplayTooltip(
                        tooltip = null,
                        tooltipsMax = 0,
                        currentTooltipIndex = 0,
                    ),
                )
            }

            // The chat config is built only when the order, its cart, the cart items, the buyer
            // userId, the status id and the first item's currency all exist. If any of them is
            // missing, the event is dropped without a label.
            OrderDetailsViewEvent.OnStartChatClicked -> {
                val orderDomain = state().order ?: return
                val cart = orderDomain.cart ?: return
                val cartItems = cart.items ?: return
                val buyerId = orderDomain.userId ?: return
                val statusId = orderDomain.status?.id ?: return
                // finalPrice is text, so it is parsed with doubleFromString and passed on as a
                // Float. The status id is passed on as an Int and the user id as text.
                val totalPrice = cart.finalPrice.doubleFromString()
                val currency = cartItems.firstOrNull()?.currency ?: return
                val chatScreenConfig = StartChatScreenConfig(
                    userId = buyerId.toString(),
                    cartTotalPrice = totalPrice.toFloat(),
                    cartTotalCurrencyCode = currency,
                    orderId = orderDomain.id,
                    statusId = statusId.toInt(),
                    addedItems = cartItems,
                )
                publish(OrderDetailsLabel.StartChatScreen(config = chatScreenConfig))
            }

            // The note screen gets the order id and the current note, or an empty string when no
            // note is set.
            OrderDetailsViewEvent.OpenNoteClicked -> {
                state().order?.let {
                    val payload = OrderNotePayload(orderId = it.id, note = it.note.orEmpty())
                    publish(OrderDetailsLabel.StartNoteScreen(payload = payload))
                }
            }

            else -> Unit
        }
    }

    // Adds the chosen products to the order cart and shows the updated cart.
    private suspend fun productsChosen(
        orderDomain: OrderDetailsDomain,
        intent: OrderDetailsViewEvent.ProductsChosen,
    ) {
        // Adds each product one by one (OrderDetailsExecutorAddProductsToCart.kt).
        addProductsToCart(existingOrder = orderDomain, intent = intent)
    }

    /**
     * Fetches one order and fills the screen in steps: the order, then the free-delivery banner,
     * then the tooltip, then the client rating. Progress is shown first. A failed fetch dispatches
     * an Error message carrying the mapped domain error, not a label.
     */
    private fun loadOrder(actionOrderId: Long) {
        dispatch(OrderDetailsStoreMessage.ShowProgress())
        scope.launch {
            val orderDetailsResult = remoteDataSource.fetchOrderDetails(orderId = actionOrderId)
            if (orderDetailsResult is Either.Success) {
                val response = orderDetailsResult.value
                // Copies the server's order into the request body so that a later save sends these
                // values. clientFirstName falls back to clientFullName when the first name is
                // null, and the delivery address goes into deliveryAddressStreet.
                saveOrderRequestBody = saveOrderRequestBody.copy(
                    cartId = response.order.cart.id,
                    clientFirstName = response.order.clientFirstName ?: response.order.clientFullName,
                    clientNotes = response.order.clientNotes,
                    clientPhone = response.order.clientPhone,
                    deliveryAddressCity = response.order.deliveryCity,
                    deliveryAddressStreet = response.order.deliveryAddress,
                    deliveryOptionId = response.order.deliveryOptionId,
                    paymentOptionId = response.order.paymentOptionId,
                    orderNotes = response.order.note,
                )

                analytics.sendScreenStartEvent(orderId = response.order.id)
                val orderDomain = mapper(from = response.order)
                dispatch(OrderDetailsStoreMessage.Display(order = orderDomain))

                // Banners are fetched only when the order says it has them, and only the first one
                // is used. If that fetch fails or returns no banner, a null banner is dispatched.
                var freeDeliveryBannerDomain: FreeDeliveryBannerDomain? = null
                if (orderDomain.hasBanners) {
                    val freeDeliveryBannerResult = remoteDataSource.fetchBanners(orderId = actionOrderId)
                    val bannerDTO = freeDeliveryBannerResult.getOrNull()?.data?.firstOrNull()
                    freeDeliveryBannerDomain = bannerDTO?.toFreeDeliveryBannerDomain()
                    dispatch(
                        OrderDetailsStoreMessage.Display(
                            banner = freeDeliveryBannerDomain,
                        ),
                    )
                }

                // Tooltips are shown only after a successful load, starting from the first one
                // still enabled in the saved settings.
                val tooltip = getAvailableTooltip(ordersRepository.orderDetailsTooltipSettings ?: OrderDetailsTooltipSettings())
                dispatch(
                    OrderDetailsStoreMessage.DisplayTooltip(
                        tooltip = tooltip,
                        tooltipsMax = MAX_TOOLTIPS_AMOUNT,
                        currentTooltipIndex = tooltipPosition(tooltip = tooltip),
                    ),
                )

                // The rating is loaded only when the order has a client id.
                orderDomain.clientId?.let {
                    loadClientRating(id = it)
                }
            }
            if (orderDetailsResult is Either.Failure) {
                dispatch(
                    OrderDetailsStoreMessage.Error(orderDetailsResult.let { mapNetworkErrorToDomainError(it.error) }),
                )
            }
        }
    }

    /**
     * Fetches the client only to show its rating. A failure publishes the domain error's message
     * as a label and dispatches no rating.
     */
    private fun loadClientRating(id: Long) {
        scope.launch {
            val clientResult = clientsRepository.fetchClient(clientId = id)
            if (clientResult is Either.Success) {
                dispatch(OrderDetailsStoreMessage.DisplayClientRating(clientResult.value.rating))
            }
            if (clientResult is Either.Failure) {
                publish(
                    OrderDetailsLabel.Error(clientResult.let { mapNetworkErrorToDomainError(it.error) }.message),
                )
            }
        }
    }

    /**
     * Scans the fetched payment options and remembers the ones that match isPromPaymentOption and
     * isPromPaymentPartsOption; when several match, the last one wins. A failure shows a generic
     * error, except when there is no network, which stays silent here.
     */
    private fun loadPaymentOptions() {
        scope.launch {
            val optionsResult = ordersRepository.fetchOrderPaymentOptions()
            if (optionsResult is Either.Success) {
                val paymentOptions = optionsResult.value
                paymentOptions.forEach { paymentOption ->
                    if (paymentOption.isPromPaymentOption()) {
                        promPaymentOption = paymentOption
                    }
                    if (paymentOption.isPromPaymentPartsOption()) {
                        promPaymentPartsOption = paymentOption
                    }
                }
            }
            if (optionsResult is Either.Failure) {
                val error = optionsResult.let { mapNetworkErrorToDomainError(it.error) }
                if (error !is DomainError.NoNetworkError) {
                    publish(OrderDetailsLabel.Error())
                }
            }
        }
    }

    /**
     * Picks the first enabled tooltip in the fixed order ORDER_ID, CLIENT, DELIVERY. Example:
     * order id off and client on gives CLIENT, and all three off gives null.
     */
    private fun getAvailableTooltip(
        availableTooltip: OrderDetailsTooltipSettings,
    ): OrderDetailsTooltip? {
        return when {
            availableTooltip.isShowOrderId -> OrderDetailsTooltip.ORDER_ID
            availableTooltip.isShowClient -> OrderDetailsTooltip.CLIENT
            availableTooltip.isShowDeliveryAddress -> OrderDetailsTooltip.DELIVERY
            else -> null
        }
    }

    /**
     * Gives the one-based position in OrderDetailsTooltip.entries. null is not in the list, so
     * indexOf returns -1 and the result is 0.
     */
    private fun tooltipPosition(tooltip: OrderDetailsTooltip?): Int {
        return OrderDetailsTooltip.entries.indexOf(tooltip) + 1
    }

    /**
     * An order counts as existing once it has a positive id; the blank orders built here use 0.
     */
    private val OrderDetailsDomain.isOrderExisting: Boolean
        get() = id > 0L

    companion object {
        /**
         * Matches the three tooltip flags that getAvailableTooltip checks.
         */
        private const val MAX_TOOLTIPS_AMOUNT = 3
        /**
         * Status text that server replies are compared with to decide whether a call succeeded.
         */
        private const val RESPONSE_STATUS_OK = "success"
    }

    /** Lets the executor's split files (OrderDetailsExecutor*.kt) dispatch messages. */
    internal fun dispatchMessage(message: OrderDetailsStoreMessage) = dispatch(message)

    /** Lets the executor's split files publish labels. */
    internal fun publishLabel(label: OrderDetailsLabel) = publish(label)
}
