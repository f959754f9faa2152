/*
 * Holds one balance entry for a payment service and makes it Parcelable. The Parcel constructor
 * reads fields in exactly the order writeToParcel writes them, so any reordered or added field
 * must change on both sides together.
 */
package com.zenrotia.data.model.network.payments

import android.os.Parcel
import android.os.Parcelable

class BalanceModel() : Parcelable {
    var service_id: Long = -1
    var title: String? = ""
    var amount: String? = ""
    var image_url: String? = ""
    var svg_image_url: String? = ""
    var prosale_credit_days_left: Int? = null

    constructor(parcel: Parcel) : this() {
        service_id = parcel.readLong()
        title = parcel.readString()
        amount = parcel.readString()
        image_url = parcel.readString()
        svg_image_url = parcel.readString()
        // writeValue tags the value's type, so a null days count survives the round trip, and the
        // safe cast gives null for anything that is not an Int.
        prosale_credit_days_left = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(service_id)
        parcel.writeString(title)
        parcel.writeString(amount)
        parcel.writeString(image_url)
        parcel.writeString(svg_image_url)
        parcel.writeValue(prosale_credit_days_left)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BalanceModel> {
        override fun createFromParcel(parcel: Parcel): BalanceModel {
            return BalanceModel(parcel)
        }

        override fun newArray(size: Int): Array<BalanceModel?> {
            return arrayOfNulls(size)
        }
    }

}
