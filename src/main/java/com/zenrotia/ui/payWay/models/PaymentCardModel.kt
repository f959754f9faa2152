/*
 * Holds a saved payment card's id, alias, bin, expiry, creation date and primary flag. It is
 * Parcelable, so it can be passed in Android bundles and intents. The parcel constructor and
 * writeToParcel must handle the fields in the same order.
 */
package com.zenrotia.ui.payWay.models

import android.os.Parcel
import android.os.Parcelable

class PaymentCardModel() : Parcelable {
    var id = 0
    var alias: String? = null
    var bin: String? = null
    var expiration_date: String? = null
    var date_created: String? = null
    var primary = false

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        alias = parcel.readString()
        bin = parcel.readString()
        expiration_date = parcel.readString()
        date_created = parcel.readString()
        // The Boolean is stored as one byte, 1 for true and 0 for false; on reading, any nonzero
        // byte counts as true.
        primary = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(alias)
        parcel.writeString(bin)
        parcel.writeString(expiration_date)
        parcel.writeString(date_created)
        parcel.writeByte(if (primary) 1.toByte() else 0.toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentCardModel> {
        override fun createFromParcel(parcel: Parcel): PaymentCardModel {
            return PaymentCardModel(parcel)
        }

        override fun newArray(size: Int): Array<PaymentCardModel?> {
            return arrayOfNulls(size)
        }
    }
}
