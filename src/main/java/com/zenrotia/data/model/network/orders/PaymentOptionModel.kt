/*
 * Describes one payment option with a selection flag and carries it through a Parcel.
 * writeToParcel and the Parcel constructor share one order: id, name, image_url, isChecked as a
 * single byte, then type.
 */
package com.zenrotia.data.model.network.orders

import android.os.Parcel
import android.os.Parcelable

class PaymentOptionModel : Parcelable{

    var name: String? = ""
    var image_url: String? = ""
    var type: String? = ""
    var id:Long = 0L
    var isChecked: Boolean = false


    constructor() {

    }

    constructor(parcel: Parcel)
    {
        id = parcel.readLong()
        name = parcel.readString()
        image_url = parcel.readString()
        isChecked = parcel.readByte() != 0.toByte()
        type = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(image_url)
        parcel.writeByte(if (isChecked) 1 else 0)
        parcel.writeString(type)
    }

    override fun describeContents() = 0

    /**
     * Naming the companion CREATOR supplies the static CREATOR field Android expects; both methods
     * delegate to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<PaymentOptionModel> {
        override fun createFromParcel(parcel: Parcel) = PaymentOptionModel(parcel)

        override fun newArray(size: Int) = arrayOfNulls<PaymentOptionModel>(size)
    }
}
