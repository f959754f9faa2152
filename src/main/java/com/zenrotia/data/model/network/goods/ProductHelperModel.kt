/*
 * Carries a product's id, selling type and name from JSON and through Android parcels. It is not a
 * data class, so equality is by reference and two instances with the same id are not equal.
 */
package com.zenrotia.data.model.network.goods

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ProductHelperModel(
        var id: Long = 0,
        @SerializedName("selling_type")
        var sellingType: String? = "",
        var name: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductHelperModel> = object : Parcelable.Creator<ProductHelperModel> {
            // Reads the long id, then the two strings, in the same order writeToParcel uses.
            override fun createFromParcel(parcel: Parcel): ProductHelperModel = ProductHelperModel(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString()
            )
            override fun newArray(size: Int): Array<ProductHelperModel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, writeParams: Int) = with(parcel) {
        writeLong(id)
        writeString(sellingType)
        writeString(name)
    }
}
