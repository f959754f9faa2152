/*
 * Holds a city entry as a Parcelable; only three strings cross the Parcel, written and read in the
 * same order.
 */
package com.zenrotia.data.model.network.orders.delivery.novaposhta.cities

import android.os.Parcel
import android.os.Parcelable
import com.zenrotia.data.model.network.orders.delivery.novaposhta.DeliveryTypeModel

/**
 * A Nova Poshta city: value is its ref, text its name. delivery_types is not parcelled; it
 * travels as JSON in delivery_types_json.
 */
class CityModel() : Parcelable {

    var value: String? = null
    var text: String? = null
    /**
     * After a restore from a Parcel this list is null; the delivery types come back only through
     * delivery_types_json, and only if that string was filled before writing.
     */
    var delivery_types: ArrayList<DeliveryTypeModel>? = null
    var delivery_types_json: String? = null

    /**
     * Reads value, text and then delivery_types_json, the same order writeToParcel uses.
     */
    constructor(parcel: Parcel) : this() {
        value = parcel.readString()
        text = parcel.readString()
        delivery_types_json = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeString(text)
        parcel.writeString(delivery_types_json)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CityModel> {
            override fun createFromParcel(parcel: Parcel): CityModel {
                return CityModel(parcel)
            }

            override fun newArray(size: Int): Array<CityModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
