/*
 * Carries an order's cart totals, id, status code and product list through Android parcels, so
 * writeToParcel and the nested Creator must handle the fields in one fixed order. The writer emits
 * two strings, the status int, then a product count followed by each product, and createFromParcel
 * reads them back in that same sequence.
 */
package ua.midanor.b2c.feature.chat.common.domain.model

import android.os.Parcel
import android.os.Parcelable
import ua.midanor.b2c.feature.chat.room.domain.models.ChatOrderProduct

data class OrderContextContent(
    val cartTotals: String,
    val orderId: String,
    val statusId: Int,
    val addedItems: List<ChatOrderProduct>
) : Parcelable {
    class Creator : Parcelable.Creator<OrderContextContent> {
        override fun createFromParcel(parcel: Parcel): OrderContextContent {
            return OrderContextContent(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                mutableListOf<ChatOrderProduct>().apply {
                    // The count written before the products sets how many times ChatOrderProduct's
                    // creator reads, so an empty list writes 0 and reads back as an empty list.
                    repeat(parcel.readInt()) {
                        add(ChatOrderProduct.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<OrderContextContent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderContextContent> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(cartTotals)
            writeString(orderId)
            writeInt(statusId)
            writeInt(addedItems.size)
            addedItems.forEach { it.writeToParcel(this, flags) }
        }
    }
}
