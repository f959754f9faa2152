/*
 * Holds an order's service lines and its totals, VAT and discount as strings, and makes them
 * Parcelable. Each ServiceModel is nested through its own CREATOR.
 */
package com.zenrotia.data.model.network.payments

import android.os.Parcel
import android.os.Parcelable

class OrderInfoModel() : Parcelable {
    var services: ArrayList<ServiceModel>? = ArrayList()
    var total_without_vat: String? = ""
    var total_with_discount: String? = ""
    var vat_amount: String? = ""
    var discount: String? = ""

    constructor(parcel: Parcel) : this() {
        // createTypedArrayList pairs with writeTypedList. If services was null when written, it
        // reads back as null, not as an empty list.
        services = parcel.createTypedArrayList(ServiceModel.CREATOR)
        total_without_vat = parcel.readString()
        total_with_discount = parcel.readString()
        vat_amount = parcel.readString()
        discount = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This must stay first, because the constructor reads the list before the strings.
        parcel.writeTypedList(services)
        parcel.writeString(total_without_vat)
        parcel.writeString(total_with_discount)
        parcel.writeString(vat_amount)
        parcel.writeString(discount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderInfoModel> {
        override fun createFromParcel(parcel: Parcel): OrderInfoModel {
            return OrderInfoModel(parcel)
        }

        override fun newArray(size: Int): Array<OrderInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
