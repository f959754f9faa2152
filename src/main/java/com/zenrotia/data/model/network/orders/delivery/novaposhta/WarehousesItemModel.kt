/*
 * Warehouse entry with a type, a value and display text, which can be passed between Android
 * components as a Parcelable.
 */
package com.zenrotia.data.model.network.orders.delivery.novaposhta

import android.os.Parcel
import android.os.Parcelable

class WarehousesItemModel() : Parcelable{

    var type: WarehousesTypeModel? = null
    var value: String? = null
    var text: String? = null

    /**
     * Restores only value and text, so type is null after a parcel round trip.
     */
    constructor(parcel: Parcel) : this() {
        value = parcel.readString()
        text = parcel.readString()
    }

    /**
     * Writes value and then text, the same order the parcel constructor reads them in.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WarehousesItemModel> {
        override fun createFromParcel(parcel: Parcel): WarehousesItemModel {
            return WarehousesItemModel(parcel)
        }

        override fun newArray(size: Int): Array<WarehousesItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
