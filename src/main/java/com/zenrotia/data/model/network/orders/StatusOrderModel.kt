/*
 * Describes an order status entry with its company id, singular and plural titles, numeric id, a
 * count, a selectable flag and a type. The Parcel constructor reads the seven fields in exactly
 * the order writeToParcel writes them, so reordering one side breaks the other.
 */
package com.zenrotia.data.model.network.orders

import android.os.Parcel
import android.os.Parcelable

class StatusOrderModel() : Parcelable {

    var company_id: Int = 0
    var title_plural: String? = null
    var title: String? = null
    var id: Long = 0
    var count: Int = 0
    var selectable: Boolean = false
    var type: String? = null

    constructor(parcel: Parcel) : this() {
        company_id = parcel.readInt()
        title_plural = parcel.readString()
        title = parcel.readString()
        id = parcel.readLong()
        count = parcel.readInt()
        // The Boolean travels as a byte. Any nonzero byte reads as true, matching the 1 or 0
        // written below.
        selectable = parcel.readByte() != 0.toByte()
        type = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(company_id)
        parcel.writeString(title_plural)
        parcel.writeString(title)
        parcel.writeLong(id)
        parcel.writeInt(count)
        // Written as 1 or 0 because this write path uses writeByte, and the constructor reads it
        // back with readByte.
        parcel.writeByte(if (selectable) 1 else 0)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StatusOrderModel> {
            override fun createFromParcel(parcel: Parcel): StatusOrderModel {
                return StatusOrderModel(parcel)
            }

            override fun newArray(size: Int): Array<StatusOrderModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
