/*
 * Holds an order cart as a Parcelable: its lines, discount, savings and delivery price texts, and
 * two lists of total strings. The lines go through writeTypedList, with CartItemModel.CREATOR
 * rebuilding each one, and the string lists go through writeStringList. The Parcel constructor
 * reads everything back in write order, so the two methods must change together.
 */
package com.zenrotia.data.model.network.orders

import android.os.Parcel
import android.os.Parcelable

/**
 * Order cart. Fields are read in exactly the order writeToParcel writes them.
 */
class CartModel() : Parcelable {

    var cart_id: Long = 0
    var items: ArrayList<CartItemModel> = ArrayList()
    var discount: String? = null
    var savings: String? = null
    var delivery_price: String? = null
    var price_totals: ArrayList<String> = ArrayList()
    var total_with_applied_special_offer: ArrayList<String> = ArrayList()

    constructor(parcel: Parcel) : this() {
        cart_id = parcel.readLong()
        // Fills the existing empty items list; each line runs CartItemModel's own Parcel
        // constructor, so a layout change there breaks reading here too.
        parcel.readTypedList(items, CartItemModel.CREATOR)
        discount = parcel.readString()
        savings = parcel.readString()
        delivery_price = parcel.readString()
        // readStringList fills the lists already created, so both stay non-null after a restore.
        parcel.readStringList(price_totals)
        parcel.readStringList(total_with_applied_special_offer)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(cart_id)
        parcel.writeTypedList(items)
        parcel.writeString(discount)
        parcel.writeString(savings)
        parcel.writeString(delivery_price)
        parcel.writeStringList(price_totals)
        parcel.writeStringList(total_with_applied_special_offer)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CartModel> {
            override fun createFromParcel(parcel: Parcel): CartModel {
                return CartModel(parcel)
            }

            override fun newArray(size: Int): Array<CartModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
