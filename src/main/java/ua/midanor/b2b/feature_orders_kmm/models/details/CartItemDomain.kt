/*
 * Cart line item model that Android can pass between components as a Parcel. writeToParcel and
 * CREATOR.createFromParcel must write and read the same fields in the same order with the same
 * types. Any field added, removed or reordered in one must be mirrored in the other, or every
 * later read takes the wrong bytes.
 */
package ua.midanor.b2b.feature_orders_kmm.models.details

import android.os.Parcel
import android.os.Parcelable

data class CartItemDomain(
    val id: Long,
    val productId: Long,
    val name: String?,
    val discount: Int?,
    val price: Double,
    val priceWithCurrency: String,
    val priceWithoutDiscount: String?,
    val quantityWithPrice: String,
    val wholesalePrice: Double,
    val wholesaleFromCount: Double,
    val measureUnit: String,
    val presence: PresenceTypeDomain?,
    val currency: String,
    val amountLeft: Double?,
    val quantity: Double,
    val image: String?,
    val sku: String?,
    val isGift: Boolean,
) : Parcelable {
    // Nullable non-string fields are preceded by a 0/1 presence flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(productId)
        parcel.writeString(name)
        // A flag of 0 stands for null. createFromParcel reads the flag first and reads a value
        // only after a 1, so a discount of 5 is written as 1 then 5.
        if (discount == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(discount)
        }
        parcel.writeDouble(price)
        parcel.writeString(priceWithCurrency)
        parcel.writeString(priceWithoutDiscount)
        parcel.writeString(quantityWithPrice)
        parcel.writeDouble(wholesalePrice)
        parcel.writeDouble(wholesaleFromCount)
        parcel.writeString(measureUnit)
        if (presence == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // Stored by enum constant name and restored with valueOf, so valueOf throws if the
            // name no longer matches a PresenceTypeDomain constant.
            parcel.writeString(presence.name)
        }
        parcel.writeString(currency)
        if (amountLeft == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(amountLeft!!)
        }
        parcel.writeDouble(quantity)
        parcel.writeString(image)
        parcel.writeString(sku)
        // Boolean stored as an int, and any nonzero value reads back as true.
        parcel.writeInt(if (isGift) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CartItemDomain> {
        override fun createFromParcel(parcel: Parcel): CartItemDomain {
            // Named arguments are evaluated in source order, which here matches the write order.
            // The !! reads rely on writeToParcel having written non-null strings for the
            // non-nullable fields.
            return CartItemDomain(
                id = parcel.readLong(),
                productId = parcel.readLong(),
                name = parcel.readString(),
                discount = if (parcel.readInt()
                        .equals(0)
                ) null else parcel.readInt().toInt(),
                price = parcel.readDouble(),
                priceWithCurrency = parcel.readString()!!,
                priceWithoutDiscount = parcel.readString(),
                quantityWithPrice = parcel.readString()!!,
                wholesalePrice = parcel.readDouble(),
                wholesaleFromCount = parcel.readDouble(),
                measureUnit = parcel.readString()!!,
                presence = if (parcel.readInt()
                        .equals(0)
                ) null else PresenceTypeDomain.valueOf(parcel.readString()!!),
                currency = parcel.readString()!!,
                amountLeft = if (parcel.readInt() != 0) parcel.readDouble() else null,
                quantity = parcel.readDouble(),
                image = parcel.readString(),
                sku = parcel.readString(),
                isGift = parcel.readInt() != 0,
            )
        }

        /**
         * Returns an empty array of the requested size for the Parcelable framework.
         */
        override fun newArray(size: Int): Array<CartItemDomain?> {
            return arrayOfNulls(size)
        }
    }
}
