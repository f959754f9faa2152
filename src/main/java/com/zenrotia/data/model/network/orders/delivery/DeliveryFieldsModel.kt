/*
 * Carries sender name, phone and email, a postal address with region, and a second set of name and
 * phone fields as mutable strings, so the whole set can be passed between Android components as a
 * Parcelable. writeToParcel writes fourteen strings in a fixed order, and the Parcel constructor
 * reads them back in that same order. The two lists must change together, because a mismatch
 * shifts every later field. The CREATOR companion rebuilds instances from a parcel through that
 * constructor.
 */
package com.zenrotia.data.model.network.orders.delivery

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

class DeliveryFieldsModel() : Parcelable {
    /**
     * This order must match the Parcel constructor exactly, since the parcel stores the strings
     * with no field names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(from_first_name)
        dest.writeString(from_second_name)
        dest.writeString(from_last_name)
        dest.writeString(from_phone)
        dest.writeString(from_email)
        dest.writeString(address_street)
        dest.writeString(address_city)
        dest.writeString(address_zip_code)
        dest.writeString(address_region_text)
        dest.writeString(address_region_id)
        dest.writeString(delivery_from_first_name)
        dest.writeString(delivery_from_second_name)
        dest.writeString(delivery_from_last_name)
        dest.writeString(delivery_from_phone)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only strings are read, so no class loader is needed, and fields written as null come back as
     * null.
     */
    @SuppressLint("ParcelClassLoader")
    constructor(parcel: Parcel) : this() {
        from_first_name = parcel.readString()
        from_second_name = parcel.readString()
        from_last_name = parcel.readString()
        from_phone = parcel.readString()
        from_email = parcel.readString()
        address_street = parcel.readString()
        address_city = parcel.readString()
        address_zip_code = parcel.readString()
        address_region_text = parcel.readString()
        address_region_id = parcel.readString()
        delivery_from_first_name = parcel.readString()
        delivery_from_second_name = parcel.readString()
        delivery_from_last_name = parcel.readString()
        delivery_from_phone = parcel.readString()
    }

    var from_first_name: String? = ""
    var from_second_name: String? = ""
    var from_last_name: String? = ""
    var from_phone: String? = ""
    var from_email: String? = ""


    var address_street: String? = ""
    var address_city: String? = ""
    var address_zip_code: String? = ""
    var address_region_text: String? = ""
    /**
     * Starts as null, unlike the other fields, so an unset region id stays apart from an empty
     * one.
     */
    var address_region_id: String? = null

    var delivery_from_first_name: String? = ""
    var delivery_from_second_name: String? = ""
    var delivery_from_last_name: String? = ""
    var delivery_from_phone: String? = ""


    /**
     * Naming the companion CREATOR exposes it as the static field that Android looks up to rebuild
     * parcels.
     */
    companion object CREATOR : Parcelable.Creator<DeliveryFieldsModel> {
        override fun createFromParcel(parcel: Parcel): DeliveryFieldsModel {
            return DeliveryFieldsModel(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryFieldsModel?> {
            return arrayOfNulls(size)
        }
    }

}
