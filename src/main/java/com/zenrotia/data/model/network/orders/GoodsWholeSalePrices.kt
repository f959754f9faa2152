/*
 * Holds one wholesale price tier, a price and a minimum order quantity, as a Parcelable. Both
 * fields are doubles, written and read in the same order.
 */
package com.zenrotia.data.model.network.orders

import android.os.Parcel
import android.os.Parcelable

class GoodsWholeSalePrices() : Parcelable {

    var price = 0.0
    /**
     * The quantity is a Double, so fractional minimums survive parceling.
     */
    var min_order_quantity = 0.0

    /**
     * Price is read first and quantity second; swapping either side would exchange the two values
     * silently.
     */
    constructor(parcel: Parcel) : this() {
        price = parcel.readDouble()
        min_order_quantity = parcel.readDouble()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(price)
        parcel.writeDouble(min_order_quantity)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoodsWholeSalePrices> {
        override fun createFromParcel(parcel: Parcel): GoodsWholeSalePrices {
            return GoodsWholeSalePrices(parcel)
        }

        override fun newArray(size: Int): Array<GoodsWholeSalePrices?> {
            return arrayOfNulls(size)
        }
    }
}
