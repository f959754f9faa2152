/*
 * Holds one order's details: ids, client data, delivery and payment choices, status, cart, history
 * and promotion data. It is filled by Gson and passed between Android components as a Parcelable.
 * The parcel constructor must read each field in the same order and with the same type that
 * writeToParcel writes it. Nested models go through writeParcelable/readParcelable, and the
 * history list is written last and read last.
 */
package com.zenrotia.data.model.network.orders

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class OrderInfoModel() : Parcelable {

    var order_id: Long = 0
    var payment_option_id: Long = 0
    /**
     * cart and status default to new empty objects, while delivery_info and psPromotion default to
     * null; writeParcelable and readParcelable carry either case.
     */
    var cart: CartModel? = CartModel()
    var client_full_name: String? = ""
    var client_phone: String? = ""
    var client_id: Long = 0
    var client_notes: String? = ""
    var created: String? = ""
    var delivery_city: String? = ""
    var delivery_address: String? = ""
    /**
     * This list starts empty and is the list that the parcel constructor fills through readList.
     */
    var history: ArrayList<HistoryModel> = ArrayList()
    var status: StatusOrderModel? = StatusOrderModel()
    var delivery_option_id: Long = 0
    var note: String? = ""
    var delivery_option_name: String? = ""
    var delivery_option_type: String? = ""
    var declaration_id: String? = ""
    var delivery_service_signature: String? = ""
    var payment_option_name: String? = ""
    var payment_option_type: String? = ""
    var evopay_status_text: String? = ""
    var evopay_status: String? = ""
    var has_order_prom_pay_promo_free_delivery: Boolean = false
    var delivery_info: DeliveryInfoModel? = null
    /**
     * This field is not written to the parcel, so a rebuilt instance holds the empty default.
     */
    var source_map: String = ""
    /**
     * Gson maps the JSON key "has_order_banners" to this camelCase field, and "ps_promotion" to
     * the next one; fields without the annotation are matched by their own names under Gson's
     * default naming.
     */
    @SerializedName("has_order_banners")
    var hasOrderBanners = false
    @SerializedName("ps_promotion")
    var psPromotion: PsPromotionModel? = null

    /**
     * The order of these reads mirrors writeToParcel field by field; adding a field means
     * inserting it at the same position on both sides.
     */
    constructor(parcel: Parcel) : this() {
        order_id = parcel.readLong()
        payment_option_id = parcel.readLong()
        // The CartModel class loader lets the parcel resolve the nested class; readParcelable
        // returns null if null was written.
        cart = parcel.readParcelable(CartModel::class.java.classLoader)
        client_full_name = parcel.readString()
        client_phone = parcel.readString()
        client_id = parcel.readLong()
        client_notes = parcel.readString()
        created = parcel.readString()
        delivery_city = parcel.readString()
        delivery_address = parcel.readString()
        status = parcel.readParcelable(StatusOrderModel::class.java.classLoader)
        delivery_option_id = parcel.readLong()
        note = parcel.readString()
        delivery_option_name = parcel.readString()
        delivery_option_type = parcel.readString()
        declaration_id = parcel.readString()
        delivery_service_signature = parcel.readString()
        payment_option_name = parcel.readString()
        payment_option_type = parcel.readString()
        evopay_status_text = parcel.readString()
        evopay_status = parcel.readString()
        // The flag is written as 1 or 0 and read back as true for any nonzero byte.
        has_order_prom_pay_promo_free_delivery = parcel.readByte() != 0.toByte()
        delivery_info = parcel.readParcelable(DeliveryInfoModel::class.java.classLoader)
        hasOrderBanners = parcel.readByte() != 0.toByte()
        psPromotion = parcel.readParcelable(PsPromotionModel.PaymentInfo::class.java.classLoader)
        // readList appends into the existing history list rather than replacing it, which works
        // because the primary constructor has just made it empty.
        parcel.readList(history, HistoryModel::class.java.classLoader)
    }

    /**
     * Nested parcelables receive the same flags passed in here.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(order_id)
        parcel.writeLong(payment_option_id)
        parcel.writeParcelable(cart, flags)
        parcel.writeString(client_full_name)
        parcel.writeString(client_phone)
        parcel.writeLong(client_id)
        parcel.writeString(client_notes)
        parcel.writeString(created)
        parcel.writeString(delivery_city)
        parcel.writeString(delivery_address)
        parcel.writeParcelable(status, flags)
        parcel.writeLong(delivery_option_id)
        parcel.writeString(note)
        parcel.writeString(delivery_option_name)
        parcel.writeString(delivery_option_type)
        parcel.writeString(declaration_id)
        parcel.writeString(delivery_service_signature)
        parcel.writeString(payment_option_name)
        parcel.writeString(payment_option_type)
        parcel.writeString(evopay_status_text)
        parcel.writeString(evopay_status)
        parcel.writeByte(if (has_order_prom_pay_promo_free_delivery) 1 else 0)
        parcel.writeParcelable(delivery_info, flags)
        parcel.writeByte(if (hasOrderBanners) 1 else 0)
        parcel.writeParcelable(psPromotion, flags)
        // Each HistoryModel is written into the list, and the constructor reads them back with
        // readList.
        parcel.writeList(history)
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
