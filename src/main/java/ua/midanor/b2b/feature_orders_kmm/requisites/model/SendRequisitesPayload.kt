/*
 * Packs the order details needed to send requisites into an Android Parcelable. It writes the
 * fields in a fixed order and reads them back in that same order.
 */
package ua.midanor.b2b.feature_orders_kmm.requisites.model

import android.os.Parcel
import android.os.Parcelable

data class SendRequisitesPayload(
    val type: SendRequisitesType,
    val orderId: String = "",
    val clientId: Long = 0L,
    val orderSum: String = "",
    val declarationId: String = "",
    val clientPhone: String = "",
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SendRequisitesPayload> = object : Parcelable.Creator<SendRequisitesPayload> {
            // Reads must follow the order used by writeToParcel: type as an enum name, then
            // orderId, clientId, orderSum, declarationId and clientPhone. A null string or an
            // unknown type name throws.
            override fun createFromParcel(source: Parcel): SendRequisitesPayload = SendRequisitesPayload(
                type = SendRequisitesType.valueOf(source.readString()!!),
                source.readString()!!,
                source.readLong(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
            )

            override fun newArray(size: Int): Array<SendRequisitesPayload?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(type.name)
        writeString(orderId)
        writeLong(clientId)
        writeString(orderSum)
        writeString(declarationId)
        writeString(clientPhone)
    }
}
