/*
 * Box weight and three dimensions, each a nullable Float with a preset default, stored in a Parcel
 * in a fixed field order.
 */
package com.zenrotia.data.model.network.orders.delivery.novaposhta

import android.os.Parcel
import android.os.Parcelable

class BoxItemModel (
    var weight: Float? = 0.1f, // Вес отправления
    var width: Float? = 5.0f, // Ширина
    var length: Float? = 5.0f, // Длина
    var height: Float? = 5.0f // Высота
) : Parcelable {
    /**
     * Reads four boxed values in the order weight, width, length, height; a null that was written,
     * or a value that is not a Float, becomes null instead of throwing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readValue(Float::class.java.classLoader) as? Float
    )

    /**
     * writeValue keeps nulls in the parcel, and this order must match the order the constructor
     * above reads in.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(weight)
        parcel.writeValue(width)
        parcel.writeValue(length)
        parcel.writeValue(height)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BoxItemModel> {
        override fun createFromParcel(parcel: Parcel): BoxItemModel {
            return BoxItemModel(parcel)
        }

        override fun newArray(size: Int): Array<BoxItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
