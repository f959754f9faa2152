/*
 * Describes one tariff package with a service id, price, discount, period, title and a mutable
 * selection flag, parcelled field by field. The CREATOR field, exposed to Java through @JvmField,
 * hands unparcelling to the nested Creator class.
 */
package com.zenrotia.data.model.network.payments

import android.os.Parcel
import android.os.Parcelable

data class TariffPackageModel(
    val serviceId: Long = 0,
    val price: String = "",
    val discount: String = "",
    val period: Int = 0,
    val title: String = "",
    var isSelected: Boolean = false
) : Parcelable {
    class Creator : Parcelable.Creator<TariffPackageModel> {
        override fun createFromParcel(parcel: Parcel): TariffPackageModel {
            return TariffPackageModel(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(i: Int): Array<TariffPackageModel?> {
            return arrayOfNulls(i)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(serviceId)
        parcel.writeString(price)
        parcel.writeString(discount)
        parcel.writeInt(period)
        parcel.writeString(title)
        // Stores the flag as 1 or 0; the reader treats any non-zero int as true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TariffPackageModel> =
            Creator()
    }
}
