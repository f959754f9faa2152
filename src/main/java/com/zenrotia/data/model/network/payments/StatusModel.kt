/*
 * Holds a status id and title and parcels them as a value followed by a string;
 * RepeatingPaymentDetailsModel nests it.
 */
package com.zenrotia.data.model.network.payments

import android.os.Parcel
import android.os.Parcelable

class StatusModel() : Parcelable {

    @Suppress("unused")
    companion object CREATOR : Parcelable.Creator<StatusModel> {
        override fun createFromParcel(parcel: Parcel): StatusModel {
            return StatusModel(parcel)
        }

        override fun newArray(size: Int): Array<StatusModel?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this() {
        // readValue restores a null id as null, and as? Int gives null if the stored value is not
        // an Int.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        title = parcel.readString()
    }

    var id: Int? = null
    var title: String? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }
}
