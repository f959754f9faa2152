/*
 * Carries the order id plus the shared company, interaction and type fields for an order-details
 * push, and writes them to and reads them from an Android Parcel so the object can travel between
 * components. OrderDetailsNotificationPushRoute later reads orderId from it. Unlike the
 * orders-list data, type defaults to "order".
 */
package com.zenrotia.push.notification

import android.os.Parcel
import android.os.Parcelable

import com.zenrotia.push.notification.base.NotificationPushRouteData

class OrderDetailsNotificationPushRouteDataData(
    val orderId: Int,

    override val companyId: String?,
    override val esInteractionId: String?,
    override val type: String = "order"
) : NotificationPushRouteData {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderDetailsNotificationPushRouteDataData> =
            object : Parcelable.Creator<OrderDetailsNotificationPushRouteDataData> {

                // Reads the fields in exactly the order writeToParcel wrote them: one int, then
                // three strings. Changing either side alone shifts every later field.
                override fun createFromParcel(source: Parcel): OrderDetailsNotificationPushRouteDataData = OrderDetailsNotificationPushRouteDataData(
                    orderId = source.readInt(),
                    companyId = source.readString(),
                    esInteractionId = source.readString(),
                    type = source.readString()!!
                )
                override fun newArray(size: Int): Array<OrderDetailsNotificationPushRouteDataData?> = arrayOfNulls(size)
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(orderId)
            writeString(companyId)
            writeString(esInteractionId)
            writeString(type)
        }
    }
}
