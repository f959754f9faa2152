/*
 * Holds only the shared company, interaction and type fields for an orders-list push, and writes
 * them to and reads them from a Parcel. Unlike the order-details data it has no id and no default
 * type, so every caller must supply type.
 */
package com.zenrotia.push.notification

import android.os.Parcel
import android.os.Parcelable

import com.zenrotia.push.notification.base.NotificationPushRouteData

class OrdersListNotificationPushRouteData(
    override val companyId: String?,
    override val esInteractionId: String?,
    override val type: String
) : NotificationPushRouteData {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrdersListNotificationPushRouteData> =
            object : Parcelable.Creator<OrdersListNotificationPushRouteData> {

                // Mirrors writeToParcel's order of companyId, esInteractionId, type. The two
                // nullable ids may come back as null.
                override fun createFromParcel(source: Parcel): OrdersListNotificationPushRouteData =
                    OrdersListNotificationPushRouteData(
                        companyId = source.readString(),
                        esInteractionId = source.readString(),
                        type = source.readString()!!
                    )

                override fun newArray(size: Int): Array<OrdersListNotificationPushRouteData?> = arrayOfNulls(size)
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(companyId)
            writeString(esInteractionId)
            writeString(type)
        }
    }
}
