/*
 * Moves a product's id, name, price, currency and image URL through Android parcels as five
 * strings, written and read in the same order.
 */
package ua.midanor.b2c.feature.chat.common.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ProductContextContent(
    val id: String,
    val name: String,
    val price: String?,
    val currency: String?,
    val imageUrl: String?
) : Parcelable {
    class Creator : Parcelable.Creator<ProductContextContent> {
        override fun createFromParcel(parcel: Parcel): ProductContextContent {
            return ProductContextContent(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProductContextContent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductContextContent> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(id)
            writeString(name)
            writeString(price)
            writeString(currency)
            writeString(imageUrl)
        }
    }
}
