/*
 * Holds an order's cart, with its items, prices, discounts and promo code, and lets Android pass
 * it as a Parcelable. writeToParcel writes the fields in a fixed order and
 * CREATOR.createFromParcel reads them back in that same order, so adding or reordering a field
 * means changing both. Items are written as a count followed by each item's own parcel form. The
 * nullable promoCodeDiscount uses a presence flag. equals compares every field.
 */
package ua.midanor.b2b.feature_orders_kmm.models.details

import android.os.Parcel
import android.os.Parcelable

data class CartDomain(
    val id: Long,
    val items: List<CartItemDomain>,
    val discount: Double,
    val savings: String?,
    val deliveryPrice: Double,
    val showDiscountCard: Boolean,
    val finalPrice: String,
    val price: Double,
    val promoCode: String?,
    val promoCodeDiscount: Double?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(id)
            // The count tells the reader how many item blocks follow. For example, two items write
            // 2 and then two CartItemDomain blocks.
            writeInt(items.size)
            items.forEach {
                it.writeToParcel(this, flags)
            }
            writeDouble(discount)
            writeString(savings)
            writeDouble(deliveryPrice)
            // The Boolean is stored as 1 or 0, and the reader treats any non-zero value as true.
            writeInt(if (showDiscountCard) 1 else 0)
            writeString(finalPrice)
            writeDouble(price)
            writeString(promoCode)
            // A flag of 0 means null. A flag of 1 means a double follows.
            if (promoCodeDiscount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(promoCodeDiscount)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CartDomain) return false

        if (this.id != other.id) return false
        if (this.items != other.items) return false
        // compareTo uses Double's total order, so NaN matches NaN while 0.0 and -0.0 differ,
        // unlike ==.
        if (this.discount.compareTo(other.discount) != 0) return false
        if (this.savings != other.savings) return false
        if (this.deliveryPrice.compareTo(other.deliveryPrice) != 0) return false
        if (this.showDiscountCard != other.showDiscountCard) return false
        if (this.finalPrice != other.finalPrice) return false
        if (this.price.compareTo(other.price) != 0) return false
        if (this.promoCode != other.promoCode) return false
        // Casting to Any? compares the boxed values with equals, so two nulls match and a null
        // never equals a number.
        if ((this.promoCodeDiscount as Any?) != (other.promoCodeDiscount as Any?)) return false
        return true
    }

    companion object CREATOR : Parcelable.Creator<CartDomain> {
        override fun createFromParcel(parcel: Parcel): CartDomain {
            val id = parcel.readLong()
            val items = ArrayList<CartItemDomain>()
            // The loop runs once per written item, consuming each item's fields before the cart's
            // remaining fields are read.
            repeat(parcel.readInt()) {
                items.add(CartItemDomain.CREATOR.createFromParcel(parcel))
            }
            val discount = parcel.readDouble()
            val savings = parcel.readString()
            val deliveryPrice = parcel.readDouble()
            val showDiscountCard = parcel.readInt() != 0
            // finalPrice is non-null, so !! throws if the parcel holds null at this position.
            val finalPrice = parcel.readString()!!
            val price = parcel.readDouble()
            val promoCode = parcel.readString()
            val promoCodeDiscount =
                if (parcel.readInt() == 0) null
                else parcel.readDouble()
            return CartDomain(
                id = id,
                items = items,
                discount = discount,
                savings = savings,
                deliveryPrice = deliveryPrice,
                showDiscountCard = showDiscountCard,
                finalPrice = finalPrice,
                price = price,
                promoCode = promoCode,
                promoCodeDiscount = promoCodeDiscount
            )
        }


        override fun newArray(size: Int): Array<CartDomain?> {
            return arrayOfNulls(size)
        }
    }
}
