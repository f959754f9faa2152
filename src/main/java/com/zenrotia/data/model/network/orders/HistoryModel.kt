/*
 * Holds one order history entry with a date, a text and an author field, all nullable strings, as
 * a Parcelable. The three fields are written and read in the same order.
 */
package com.zenrotia.data.model.network.orders

import android.os.Parcel
import android.os.Parcelable

class HistoryModel() : Parcelable {

    var date: String? = ""
    var text: String? = ""
    var who: String? = ""

    /**
     * readString returns null where writeString wrote null, so a null field stays null after a
     * round trip.
     */
    constructor(parcel: Parcel) : this() {
        date = parcel.readString()
        text = parcel.readString()
        who = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(text)
        parcel.writeString(who)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HistoryModel> {
        override fun createFromParcel(parcel: Parcel): HistoryModel {
            return HistoryModel(parcel)
        }

        override fun newArray(size: Int): Array<HistoryModel?> {
            return arrayOfNulls(size)
        }
    }
}
