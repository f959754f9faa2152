/*
 * Holds one chat order product to be sent, keeping the price as a raw string with a separate
 * currency code, as a Parcelable. writeToParcel writes eight fields in a fixed order, and CREATOR
 * reads them back in that same order, so both must change together.
 */
package ua.midanor.b2c.feature.chat.room.domain.models

import android.os.Parcel
import android.os.Parcelable

data class ChatSendOrderProduct(
    val id: Long,
    val name: String,
    val rawPrice: String?,
    val currencyCode: String?,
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
        // rawPrice comes before currencyCode here and in the reader, and swapping them on one side
        // only would silently mix up the two strings.
        dest.writeString(rawPrice)
        dest.writeString(currencyCode)
        dest.writeString(imageUrl)
        dest.writeInt(quantity)
        dest.writeString(measureUnit)
        // The flag is written as 1 or 0 and is read back as true for any non-zero Int.
        dest.writeInt(if (isGift) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ChatSendOrderProduct> {
        override fun createFromParcel(parcel: Parcel): ChatSendOrderProduct {
            return ChatSendOrderProduct(
                id = parcel.readLong(),
                name = parcel.readString()!!,
                rawPrice = parcel.readString(),
                currencyCode = parcel.readString(),
                imageUrl = parcel.readString(),
                quantity = parcel.readInt(),
                measureUnit = parcel.readString()!!,
                isGift = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ChatSendOrderProduct?> {
            return arrayOfNulls(size)
        }
    }
}
