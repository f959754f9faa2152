/*
 * Holds a company id and its DeliveryRegionModel list, and can be passed between Android
 * components as a Parcelable.
 */
package com.zenrotia.data.model.network.orders.delivery

import android.os.Parcel
import android.os.Parcelable

class DeliveryRegionsModel() : Parcelable {

    var company_id: Long = 0

    var delivery_regions: ArrayList<DeliveryRegionModel> = ArrayList()


    /**
     * Reads only company_id, so an instance rebuilt from a parcel has an empty delivery_regions
     * list.
     */
    constructor(parcel: Parcel) : this() {
        company_id = parcel.readLong()
    }

    /**
     * Writes company_id alone, which is the only value the parcel constructor reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(company_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryRegionsModel> {
        override fun createFromParcel(parcel: Parcel): DeliveryRegionsModel {
            return DeliveryRegionsModel(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryRegionsModel?> {
            return arrayOfNulls(size)
        }
    }
}
