/*
 * Parcelable with no fields: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so a restored instance is the same as a new one. This lets an order keep the list in
 * its parcelled form without carrying any content.
 */
package com.zenrotia.data.model.network.orders

import android.os.Parcel
import android.os.Parcelable

/**
 * Entry of an order's added_items list; the app only carries it along with the order.
 */
class AddedItemsModel() : Parcelable {

    /**
     * The parcel argument is ignored because nothing was written for this class, so the read
     * position stays where the next reader expects it.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(parcel: Parcel) : this()

    /**
     * Writes nothing, leaving the parcel position unchanged for the values that follow.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = Unit

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AddedItemsModel> {
            override fun createFromParcel(parcel: Parcel): AddedItemsModel {
                return AddedItemsModel(parcel)
            }

            override fun newArray(size: Int): Array<AddedItemsModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
