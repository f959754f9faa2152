/*
 * Wraps an order id as a Parcelable so it can travel in an Android Parcel, storing nothing but
 * that one long.
 */
package ua.midanor.b2b.feature_orders_kmm.cancellation.reasons_list.models

import android.os.Parcel
import android.os.Parcelable

data class OrderCancelReasonsPayload(
    val orderId: Long
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(orderId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderCancelReasonsPayload> {
        /**
         * Must read fields in the order writeToParcel wrote them, which here is a single long.
         */
        override fun createFromParcel(parcel: Parcel): OrderCancelReasonsPayload =
            OrderCancelReasonsPayload(parcel.readLong())

        override fun newArray(size: Int): Array<OrderCancelReasonsPayload?> =
            arrayOfNulls(size)
    }
}
