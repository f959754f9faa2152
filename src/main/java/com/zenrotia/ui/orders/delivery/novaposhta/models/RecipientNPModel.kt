/*
 * Holds a recipient's three name parts and phone, all nullable, and implements Parcelable by hand
 * so it can be written to and restored from a Parcel.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.models

import android.os.Parcel
import android.os.Parcelable

class RecipientNPModel(
    var from_first_name: String? = null,
    var from_last_name: String? = null,
    var from_second_name: String? = null,
    var phone: String? = null
) : Parcelable {
    /**
     * Reads the four strings in the same order writeToParcel writes them; changing one order
     * without the other silently swaps fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(from_first_name)
        parcel.writeString(from_last_name)
        parcel.writeString(from_second_name)
        parcel.writeString(phone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecipientNPModel> {
        override fun createFromParcel(parcel: Parcel): RecipientNPModel {
            return RecipientNPModel(parcel)
        }

        override fun newArray(size: Int): Array<RecipientNPModel?> {
            return arrayOfNulls(size)
        }
    }
}
