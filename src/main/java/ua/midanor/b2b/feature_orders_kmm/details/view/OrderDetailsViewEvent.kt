/*
 * Models every user action and screen signal for an order details screen as a subtype of one
 * sealed class. Cases without a payload are data objects, so each is a single instance and prints
 * by its name. Cases that need values are data classes carrying them. Because the hierarchy is
 * sealed, a `when` over it can be exhaustive, so adding a case makes each such handler cover it.
 */
package ua.midanor.b2b.feature_orders_kmm.details.view

import ua.midanor.b2b.feature_orders_kmm.models.common.OrderStatusDomain
import ua.midanor.b2b.feature_orders_kmm.models.details.CartItemDomain

sealed class OrderDetailsViewEvent {
    data object ModifyDeliveryClicked : OrderDetailsViewEvent()
    data object SendDeliveryAnalytics : OrderDetailsViewEvent()
    data object DeliveryTTNAdded : OrderDetailsViewEvent()
    /**
     * The note text is not checked here, so an empty or blank string passes through unchanged.
     */
    data class NoteAdded(val note: String) : OrderDetailsViewEvent()
    data object OpenNoteClicked : OrderDetailsViewEvent()
    data object HistoryClicked : OrderDetailsViewEvent()
    data object PaymentMethodClicked : OrderDetailsViewEvent()
    /**
     * The id and the display name travel separately, and nothing here ties one to the other.
     */
    data class SetPaymentMethod(val id: Long, val name: String) : OrderDetailsViewEvent()
    data object CopyOrderClicked : OrderDetailsViewEvent()
    data object AddProductClicked : OrderDetailsViewEvent()
    data object FreeDeliveryClicked : OrderDetailsViewEvent()
    data object HandleOrderClicked : OrderDetailsViewEvent()
    data object SaveOrderClicked : OrderDetailsViewEvent()
    data object OpenDiscountClicked : OrderDetailsViewEvent()
    /**
     * The total arrives as an already formatted String next to the numeric discount, so this event
     * does not derive one from the other.
     */
    data class DiscountApplied(val discount: Double, val totalPriceWithDiscount: String) :
        OrderDetailsViewEvent()

    data object ActionsClicked : OrderDetailsViewEvent()
    data object OnStartChatClicked : OrderDetailsViewEvent()
    data object CopyTTNClicked : OrderDetailsViewEvent()
    /**
     * Only the id is carried here, while the remove and update events below carry the whole cart
     * item.
     */
    data class ModifyCartItemClicked(val id: Long) : OrderDetailsViewEvent()
    data class RemoveCartItem(val item: CartItemDomain) : OrderDetailsViewEvent()
    data class UpdateCartItem(val item: CartItemDomain) : OrderDetailsViewEvent()
    data object ClientNoteClicked : OrderDetailsViewEvent()
    data object ClientClicked : OrderDetailsViewEvent()
    /**
     * Only the id is required, and a chosen client may lack a name, phone or email.
     */
    data class ClientChosen(val id: Long, val fullName: String?, val phone: String?, val email: String?) :
        OrderDetailsViewEvent()
    /**
     * The list may be empty or repeat ids, since nothing here forbids either.
     */
    data class ProductsChosen(val ids: List<Long>) : OrderDetailsViewEvent()
    data object SmsActionClicked : OrderDetailsViewEvent()
    data object WhatsAppActionClicked : OrderDetailsViewEvent()
    data object ViberActionClicked : OrderDetailsViewEvent()
    data object EmailActionClicked : OrderDetailsViewEvent()
    data object CallActionClicked : OrderDetailsViewEvent()
    data object RetryOnError : OrderDetailsViewEvent()
    data object TooltipItemNext : OrderDetailsViewEvent()
    data object TooltipItemDismiss : OrderDetailsViewEvent()
    data class StatusChanged(val newStatus: OrderStatusDomain) : OrderDetailsViewEvent()
    /**
     * Every field is non-null, so a sender with no value for one must still pass some string.
     */
    data class DeliveryOptionChanged(
        val region: String,
        val regionText: String,
        val city: String,
        val street: String,
        val zipCode: String,
        val fromEmail: String,
        val fromSecondName: String,
        val fromLastName: String,
        val optionId: Long,
        val optionName: String
    ) : OrderDetailsViewEvent()
    data class ProductClicked(
        val id: Long
    ) : OrderDetailsViewEvent()
}
