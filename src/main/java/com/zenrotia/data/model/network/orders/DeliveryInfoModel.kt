/*
 * Holds the delivery part of an order as three nullable strings; JSON fills them through the
 * SerializedName keys, and a Parcel restores them in write order.
 */
package com.zenrotia.data.model.network.orders

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Delivery part of an order: the chosen delivery option and its waybill number.
 */
class DeliveryInfoModel(
    deliveryOptionName: String? = null,
    deliveryOptionType: String? = null,
    declarationId: String? = null,
) : Parcelable {

    /**
     * The keys match the property names, so the JSON names stay fixed even if a property is
     * renamed.
     */
    @SerializedName("delivery_option_name")
    var delivery_option_name: String? = deliveryOptionName
    @SerializedName("delivery_option_type")
    var delivery_option_type: String? = deliveryOptionType
    @SerializedName("declaration_id")
    var declaration_id: String? = declarationId

    /**
     * Passes the three strings by position to the primary constructor, so the read order must
     * match writeToParcel: option name, option type, then declaration id.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(delivery_option_name)
        parcel.writeString(delivery_option_type)
        parcel.writeString(declaration_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeliveryInfoModel> {
            override fun createFromParcel(parcel: Parcel): DeliveryInfoModel {
                return DeliveryInfoModel(parcel)
            }

            override fun newArray(size: Int): Array<DeliveryInfoModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
