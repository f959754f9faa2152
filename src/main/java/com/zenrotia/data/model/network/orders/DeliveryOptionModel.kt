/*
 * Holds one delivery option and lets it travel between Android components as a Parcelable. The
 * option carries flags for which sender and address fields are required, price values kept as
 * strings, a type, an id and a selection flag. The parcel constructor reads the fields in exactly
 * the order writeToParcel writes them, and CREATOR is what the platform calls to rebuild instances
 * and arrays.
 */
package com.zenrotia.data.model.network.orders

import android.os.Parcel
import android.os.Parcelable

/**
 * The no-arg constructor gives the defaults: strings empty, id 0, most flags false, but first name
 * and phone default to required.
 */
class DeliveryOptionModel() : Parcelable {

    var from_email_required = false
    var address_zip_code_required = false
    var name: String? = ""
    var from_last_name_required = false
    var from_second_name_required = false
    var free_delivery_price: String? = ""
    /**Требуется ли указать от имени*/
    var from_first_name_required = true
    /** Требуется ли указать номер телефона*/
    var phone_required = true
    var min_price: String? = ""
    var free_delivery: String? = ""
    var position: String? = ""
    var address_required = false
    var apply_to_total: String? = ""
    /** Скрыть/отобразить*/
    var hidden = false
    var type: String? = ""
    var id: Long = 0
    /**
     * Selection state is written to the parcel too, so a checked option stays checked after a
     * round trip.
     */
    var isChecked = false

    /**
     * Every read must match the type and position of the matching write; reordering or adding a
     * field on one side only shifts every later read.
     */
    constructor(parcel: Parcel) : this() {
        // A boolean travels as a byte, and any nonzero byte reads back as true.
        from_email_required = parcel.readByte() != 0.toByte()
        address_zip_code_required = parcel.readByte() != 0.toByte()
        name = parcel.readString()
        from_last_name_required = parcel.readByte() != 0.toByte()
        from_second_name_required = parcel.readByte() != 0.toByte()
        free_delivery_price = parcel.readString()
        from_first_name_required = parcel.readByte() != 0.toByte()
        phone_required = parcel.readByte() != 0.toByte()
        min_price = parcel.readString()
        free_delivery = parcel.readString()
        position = parcel.readString()
        address_required = parcel.readByte() != 0.toByte()
        apply_to_total = parcel.readString()
        hidden = parcel.readByte() != 0.toByte()
        type = parcel.readString()
        // The id is read with readLong to match writeLong, between two string fields.
        id = parcel.readLong()
        isChecked = parcel.readByte() != 0.toByte()
    }

    /**
     * Booleans are written as 1 or 0, and nullable strings go through writeString, so null comes
     * back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (from_email_required) 1 else 0)
        parcel.writeByte(if (address_zip_code_required) 1 else 0)
        parcel.writeString(name)
        parcel.writeByte(if (from_last_name_required) 1 else 0)
        parcel.writeByte(if (from_second_name_required) 1 else 0)
        parcel.writeString(free_delivery_price)
        parcel.writeByte(if (from_first_name_required) 1 else 0)
        parcel.writeByte(if (phone_required) 1 else 0)
        parcel.writeString(min_price)
        parcel.writeString(free_delivery)
        parcel.writeString(position)
        parcel.writeByte(if (address_required) 1 else 0)
        parcel.writeString(apply_to_total)
        parcel.writeByte(if (hidden) 1 else 0)
        parcel.writeString(type)
        parcel.writeLong(id)
        parcel.writeByte(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Parcelable can find it as the static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<DeliveryOptionModel> {
        override fun createFromParcel(parcel: Parcel): DeliveryOptionModel {
            return DeliveryOptionModel(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryOptionModel?> {
            // Returns an array of the given size filled with nulls, for the caller to fill.
            return arrayOfNulls(size)
        }
    }
}
