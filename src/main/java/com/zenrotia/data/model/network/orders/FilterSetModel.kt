/*
 * Holds a filter set, made of a query parameter string, a counter, an id and a title, as a
 * Parcelable. The parcel constructor reads the fields back in the order writeToParcel writes them,
 * and CREATOR rebuilds instances and arrays.
 */
package com.zenrotia.data.model.network.orders

import android.os.Parcel
import android.os.Parcelable

class FilterSetModel() : Parcelable {

    var query_params: String? = ""
    var counter: Int = 0
    var id: String? = ""
    var title: String? = ""

    /**
     * The read order must mirror writeToParcel; counter is an Int between two strings, so any
     * shift misreads every field after it.
     */
    constructor(parcel: Parcel) : this() {
        query_params = parcel.readString()
        // counter defaults to 0 when the no-arg constructor is used.
        counter = parcel.readInt()
        id = parcel.readString()
        title = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(query_params)
        parcel.writeInt(counter)
        parcel.writeString(id)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterSetModel> {
        override fun createFromParcel(parcel: Parcel): FilterSetModel {
            return FilterSetModel(parcel)
        }

        override fun newArray(size: Int): Array<FilterSetModel?> {
            return arrayOfNulls(size)
        }
    }
}
