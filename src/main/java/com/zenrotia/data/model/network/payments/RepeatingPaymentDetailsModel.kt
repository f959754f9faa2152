/*
 * Holds one repeating payment's fields and carries them across Android Parcels. writeToParcel
 * writes them in a fixed order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order. The status field is nested as its own Parcelable.
 */
package com.zenrotia.data.model.network.payments

import android.os.Parcel
import android.os.Parcelable

class RepeatingPaymentDetailsModel() : Parcelable {

    @Suppress("unused")
    companion object CREATOR : Parcelable.Creator<RepeatingPaymentDetailsModel> {
        override fun createFromParcel(parcel: Parcel): RepeatingPaymentDetailsModel {
            return RepeatingPaymentDetailsModel(parcel)
        }

        override fun newArray(size: Int): Array<RepeatingPaymentDetailsModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads must follow writeToParcel's order exactly, or one field's value lands silently in
     * another. Numbers and flags go through readValue so that a written null comes back as null,
     * and as? turns a mismatched value into null instead of throwing.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        type = parcel.readValue(Int::class.java.classLoader) as? Int
        type_name = parcel.readString()
        date_created = parcel.readString()
        price = parcel.readString()
        minimum_balance = parcel.readString()
        last_payed_date = parcel.readString()
        status = parcel.readParcelable(StatusModel::class.java.classLoader)
        can_remove = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        is_active = parcel.readValue(Boolean::class.java.classLoader) as? Boolean?
    }

    var id: Int? = null
    var type: Int? = null
    var type_name: String? = null
    var date_created: String? = null
    var price: String? = null
    var minimum_balance: String? = null
    var last_payed_date: String? = null
    var status: StatusModel? = null
    var can_remove: Boolean? = null
    var is_active: Boolean? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(type)
        parcel.writeString(type_name)
        parcel.writeString(date_created)
        parcel.writeString(price)
        parcel.writeString(minimum_balance)
        parcel.writeString(last_payed_date)
        // A null status is written as a null marker and read back as null.
        parcel.writeParcelable(status, flags)
        parcel.writeValue(can_remove)
        parcel.writeValue(is_active)
    }

    override fun describeContents(): Int {
        return 0
    }
}
