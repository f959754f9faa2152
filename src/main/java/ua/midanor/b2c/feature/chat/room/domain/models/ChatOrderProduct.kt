/*
 * Holds one chat order product, with its price already joined to its currency, as a Parcelable.
 * writeToParcel writes seven fields in a fixed order, and CREATOR reads them back in that same
 * order, so any field change must be made in both.
 */
package ua.midanor.b2c.feature.chat.room.domain.models

import android.os.Parcel
import android.os.Parcelable

data class ChatOrderProduct(
    val id: Long,
    val name: String,
    val priceWithCurrency: String?,
    val imageUrl: String?,
    val quantity: Int,
    val measureUnit: String,
    val isGift: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(priceWithCurrency)
        dest.writeString(imageUrl)
        dest.writeInt(quantity)
        dest.writeString(measureUnit)
        // The flag is written as 1 or 0, and reading treats any non-zero Int as true.
        dest.writeInt(if (isGift) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ChatOrderProduct> {
        override fun createFromParcel(parcel: Parcel): ChatOrderProduct {
            // name and measureUnit were written from non-null fields, so the !! calls hold for
            // parcels written above.
            return ChatOrderProduct(
                id = parcel.readLong(),
                name = parcel.readString()!!,
                priceWithCurrency = parcel.readString(),
                imageUrl = parcel.readString(),
                quantity = parcel.readInt(),
                measureUnit = parcel.readString()!!,
                isGift = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ChatOrderProduct?> {
            return arrayOfNulls(size)
        }
    }
}
