/*
 * Holds a street entry as a Parcelable with two nullable strings. writeToParcel and the Parcel
 * constructor handle them in the same order, value then text, and CREATOR rebuilds instances.
 */
package com.zenrotia.data.model.network.orders.delivery.novaposhta.suggeststreet

import android.os.Parcel
import android.os.Parcelable

/**
 * A Nova Poshta street: value is its ref, text its name.
 */
class StreetModel() : Parcelable {

    var value: String? = null
    var text: String? = null

    /**
     * Both values are strings, so swapping the two reads would silently exchange the ref and the
     * name instead of failing.
     */
    constructor(parcel: Parcel) : this() {
        value = parcel.readString()
        text = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StreetModel> {
            override fun createFromParcel(parcel: Parcel): StreetModel {
                return StreetModel(parcel)
            }

            override fun newArray(size: Int): Array<StreetModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
