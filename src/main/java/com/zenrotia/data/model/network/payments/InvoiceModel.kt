/*
 * Holds an invoice's number, id, dates, recipient, payable flag and nested order info, and makes
 * them Parcelable. The Parcel constructor must read in write order (number, id, order info, dates,
 * recipient, flag), and this order differs from the declaration order.
 */
package com.zenrotia.data.model.network.payments

import android.os.Parcel
import android.os.Parcelable

class InvoiceModel() : Parcelable {
    var invoice_no: String? = ""
    var date_created: String? = ""
    var date_expired: String? = ""
    var email_recipient: String? = ""
    /**
     * Defaults to true, so an invoice built without data counts as payable.
     */
    var can_be_paid: Boolean = true
    var invoice_id: Long = 0
    var order_info: OrderInfoModel? = null

    constructor(parcel: Parcel) : this() {
        invoice_no = parcel.readString()
        invoice_id = parcel.readLong()
        // order_info may be null; writeParcelable records the null and readParcelable returns null
        // for it.
        order_info = parcel.readParcelable(OrderInfoModel::class.java.classLoader)
        date_created = parcel.readString()
        date_expired = parcel.readString()
        email_recipient = parcel.readString()
        // The flag is stored as one byte, 1 or 0, and any nonzero byte reads back as true.
        can_be_paid = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(invoice_no)
        parcel.writeLong(invoice_id)
        parcel.writeParcelable(order_info, flags)
        parcel.writeString(date_created)
        parcel.writeString(date_expired)
        parcel.writeString(email_recipient)
        parcel.writeByte(if (can_be_paid) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InvoiceModel> {
        override fun createFromParcel(parcel: Parcel): InvoiceModel {
            return InvoiceModel(parcel)
        }

        override fun newArray(size: Int): Array<InvoiceModel?> {
            return arrayOfNulls(size)
        }
    }
}
