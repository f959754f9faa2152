/*
 * Describes an amount entered for one service, with a minimum, a period and a selection flag, and
 * makes it Parcelable.
 */
package com.zenrotia.data.model.network.payments

import android.os.Parcel
import android.os.Parcelable

class CustomSumModel(
    val service_id: Long = 0,
    val min_sum: String? = "",
    val period: Int = 0,
    var sum: String? = "",
    var isSelected: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeLong(service_id)
            writeString(min_sum)
            writeInt(period)
            writeString(sum)
            // The Boolean is stored as an Int, 1 or 0, and createFromParcel reads any nonzero Int
            // back as true.
            writeInt(if (isSelected) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<CustomSumModel> {
        override fun createFromParcel(parcel: Parcel): CustomSumModel {
            // Arguments follow the constructor order, which matches the write order: id, min_sum,
            // period, sum, selection.
            return CustomSumModel(
                parcel.readLong(), parcel.readString(), parcel.readInt(), parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CustomSumModel?> {
            return arrayOfNulls(size)
        }
    }

}
