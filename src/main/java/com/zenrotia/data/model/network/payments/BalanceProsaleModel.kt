/*
 * Carries three balance figures, all kept as strings, and makes them Parcelable. Fields are read
 * back in the same order they are written.
 */
package com.zenrotia.data.model.network.payments

import android.os.Parcel
import android.os.Parcelable

class BalanceProsaleModel() : Parcelable {
    var old_balance: String? = ""

    var catalog_prosale_balance: String? = ""

    var bonus_prosale_balance: String? = ""

    /**
     * The read order is old, catalog, bonus. Because all three are strings, swapping any two lines
     * would quietly put one balance into another's field with no error.
     */
    constructor(parcel: Parcel) : this() {
        old_balance = parcel.readString()
        catalog_prosale_balance = parcel.readString()
        bonus_prosale_balance = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(old_balance)
        parcel.writeString(catalog_prosale_balance)
        parcel.writeString(bonus_prosale_balance)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BalanceProsaleModel> {
        override fun createFromParcel(parcel: Parcel): BalanceProsaleModel {
            return BalanceProsaleModel(parcel)
        }

        override fun newArray(size: Int): Array<BalanceProsaleModel?> {
            return arrayOfNulls(size)
        }
    }
}
