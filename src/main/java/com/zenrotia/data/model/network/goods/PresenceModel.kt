/*
 * Holds a product's stock details, read from JSON by Gson through the serialized names, and passes
 * them between Android components as a Parcelable. The parcel carries the three fields as an int
 * and two strings, and CREATOR must read them in the same order that writeToParcel writes them.
 */
package com.zenrotia.data.model.network.goods

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PresenceModel(
        @SerializedName("supply_period")
        var supplyPeriod: Int = 0,
        @SerializedName("quantity_in_stock")
        var quantityInStock: String? = null,
        var presence: String? = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PresenceModel> = object : Parcelable.Creator<PresenceModel> {
            // Reads in write order: supplyPeriod, then quantityInStock, then presence; a null that
            // writeString wrote comes back as null.
            override fun createFromParcel(parcel: Parcel): PresenceModel = PresenceModel(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString())
            override fun newArray(size: Int): Array<PresenceModel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, writeParams: Int) = with(parcel) {
        writeInt(supplyPeriod)
        writeString(quantityInStock)
        writeString(presence)
    }
}
