/*
 * Folds each store message into a new immutable OrderDetailsViewState by copying the current state
 * and changing only the fields that message concerns. The four display branches set loading off
 * and fix the create and copy flags, while the remaining branches each touch only a small group of
 * fields. Any field a branch does not name keeps its current value.
 */
package ua.midanor.b2b.feature_orders_kmm.details

import com.arkivanov.mvikotlin.core.store.Reducer
import ua.midanor.b2b.feature_orders_kmm.details.store.OrderDetailsStoreMessage
import ua.midanor.b2b.feature_orders_kmm.details.view.OrderDetailsViewState

internal class OrderDetailsReducer : Reducer<OrderDetailsViewState, OrderDetailsStoreMessage> {

    override fun OrderDetailsViewState.reduce(msg: OrderDetailsStoreMessage): OrderDetailsViewState =
        when (msg) {
            is OrderDetailsStoreMessage.Display -> {
                // A null order or banner in the message keeps the one already shown, so a
                // status-only update does not wipe the order. The create flag is not touched, and
                // the previous error is cleared.
                copy(
                    isLoading = false,
                    isCopyMode = isCopyMode,
                    isStatusLoading = msg.isStatusLoading,
                    order = msg.order ?: order,
                    freeDeliveryBanner = msg.banner ?: freeDeliveryBanner,
                    error = null,
                )
            }
            is OrderDetailsStoreMessage.DisplayAfterSave -> {
                // Leaves create and copy mode and drops the banner, but does not reset error,
                // unlike Display.
                copy(
                    isLoading = false,
                    isCreateMode = false,
                    isCopyMode = false,
                    isStatusLoading = false,
                    order = msg.order,
                    freeDeliveryBanner = null,
                )
            }
            is OrderDetailsStoreMessage.DisplayOrderCreate -> {
                copy(
                    isLoading = false,
                    isCreateMode = true,
                    isCopyMode = false,
                    isStatusLoading = false,
                    order = msg.order,
                    freeDeliveryBanner = null,
                )
            }
            is OrderDetailsStoreMessage.DisplayOrderCopy -> {
                // Same as the create branch except that copy mode is also set, so a copied order
                // is shown as a new one being created.
                copy(
                    isLoading = false,
                    isCreateMode = true,
                    isCopyMode = true,
                    isStatusLoading = false,
                    order = msg.order,
                    freeDeliveryBanner = null,
                )
            }
            is OrderDetailsStoreMessage.Error -> {
                // Stops both spinners but keeps the order, so what was displayed stays visible
                // under the error.
                copy(
                    isLoading = false,
                    isStatusLoading = false,
                    error = msg.error,
                )
            }
            is OrderDetailsStoreMessage.DisplayTooltip -> {
                copy(
                    tooltip = msg.tooltip,
                    tooltipsMax = msg.tooltipsMax,
                    currentTooltipIndex = msg.currentTooltipIndex,
                )
            }
            is OrderDetailsStoreMessage.ShowProgress -> {
                // Turning progress on keeps the status spinner as it was, while turning it off
                // clears both: isProgress false with isStatusLoading true gives both false.
                copy(
                    isLoading = msg.isProgress,
                    isStatusLoading = if (msg.isProgress) isStatusLoading else false,
                )
            }
            is OrderDetailsStoreMessage.ClientError -> {
                copy(
                    clientFieldError = msg.clientFieldError,
                )
            }
            is OrderDetailsStoreMessage.DisplayClientRating -> {
                copy(
                    clientRating = msg.rating,
                )
            }
        }
}
