/*
 * Parcelable start arguments that OrderDetailsStoreFactory.create turns into the store's first
 * action.
 */
package ua.midanor.b2b.feature_orders_kmm.details.presentation.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class OrderDetailsPayload : Parcelable {
    @Parcelize
    object Create : OrderDetailsPayload()

    @Parcelize
    class Details(val orderId: Long) : OrderDetailsPayload()

    @Parcelize
    class CreateFromChat(val productId: Long, val clientId: Long) : OrderDetailsPayload()

    @Parcelize
    class CreateFromClient(val clientId: Long) : OrderDetailsPayload()
}
