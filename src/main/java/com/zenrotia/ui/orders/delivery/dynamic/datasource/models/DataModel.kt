/*
 * Holds one value and text pair and makes it Parcelable so it can travel in Intents and Bundles;
 * the parcel constructor reads back the strings that writeToParcel writes.
 */
package com.zenrotia.ui.orders.delivery.dynamic.datasource.models

import android.os.Parcel
import android.os.Parcelable

class DataModel(
        var value: String? = null,
        var text: String? = null
) : Parcelable {

    /**
     * The read order must match writeToParcel, value first and then text, or the two fields come
     * back swapped.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DataModel> {
        override fun createFromParcel(parcel: Parcel): DataModel {
            return DataModel(parcel)
        }

        override fun newArray(size: Int): Array<DataModel?> {
            return arrayOfNulls(size)
        }
    }

}
