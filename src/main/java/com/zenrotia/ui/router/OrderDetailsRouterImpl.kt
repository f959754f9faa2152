/*
 * Maps order-details navigation requests onto Android screens and turns the results those screens
 * return into OrderDetailsViewEvent values. Some methods start an activity directly. Others build
 * an Intent for the caller to launch, and the caller then passes the matching ActivityResult to an
 * on...Result method. Those methods read extras by fixed keys and report through the sendEvent
 * callback. Client screens come from the injected ClientsLauncher, while the other screens come
 * from their own activity factories or RoomLauncher. The class holds no state besides that
 * launcher, so its methods can be called in any order.
 */
package com.zenrotia.ui.router

import android.app.Activity
import android.content.Intent
import android.os.Build

import androidx.activity.result.ActivityResult

import com.zenrotia.data.model.network.orders.DeliveryOptionModel
import com.zenrotia.data.model.network.orders.PaymentOptionModel
import com.zenrotia.data.model.network.orders.delivery.DeliveryInfoRequest
import com.zenrotia.ui.goods.GoodsListActivity
import com.zenrotia.ui.goods.product.ProductDetailsActivity
import com.zenrotia.ui.orders.comment.ClientCommentActivity
import com.zenrotia.ui.orders.delivery.OrderDeliveryInfoActivity
import com.zenrotia.ui.orders.payment.OrderPaymentsActivity
import com.zenrotia.utils.isProm

import ua.midanor.b2b.core.clients.domain.models.ClientDomain
import ua.midanor.b2b.feature.clients.navigation.ClientsLauncher
import ua.midanor.b2b.feature_orders_kmm.details.store.StartChatScreenConfig
import ua.midanor.b2b.feature_orders_kmm.details.store.StartClientScreenConfig
import ua.midanor.b2b.feature_orders_kmm.details.view.OrderDetailsViewEvent
import ua.midanor.b2b.feature_orders_kmm.di.OrderDetailsRouter
import ua.midanor.b2b.feature_orders_kmm.models.common.EvoStatusDomain
import ua.midanor.b2b.feature_orders_kmm.models.common.OrderStatusDomain
import ua.midanor.b2b.feature_orders_kmm.models.details.CartItemDomain
import ua.midanor.b2b.feature_orders_kmm.models.details.OrderDetailsDomain
import ua.midanor.b2b.feature_orders_kmm.requisites.SendRequisitesActivity
import ua.midanor.b2b.feature_orders_kmm.requisites.model.SendRequisitesPayload
import ua.midanor.b2b.feature_orders_kmm.requisites.model.SendRequisitesType
import ua.midanor.b2c.core.utils.common.ext.formatFractionalPart
import ua.midanor.b2c.feature.chat.analytics.model.ChatPageEventSource
import ua.midanor.b2c.feature.chat.room.RoomLauncher
import ua.midanor.b2c.feature.chat.room.domain.models.ChatSendOrderProduct
import ua.midanor.b2c.feature.chat.room.domain.models.SendContext
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomPayload

/**
 * Implements OrderDetailsRouter; the injected ClientsLauncher is used only by getClientIntent.
 */
class OrderDetailsRouterImpl(private val clientsLauncher: ClientsLauncher) : OrderDetailsRouter {

    /**
     * Starts the requisites screen in SMS mode directly; no result is read back from it.
     */
    override fun openSmsActivity(
        activity: Activity,
        order: OrderDetailsDomain,
    ) {
        // Order fields that may be missing get defaults: a missing client id becomes 0L, and a
        // missing cart sum, declaration id or phone becomes an empty string, so the payload is
        // always fully populated.
        val smsPayload = SendRequisitesPayload(
            type = SendRequisitesType.SMS,
            orderId = order.id.toString(),
            clientId = order.clientId ?: 0L,
            orderSum = order.cart?.finalPrice.orEmpty(),
            declarationId = order.declarationId.orEmpty(),
            clientPhone = order.clientPhone.orEmpty(),
        )
        activity.startActivity(SendRequisitesActivity.newIntent(activity, smsPayload))
    }

    override fun openEmailActivity(
        activity: Activity,
        order: OrderDetailsDomain,
    ) {
        // This payload matches the SMS path except for its type, so a change to the field mapping
        // has to be made in both places.
        val emailPayload = SendRequisitesPayload(
            type = SendRequisitesType.EMAIL,
            orderId = order.id.toString(),
            clientId = order.clientId ?: 0L,
            orderSum = order.cart?.finalPrice.orEmpty(),
            declarationId = order.declarationId.orEmpty(),
            clientPhone = order.clientPhone.orEmpty(),
        )
        activity.startActivity(SendRequisitesActivity.newIntent(activity, emailPayload))
    }

    override fun onProductsResult(
        result: ActivityResult,
        sendEvent: (OrderDetailsViewEvent) -> Unit,
    ) {
        // A cancelled or otherwise non-OK result emits nothing; the chosen ids are read only from
        // the returned intent.
        if (result.resultCode != Activity.RESULT_OK) return
        result.data?.let { data ->
            val selectedProductIds = data.getLongArrayExtra("KEY_SELECTED_IDS")
            // The LongArray is copied into a List; if the key is absent, no event is sent.
            selectedProductIds?.let { it ->
                sendEvent.invoke(OrderDetailsViewEvent.ProductsChosen(it.toList()))
            }
        }
    }

    override fun onClientResult(
        result: ActivityResult,
        sendEvent: (OrderDetailsViewEvent) -> Unit,
    ) {
        if (result.resultCode != Activity.RESULT_OK) return
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { data ->
                // The typed getter exists only since API 33
                val client = if (Build.VERSION.SDK_INT >= 33) {
                    // The extra key is the fully qualified class name of ClientDomain, so the
                    // returning screen has to store the client under that same key.
                    data.getParcelableExtra(ClientDomain::class.java.name, ClientDomain::class.java)
                } else {
                    data.getParcelableExtra<ClientDomain>(ClientDomain::class.java.name)
                }
                // Only id, full name, phone and email are forwarded; a missing parcel produces no
                // event.
                client?.let { it ->
                    sendEvent.invoke(
                        OrderDetailsViewEvent.ClientChosen(
                            it.id,
                            it.fullName,
                            it.phone,
                            it.email,
                        ),
                    )
                }
            }
        }
    }

    override fun onPaymentMethodResult(
        result: ActivityResult,
        sendEvent: (OrderDetailsViewEvent) -> Unit,
    ) {
        // The API-level branch below follows the same typed-getter rule as onClientResult.
        if (result.resultCode != Activity.RESULT_OK) return
        result.data?.let { data ->
            val paymentOptionModel = if (Build.VERSION.SDK_INT >= 33) {
                data.getParcelableExtra("paymentOptionModel", PaymentOptionModel::class.java)
            } else {
                data.getParcelableExtra<PaymentOptionModel>("paymentOptionModel")
            }
            // A null name is sent as an empty string, while the id is passed through unchanged.
            paymentOptionModel?.let {
                sendEvent.invoke(
                    OrderDetailsViewEvent.SetPaymentMethod(
                        paymentOptionModel.id,
                        paymentOptionModel.name.orEmpty(),
                    ),
                )
            }
        }
    }

    override fun onDeliveryOptionResult(
        result: ActivityResult,
        sendEvent: (OrderDetailsViewEvent) -> Unit,
    ) {
        if (result.resultCode != Activity.RESULT_OK) return
        result.data?.let { data ->
            val isNovaPoshta = data.getBooleanExtra("isNovaPoshta", false)
            if (isNovaPoshta) {
                sendEvent.invoke(OrderDetailsViewEvent.DeliveryTTNAdded)
            }
        }

        // The intent is read a second time independently, so one result can emit both
        // DeliveryTTNAdded and then DeliveryOptionChanged, in that order.
        result.data?.let { data ->
            val deliveryInfoRequest = if (Build.VERSION.SDK_INT >= 33) {
                data.getParcelableExtra("deliveryInfoRequest", DeliveryInfoRequest::class.java)
            } else {
                data.getParcelableExtra<DeliveryInfoRequest>("deliveryInfoRequest")
            }
            deliveryInfoRequest?.let {
                // Every nullable address and sender field becomes an empty string; only option_id
                // is passed as it is.
                sendEvent.invoke(
                    OrderDetailsViewEvent.DeliveryOptionChanged(
                        region = it.address_region.orEmpty(),
                        regionText = it.address_region_text.orEmpty(),
                        city = it.address_city.orEmpty(),
                        street = it.address_street.orEmpty(),
                        zipCode = it.address_zip_code.orEmpty(),
                        fromEmail = it.from_email.orEmpty(),
                        fromSecondName = it.from_second_name.orEmpty(),
                        fromLastName = it.from_last_name.orEmpty(),
                        optionId = it.option_id,
                        optionName = it.option_name.orEmpty(),
                    ),
                )
            }
        }
    }

    override fun getSelectedProductsIntent(
        activity: Activity,
        selectedIds: List<Long>,
    ): Intent {
        // The list becomes a LongArray for the intent; onProductsResult later reads the chosen ids
        // from the result under KEY_SELECTED_IDS.
        return GoodsListActivity.getSelectProductsIntent(
            context = activity,
            selectedIds = selectedIds.toLongArray(),
        )
    }

    override fun getDeliveryOptionIntent(
        activity: Activity,
        order: OrderDetailsDomain,
        clientEmail: String,
        isCreateMode: Boolean,
    ): Intent {
        return Intent(activity, OrderDeliveryInfoActivity::class.java).apply {
            // The evo extras are written only when isProm() is true and the evo status is known;
            // isEvoPayStatus is false for Refund or Failure and true for any other known status.
            if (isProm() && order.evoStatus !is EvoStatusDomain.Unknown) {
                putExtra(
                    "isEvoPayStatus",
                    !(order.evoStatus is EvoStatusDomain.Refund || order.evoStatus is EvoStatusDomain.Failure),
                )
                // ENNP input is blocked only for a Failure status on an order with free Prom Pay
                // delivery; in every other case the key is not put at all.
                if (order.evoStatus is EvoStatusDomain.Failure && order.hasPromPayFreeDelivery) {
                    putExtra("isCanAddOrInputENNP", false)
                }
            }

            // This runs after the evo block, so it overrides it. For example, a Prom order with a
            // Refund status that is CANCELED ends with isEvoPayStatus true instead of false. For a
            // non-Prom order that is neither cancelled nor done, the key is never put.
            if (order.status?.type == OrderStatusDomain.Type.CANCELED || order.status?.type == OrderStatusDomain.Type.DONE) {
                putExtra("isEvoPayStatus", true)
            }

            putExtra("orderInfoModel", order.mapToOrderInfoModel())
            putExtra("delivery_info", order.getDeliveryInfoModel())
            // A fresh DeliveryOptionModel is always sent, not one derived from the order.
            putExtra("deliveryOptionModel", DeliveryOptionModel())
            putExtra("from_email", clientEmail)
            putExtra("isCreate", isCreateMode)
        }
    }

    /**
     * Returns a client-details intent for an existing client, a chooser intent in create mode, or
     * null.
     */
    override fun getClientIntent(activity: Activity, config: StartClientScreenConfig): Intent? {
        // A paid Prom order, or a cancelled or finished one, opens the client in order (non-editable) mode
        val isOrderEdited = if (
            !isProm() || config.evoStatus is EvoStatusDomain.Unknown ||
            config.evoStatus is EvoStatusDomain.Refund ||
            config.evoStatus is EvoStatusDomain.Failure
        ) {
            // For example, a non-Prom order with status DONE gives true. A Prom order with a
            // Refund status that is still open gives false. A Prom order with any other known evo
            // status gives true whatever its status.
            config.status?.type == OrderStatusDomain.Type.CANCELED
                    || config.status?.type == OrderStatusDomain.Type.DONE
        } else {
            true
        }
        // The return inside let leaves the whole function, so a positive client id always takes
        // priority over create mode; a null, zero or negative id falls through.
        config.clientId?.takeIf { it > 0L }?.let { clientId ->
            return if (isOrderEdited) {
                clientsLauncher.getClientDetailsIntentForOrder(activity, clientId)
            } else {
                clientsLauncher.getClientDetailsIntentForEditableOrder(activity, clientId)
            }
        }
        // Without a usable client id, create mode opens the client chooser and every other case
        // yields null, so the caller must handle the case where no screen is returned.
        if (config.isCreateMode) {
            return clientsLauncher.getClientChooserIntent(activity)
        }
        return null
    }

    override fun getPaymentMethodIntent(
        activity: Activity,
        orderId: Long,
        paymentOptionId: Long?,
    ): Intent {
        // A missing payment option id is sent as 0L.
        return OrderPaymentsActivity.newIntent(
            context = activity,
            optionId = paymentOptionId ?: 0L,
            orderId = orderId,
        )
    }

    override fun openClientNotesActivity(activity: Activity, note: String) {
        activity.startActivity(ClientCommentActivity.newIntent(activity, note))
    }

    override fun openProductActivity(activity: Activity, productId: Long) {
        ProductDetailsActivity.start(activity, productId)
    }

    override fun startNewChat(activity: Activity, config: StartChatScreenConfig) {
        // Because of the safe call before toString, a null cart total stays null instead of
        // becoming the text "null".
        val sendContext = SendContext.Order(
            cartTotalPrice = config.cartTotalPrice?.toString(),
            cartTotalCurrencyCode = config.cartTotalCurrencyCode,
            orderId = config.orderId,
            statusId = config.statusId,
            addedItems = config.addedItems.map { it.toChatOrderProduct() },
        )
        // A new RoomLauncher is created on every call, and the payload marks the chat as opened
        // from order details as its event source.
        RoomLauncher().openRoom(
            activity,
            RoomPayload.WithContext(
                userOrCompanyId = config.userId,
                context = sendContext,
                source = ChatPageEventSource.ORDER_DETAILS,
            ),
        )
    }
}

/**
 * A missing name or image becomes an empty string, and the price is passed as plain number text
 * (no digit grouping), as the chat reads it back as a number.
 */
private fun CartItemDomain.toChatOrderProduct(): ChatSendOrderProduct {
    return ChatSendOrderProduct(
        id = id,
        name = name.orEmpty(),
        rawPrice = price.formatFractionalPart(),
        currencyCode = currency,
        imageUrl = image.orEmpty(),
        quantity = quantity.toInt(),
        measureUnit = measureUnit,
        isGift = isGift,
    )
}
