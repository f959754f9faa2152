/*
 * Pairs a price with a minimum order quantity, both nullable strings, and writes them to and reads
 * them from an Android Parcel by hand.
 */
package com.zenrotia.data.model.network.goods

import android.os.Parcel
import android.os.Parcelable

class WholeSalePriceModel(
    var price: String? = "",
    var minimum_order_quantity: String? = ""
) :
    Parcelable {
    /**
     * Reads in the same order writeToParcel writes, so swapping either side would mix up price and
     * quantity.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(price)
        parcel.writeString(minimum_order_quantity)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion's name becomes the static CREATOR field that Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<WholeSalePriceModel> {
        override fun createFromParcel(parcel: Parcel): WholeSalePriceModel {
            return WholeSalePriceModel(parcel)
        }

        override fun newArray(size: Int): Array<WholeSalePriceModel?> {
            return arrayOfNulls(size)
        }
    }

}
