/*
 * Models one product in an order as a required title and an optional image URL, parcelled as two
 * strings in that order.
 */
package ua.midanor.b2b.feature_orders_kmm.list.domain.model

import android.os.Parcel
import android.os.Parcelable

data class OrderProductItem(
    val title: String,
    val imageUrl: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OrderProductItem> {
        override fun createFromParcel(parcel: Parcel): OrderProductItem {
            // Reads title first, then imageUrl, matching the write order; only imageUrl may be
            // null.
            return OrderProductItem(parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<OrderProductItem?> {
            return Array<OrderProductItem?>(size) { null }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderProductItem> = Creator()
    }
}
