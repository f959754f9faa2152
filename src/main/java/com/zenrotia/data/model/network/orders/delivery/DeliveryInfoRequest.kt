/*
 * Collects a delivery choice for an order, so it can be passed between Android components as a
 * Parcelable. It holds option and order ids, the address parts, the sender's name, email and
 * phone, an option name, a delivery type and a city flag. The Parcel constructor and writeToParcel
 * must list fields in the same order: two longs, eleven strings, the flag byte, then
 * delivery_type. That order differs from the declaration order, so a new field must go at one
 * matching spot in both methods.
 */
package com.zenrotia.data.model.network.orders.delivery

import android.os.Parcel
import android.os.Parcelable
import com.zenrotia.utils.helpers.ObjectHelper

class DeliveryInfoRequest() : ObjectHelper(), Parcelable {
    var option_id: Long = 0
    var order_id: Long = 0
    /**
     * Starts as null while the other strings start empty, and writeString and readString keep that
     * null across a parcel.
     */
    var address_region: String? = null
    var address_city: String? = ""
    var address_region_text: String? = ""
    var address_street: String? = ""
    var address_zip_code: String? = ""
    var from_first_name: String? = ""
    var from_second_name: String? = ""
    var from_last_name: String? = ""
    var from_email: String? = ""
    var phone: String? = ""
    var option_name: String? = ""
    var delivery_type: String? = ""
    var isCity: Boolean = false

    constructor(parcel: Parcel) : this() {
        option_id = parcel.readLong()
        order_id = parcel.readLong()
        address_region = parcel.readString()
        address_city = parcel.readString()
        address_region_text = parcel.readString()
        address_street = parcel.readString()
        address_zip_code = parcel.readString()
        from_first_name = parcel.readString()
        from_second_name = parcel.readString()
        from_last_name = parcel.readString()
        from_email = parcel.readString()
        phone = parcel.readString()
        option_name = parcel.readString()
        // Any nonzero byte reads as true, and writeToParcel only writes 1 or 0.
        isCity = parcel.readByte() != 0.toByte()
        delivery_type = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(option_id)
        parcel.writeLong(order_id)
        parcel.writeString(address_region)
        parcel.writeString(address_city)
        parcel.writeString(address_region_text)
        parcel.writeString(address_street)
        parcel.writeString(address_zip_code)
        parcel.writeString(from_first_name)
        parcel.writeString(from_second_name)
        parcel.writeString(from_last_name)
        parcel.writeString(from_email)
        parcel.writeString(phone)
        parcel.writeString(option_name)
        parcel.writeByte(if (isCity) 1 else 0)
        parcel.writeString(delivery_type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryInfoRequest> {
        override fun createFromParcel(parcel: Parcel): DeliveryInfoRequest {
            return DeliveryInfoRequest(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryInfoRequest?> {
            return arrayOfNulls(size)
        }
    }
}
