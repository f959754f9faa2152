/*
 * Closed set of order details messages, each a data class carrying its own payload: order domain
 * data, domain or client field errors, progress and status-loading flags, tooltip position, free
 * delivery banner and client rating. Because the class is sealed, a `when` over it can be
 * exhaustive, so adding a subtype forces every such `when` to handle it.
 */
package ua.midanor.b2b.feature_orders_kmm.details.store

import ua.midanor.b2b.core.clients.domain.models.ClientRating
import ua.midanor.b2b.core_network.domain.DomainError
import ua.midanor.b2b.feature_orders_kmm.details.view.OrderDetailsViewState
import ua.midanor.b2b.feature_orders_kmm.models.details.FreeDeliveryBannerDomain
import ua.midanor.b2b.feature_orders_kmm.models.details.OrderDetailsDomain

sealed class OrderDetailsStoreMessage {

    /**
     * The tooltip may be null while the index and maximum count are still sent.
     */
    data class DisplayTooltip(
        val tooltip: OrderDetailsViewState.OrderDetailsTooltip?,
        val tooltipsMax: Int,
        val currentTooltipIndex: Int
    ) : OrderDetailsStoreMessage()

    data class Error(val error: DomainError) : OrderDetailsStoreMessage()

    /**
     * Every field has a default, so Display() carries no order and no banner, with status loading
     * off.
     */
    data class Display(
        val order: OrderDetailsDomain? = null,
        val isStatusLoading: Boolean = false,
        val banner: FreeDeliveryBannerDomain? = null
    ) : OrderDetailsStoreMessage()

    /**
     * Defaults to true, so ShowProgress() turns progress on and only ShowProgress(false) turns it
     * off.
     */
    data class ShowProgress(val isProgress: Boolean = true) : OrderDetailsStoreMessage()
    data class ClientError(val clientFieldError: String?) : OrderDetailsStoreMessage()

    //OrderCreate
    data class DisplayOrderCreate(val order: OrderDetailsDomain) : OrderDetailsStoreMessage()
    data class DisplayAfterSave(val order: OrderDetailsDomain) : OrderDetailsStoreMessage()
    data class DisplayOrderCopy(val order: OrderDetailsDomain) : OrderDetailsStoreMessage()
    data class DisplayClientRating(val rating: ClientRating?) : OrderDetailsStoreMessage()
}
