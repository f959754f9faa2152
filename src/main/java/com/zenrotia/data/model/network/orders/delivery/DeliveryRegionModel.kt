/*
 * Describes a region with a title, a string id, a company id and a city flag, and can be passed
 * between Android components as a Parcelable.
 */
package com.zenrotia.data.model.network.orders.delivery

import android.os.Parcel
import android.os.Parcelable

class DeliveryRegionModel() : Parcelable {
    var title: String? = ""
    var is_city: Boolean = false
    var id: String? = null
    var company_id: Long = 0


    constructor(parcel: Parcel) : this() {
        // The read order (flag byte, title, id, company id) must match writeToParcel, and any
        // nonzero byte reads as true.
        is_city = parcel.readByte() != 0.toByte()
        title = parcel.readString()
        id = parcel.readString()
        company_id = parcel.readLong()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (is_city) 1 else 0)
        parcel.writeString(title)
        parcel.writeString(id)
        parcel.writeLong(company_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryRegionModel> {
        override fun createFromParcel(parcel: Parcel): DeliveryRegionModel {
            return DeliveryRegionModel(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryRegionModel?> {
            return arrayOfNulls(size)
        }
    }
}
