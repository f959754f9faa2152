/*
 * Holds one cart line as a Parcelable: product ids and name, a gift flag, prices and price text,
 * availability texts, quantity, image, SKU and wholesale price tiers. writeToParcel flattens the
 * thirteen fields in one order, and the Parcel constructor, reached through CREATOR, reads them
 * back the same way. The nested wholesale list is written as a typed list and rebuilt through
 * GoodsWholeSalePrices.CREATOR, so that class must stay Parcelable.
 */
package com.zenrotia.data.model.network.orders

import android.os.Parcel
import android.os.Parcelable

/**
 * One cart line. Fields are read in exactly the order writeToParcel writes them.
 */
class CartItemModel() : Parcelable {

    var cart_item_id: Long = 0
    var product_id: Long = 0
    var product_name: String? = null
    var is_gift: Boolean = false
    var price: Double = 0.0
    var discounted_price: Double = 0.0
    var price_text: String? = null
    var presence: String? = null
    var available_in_warehouse: String? = null
    var quantity: Double = 0.0
    var image: String? = null
    var sku: String? = null
    var wholesale_prices: ArrayList<GoodsWholeSalePrices> = ArrayList()

    constructor(parcel: Parcel) : this() {
        cart_item_id = parcel.readLong()
        product_id = parcel.readLong()
        product_name = parcel.readString()
        // The gift flag arrives as one byte; any non-zero byte counts as true.
        is_gift = parcel.readByte() != 0.toByte()
        price = parcel.readDouble()
        discounted_price = parcel.readDouble()
        price_text = parcel.readString()
        presence = parcel.readString()
        available_in_warehouse = parcel.readString()
        quantity = parcel.readDouble()
        image = parcel.readString()
        sku = parcel.readString()
        // Fills the empty list created by the field initializer, rebuilding each entry with
        // GoodsWholeSalePrices.CREATOR.
        parcel.readTypedList(wholesale_prices, GoodsWholeSalePrices.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(cart_item_id)
        parcel.writeLong(product_id)
        parcel.writeString(product_name)
        // Writes 1 for a gift and 0 otherwise, matching the byte check in the Parcel constructor.
        parcel.writeByte(if (is_gift) 1 else 0)
        parcel.writeDouble(price)
        parcel.writeDouble(discounted_price)
        parcel.writeString(price_text)
        parcel.writeString(presence)
        parcel.writeString(available_in_warehouse)
        parcel.writeDouble(quantity)
        parcel.writeString(image)
        parcel.writeString(sku)
        // Writes the list size followed by each entry; readTypedList in the constructor expects
        // exactly this layout.
        parcel.writeTypedList(wholesale_prices)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CartItemModel> {
            override fun createFromParcel(parcel: Parcel): CartItemModel {
                return CartItemModel(parcel)
            }

            override fun newArray(size: Int): Array<CartItemModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
