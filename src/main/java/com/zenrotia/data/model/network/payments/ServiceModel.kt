/*
 * Carries one service's name, price, undiscounted price and bonus as strings, and parcels them as
 * four strings in that order.
 */
package com.zenrotia.data.model.network.payments

import android.os.Parcel
import android.os.Parcelable

/**
 * The defaults are empty strings, except the undiscounted price, which starts as null; values read
 * from a Parcel may be null for any field.
 */
class ServiceModel(
    var service_name: String? = "",
    var service_price: String? = "",
    var service_price_without_discount: String? = null,
    var service_bonus: String? = ""
) : Parcelable {

    @Suppress("unused")
    companion object CREATOR : Parcelable.Creator<ServiceModel> {

        override fun createFromParcel(parcel: Parcel): ServiceModel {
            return ServiceModel(parcel)
        }

        override fun newArray(size: Int): Array<ServiceModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The four reads are passed by position, so their order must match the writes below.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(service_name)
        parcel.writeString(service_price)
        parcel.writeString(service_price_without_discount)
        parcel.writeString(service_bonus)
    }

    override fun describeContents(): Int {
        return 0
    }
}
