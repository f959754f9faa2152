/*
 * Carries the routing data for an invoice notification: an integer invoice id plus the shared
 * company, interaction and type fields. Android can pass it between components because it writes
 * and reads those four values in one fixed order.
 */
package com.zenrotia.push.notification

import android.os.Parcel
import android.os.Parcelable

import com.zenrotia.push.notification.base.NotificationPushRouteData

class InvoiceDetailsNotificationPushRouteData(
    val invoiceId: Int,
    override val companyId: String?,
    override val esInteractionId: String?,
    override val type: String = TYPE
) : NotificationPushRouteData {

    companion object {
        private const val TYPE = "invoice"

        @JvmField
        val CREATOR: Parcelable.Creator<InvoiceDetailsNotificationPushRouteData> =
            object : Parcelable.Creator<InvoiceDetailsNotificationPushRouteData> {
                // Reads in the same order writeToParcel writes, an int and then three strings; the
                // final !! holds because type is non-null when written.
                override fun createFromParcel(source: Parcel) =
                    InvoiceDetailsNotificationPushRouteData(
                        source.readInt(),
                        source.readString(),
                        source.readString(),
                        source.readString()!!
                    )

                override fun newArray(size: Int) = arrayOfNulls<InvoiceDetailsNotificationPushRouteData>(size)
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(invoiceId)
            writeString(companyId)
            writeString(esInteractionId)
            writeString(type)
        }
    }
}
