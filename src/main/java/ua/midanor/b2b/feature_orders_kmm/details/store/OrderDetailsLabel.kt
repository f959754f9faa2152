/*
 * Defines the closed set of outputs the order details store can emit: error messages, back
 * navigation, dialogs to open, screens to start, and confirmations that items were added or the
 * order was saved. Each variant carries only the data its consumer needs. Because the hierarchy is
 * sealed, a when over OrderDetailsLabel can be checked for exhaustiveness.
 */
package ua.midanor.b2b.feature_orders_kmm.details.store

import ua.midanor.b2b.feature_orders_kmm.cancellation.reasons_list.models.OrderCancelReasonsPayload
import ua.midanor.b2b.feature_orders_kmm.discount.model.OrderDiscountPayload
import ua.midanor.b2b.feature_orders_kmm.models.common.OrderStatusDomain
import ua.midanor.b2b.feature_orders_kmm.models.details.CartItemDomain
import ua.midanor.b2b.feature_orders_kmm.models.details.OrderDetailsDomain
import ua.midanor.b2b.feature_orders_kmm.note.model.OrderNotePayload

sealed class OrderDetailsLabel {

    /**
     * msg defaults to null, so an error can be emitted without text, and any consumer must handle
     * the null case.
     */
    data class Error(val msg: String? = null) : OrderDetailsLabel()

    data object NavigateBack : OrderDetailsLabel()

    /**
     * selectedStatus is nullable, so the dialog may open with no status preselected; orderId names
     * the order the choice applies to.
     */
    data class OpenChangeStatusDialog(
        val statuses: List<OrderStatusDomain>,
        val selectedStatus: OrderStatusDomain?,
        val orderId: Long
    ) : OrderDetailsLabel()

    data class OpenCartItemBottomDialog(
        val cartItem: CartItemDomain,
        val isDeletable: Boolean,
    ) : OrderDetailsLabel()

    data class OpenOrderCancellationReason(
        val payload: OrderCancelReasonsPayload
    ) : OrderDetailsLabel()

    data class StartHistoryScreen(val orderId: Long) : OrderDetailsLabel()

    data class StartPaymentMethodScreen(
        val orderId: Long,
        val paymentOptionId: Long?
    ) : OrderDetailsLabel()

    data class StartProductScreen(val productId: Long) : OrderDetailsLabel()

    data class StartClientScreen(val config: StartClientScreenConfig) : OrderDetailsLabel()

    data class StartAddProductsScreen(val selectedProductsIds: List<Long>) : OrderDetailsLabel()

    data class StartChatScreen(val config: StartChatScreenConfig) : OrderDetailsLabel()

    data class StartClientNoteScreen(val note: String) : OrderDetailsLabel()

    data class StartNoteScreen(val payload: OrderNotePayload) : OrderDetailsLabel()

    data class StartDeliveryScreen(
        val email: String,
        val order: OrderDetailsDomain,
        val isCreateMode: Boolean
    ) : OrderDetailsLabel()

    data class StartSetDiscountScreen(val discountInitialModel: OrderDiscountPayload) : OrderDetailsLabel()

    data class ItemsAdded(val count: Int) : OrderDetailsLabel()
    data object OrderSaved : OrderDetailsLabel()

    /**
     * Each flag is independent, so any combination of the phone, chat and copy-order actions can
     * be shown.
     */
    data class OpenActionBottomDialog(
        val isShowPhone: Boolean,
        val isShowChat: Boolean,
        val isShowCopyOrder: Boolean,
        val order: OrderDetailsDomain,
    ) : OrderDetailsLabel()
}
