/*
 * Parcelable route data for a merchant unpaid debt notification: two nullable ids and a type
 * string, flattened and restored as three strings in a fixed order.
 */
package com.zenrotia.push.notification

import android.os.Parcel
import android.os.Parcelable

import com.zenrotia.push.notification.base.NotificationPushRouteData

class MerchantUnpaidDebtNotificationPushRouteData(
    override val companyId: String?,
    override val esInteractionId: String?,
    override val type: String
) : NotificationPushRouteData {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MerchantUnpaidDebtNotificationPushRouteData> =
            object : Parcelable.Creator<MerchantUnpaidDebtNotificationPushRouteData> {
                override fun createFromParcel(source: Parcel) =
                    MerchantUnpaidDebtNotificationPushRouteData(
                        source.readString(),
                        source.readString(),
                        source.readString()!!
                    )

                override fun newArray(size: Int) =
                    arrayOfNulls<MerchantUnpaidDebtNotificationPushRouteData>(size)
            }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(companyId)
            writeString(esInteractionId)
            writeString(type)
        }
    }
}
