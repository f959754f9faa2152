/*
 * Models one order as read from JSON by Gson, with @SerializedName mapping snake_case keys onto
 * properties, and lets the whole object travel through an Android Parcel. writeToParcel writes
 * every property in a fixed sequence, and CREATOR.createFromParcel reads them back in exactly that
 * sequence into the primary constructor, so the two methods share one format with no field names
 * or tags. Lists are preceded by their length and booleans travel as 0 or 1 ints. Added items and
 * status go through writeParcelable, while the optional Promotion is written inline behind a 0 or
 * 1 presence flag.
 */
package com.zenrotia.data.model.network.orders

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class OrderModel(
    var id: Long = 0L,
    @SerializedName("added_items") var addedItems: ArrayList<AddedItemsModel> = arrayListOf(),
    @SerializedName("payment_option_type") var paymentOptionType: String? = "",
    @SerializedName("cart_id") var cartId: Int = 0,
    @SerializedName("price_text") var priceText: String? = "",
    @SerializedName("total_with_applied_special_offer") var totalWithAppliedSpecialOffer: String? = "",
    var source: Int = 0,
    @SerializedName("is_mobile") var isMobile: Boolean = false,
    @SerializedName("source_map") var sourceMap: String? = "",
    @SerializedName("contact_now_id") var contactNowId: Int = 0,
    @SerializedName("delivery_option_name") var deliveryOptionName: String? = "",
    @SerializedName("delivery_city") var deliveryCity: String? = "",
    var type: String? = "",
    var status: StatusOrderModel? = StatusOrderModel(),
    @SerializedName("is_read") var isRead: Boolean = false,
    @SerializedName("client_id") var clientId: Int = 0,
    @SerializedName("client_first_name") var clientFirstName: String? = "",
    @SerializedName("client_last_name") var clientLastName: String? = "",
    @SerializedName("client_phone") var clientPhone: String? = "",
    @SerializedName("is_one_click_order") var isOneClickOrder: Boolean = false,
    var created: String? = "",
    var giftsIds: ArrayList<Int> = arrayListOf(),
    @SerializedName("payment_option_name") var paymentOptionName: String? = "",
    @SerializedName("is_one_click_order_from_visitor") var isOneClickOrderFromVisitor: Boolean = false,
    var context: String? = "",
    var typeDivider: Int = 0,
    var stringDivider: String? = "",
    @SerializedName("evopay_status_text") var evoPayStatusText: String? = "",
    @SerializedName("evopay_status") var evoPayStatus: String? = "",
    @SerializedName("ps_promotion") var psPromotion: Promotion? = null) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OrderModel> = object : Parcelable.Creator<OrderModel> {
            // Reads values in the order writeToParcel wrote them; adding, removing or reordering a
            // field on only one side shifts every later read, which corrupts the object or throws.
            override fun createFromParcel(source: Parcel): OrderModel {
                val id = source.readLong()
                // The count written ahead of the list sizes the ArrayList and bounds the loop, so
                // a count of 2 reads exactly two parcelables.
                val addedItemsSize = source.readInt()
                val addedItems = ArrayList<AddedItemsModel>(addedItemsSize)
                for (i in 0 until addedItemsSize) {
                    // Elements are loaded with this class's class loader, and a null element makes
                    // the non-null assertion throw.
                    addedItems.add(source.readParcelable(OrderModel::class.java.classLoader)!!)
                }
                val paymentOptionType = source.readString()
                val cartId = source.readInt()
                val priceText = source.readString()
                val totalWithAppliedSpecialOffer = source.readString()
                // Named source1 because the Parcel parameter already takes the name source; it
                // fills the source property.
                val source1 = source.readInt()
                val isMobile = source.readInt() != 0
                val sourceMap = source.readString()
                val contactNowId = source.readInt()
                val deliveryOptionName = source.readString()
                val deliveryCity = source.readString()
                val type = source.readString()
                // writeParcelable accepts a null status and readParcelable then returns null, so
                // status can be null after a round trip.
                val status: StatusOrderModel? = source.readParcelable(OrderModel::class.java.classLoader)
                val isRead = source.readInt() != 0
                val clientId = source.readInt()
                val clientFirstName = source.readString()
                val clientLastName = source.readString()
                val clientPhone = source.readString()
                val isOneClickOrder = source.readInt() != 0
                val created = source.readString()
                val giftsIdsSize = source.readInt()
                val giftsIds = ArrayList<Int>(giftsIdsSize)
                for (i in 0 until giftsIdsSize) {
                    giftsIds.add(source.readInt())
                }

                val paymentOptionName = source.readString()
                val isOneClickOrderFromVisitor = source.readInt() != 0
                // This string was written from the context property and goes back into that
                // constructor slot.
                val info = source.readString()
                val typeDivider = source.readInt()
                val stringDivider = source.readString()
                val evoPayStatusText = source.readString()
                val evoPayStatus = source.readString()
                // A flag of 0 means no promotion; otherwise the label follows directly and is read
                // with Promotion's own CREATOR, since no class name was written for it.
                val psPromotion: Promotion? = if (source.readInt() == 0) null else Promotion.CREATOR.createFromParcel(source)
                // Arguments are positional, so their order must match the constructor's parameter
                // list exactly.
                return OrderModel(id, addedItems, paymentOptionType, cartId, priceText, totalWithAppliedSpecialOffer,
                    source1, isMobile, sourceMap, contactNowId, deliveryOptionName, deliveryCity, type, status,
                    isRead, clientId, clientFirstName, clientLastName, clientPhone, isOneClickOrder, created,
                    giftsIds, paymentOptionName, isOneClickOrderFromVisitor, info, typeDivider, stringDivider, evoPayStatusText, evoPayStatus, psPromotion)
            }

            override fun newArray(size: Int): Array<OrderModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Wraps a single non-null label, and its parcel form is that one string.
    class Promotion(val label: String) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Promotion> = object : Parcelable.Creator<Promotion> {
                override fun createFromParcel(source: Parcel): Promotion {
                    // The label was written from a non-null property, so the assertion holds for
                    // data produced by writeToParcel.
                    return Promotion(source.readString()!!)
                }

                override fun newArray(size: Int): Array<Promotion?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(label)
        }
    }

    override fun describeContents() = 0

    // Writes the sequence createFromParcel expects; any change here needs the mirror change there.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        // Size first, then each item, so the reader knows how many to read; giftsIds of 5 and 9 is
        // written as 2, 5, 9.
        dest.writeInt(addedItems.size)
        addedItems.forEach { dest.writeParcelable(it, flags) }
        dest.writeString(paymentOptionType)
        dest.writeInt(cartId)
        dest.writeString(priceText)
        dest.writeString(totalWithAppliedSpecialOffer)
        dest.writeInt(source)
        // Booleans go out as 1 for true and 0 for false, and the reader treats any non-zero int as
        // true.
        dest.writeInt(if (isMobile) 1 else 0)
        dest.writeString(sourceMap)
        dest.writeInt(contactNowId)
        dest.writeString(deliveryOptionName)
        dest.writeString(deliveryCity)
        dest.writeString(type)
        dest.writeParcelable(status, flags)
        dest.writeInt(if (isRead) 1 else 0)
        dest.writeInt(clientId)
        dest.writeString(clientFirstName)
        dest.writeString(clientLastName)
        dest.writeString(clientPhone)
        dest.writeInt(if (isOneClickOrder) 1 else 0)
        dest.writeString(created)
        dest.writeInt(giftsIds.size)
        giftsIds.forEach { dest.writeInt(it) }
        dest.writeString(paymentOptionName)
        dest.writeInt(if (isOneClickOrderFromVisitor) 1 else 0)
        dest.writeString(context)
        dest.writeInt(typeDivider)
        dest.writeString(stringDivider)
        dest.writeString(evoPayStatusText)
        dest.writeString(evoPayStatus)
        // A presence flag precedes the promotion: 0 alone for null, or 1 followed by its label,
        // matching the check in createFromParcel.
        if (psPromotion == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            psPromotion?.writeToParcel(dest, flags)
        }
    }
}
