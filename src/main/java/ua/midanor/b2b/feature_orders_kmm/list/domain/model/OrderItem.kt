/*
 * Holds one order's summary for the orders list and copies it into and out of an Android Parcel
 * one field at a time. writeToParcel and Creator.createFromParcel must handle the fields in
 * exactly the same order and with the same types, because a Parcel carries no field names.
 * Products are written as a count followed by each item in OrderProductItem's own format. CREATOR
 * is exposed as a static field so Android can rebuild the object.
 */
package ua.midanor.b2b.feature_orders_kmm.list.domain.model

import android.os.Parcel
import android.os.Parcelable
import ua.midanor.b2b.feature_orders_kmm.models.PaymentOptionType
import ua.midanor.b2b.feature_orders_kmm.models.common.EvoStatusDomain
import ua.midanor.b2b.feature_orders_kmm.models.common.OrderStatusDomain

/**
 * Implements the sealed OrdersListModel, so it can be an entry in the orders list; the data class
 * gives equality and copy over all nineteen properties.
 */
data class OrderItem(
    val id: Long,
    val cartId: Long,
    val status: OrderStatusDomain,
    val date: String,
    val timeByDay: String,
    val products: List<OrderProductItem>,
    val price: String,
    val priceWithAppliedSpecialOffer: String,
    val deliveryOptionName: String,
    val deliveryCity: String,
    val clientFirstName: String,
    val clientLastName: String,
    val clientPhone: String,
    val source: String,
    val paymentOptionName: String,
    val paymentOptionType: PaymentOptionType,
    val freeDeliveryLabel: String?,
    val isNotCallCustomerBack: Boolean,
    val evoStatus: EvoStatusDomain,
) : OrdersListModel, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(cartId)
        // Delegates to OrderStatusDomain's own format with no type tag, so reading must use
        // OrderStatusDomain.CREATOR at the same point.
        status.writeToParcel(parcel, flags)
        parcel.writeString(date)
        parcel.writeString(timeByDay)

        //Write list of products
        parcel.writeInt(products.size)
        // The count written just before lets the reader know how many items follow, e.g. 2, then
        // two title/imageUrl pairs.
        for (product in products) {
            product.writeToParcel(parcel, flags)
        }

        parcel.writeString(price)
        parcel.writeString(priceWithAppliedSpecialOffer)
        parcel.writeString(deliveryOptionName)
        parcel.writeString(deliveryCity)
        parcel.writeString(clientFirstName)
        parcel.writeString(clientLastName)
        parcel.writeString(clientPhone)
        parcel.writeString(source)
        parcel.writeString(paymentOptionName)
        // The enum is stored by its constant name; valueOf throws IllegalArgumentException for a
        // name that is not a constant.
        parcel.writeString(paymentOptionType.name)
        // The only nullable string: writeString accepts null and readString returns it, so the
        // reader has no !! here.
        parcel.writeString(freeDeliveryLabel)
        // Boolean stored as 1 or 0; the reader treats any non-zero value as true.
        parcel.writeInt(if (isNotCallCustomerBack) 1 else 0)
        // writeParcelable stores the runtime class name with the data, so evoStatus must be
        // Parcelable at runtime for the cast to succeed.
        parcel.writeParcelable(evoStatus as Parcelable, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OrderItem> {
        override fun createFromParcel(parcel: Parcel): OrderItem {
            val id = parcel.readLong()
            val cartId = parcel.readLong()
            val status = OrderStatusDomain.CREATOR.createFromParcel(parcel)
            // Each !! throws NullPointerException if the Parcel holds null at this position.
            val date = parcel.readString()!!
            val timeByDay = parcel.readString()!!

            //Reading the list of products
            val productSize = parcel.readInt()
            val products = mutableListOf<OrderProductItem>()
            // A count of 0 leaves the product list empty.
            for (i in 0 until productSize) {
                products.add(OrderProductItem.CREATOR.createFromParcel(parcel))
            }

            val price = parcel.readString()!!
            val priceWithAppliedSpecialOffer = parcel.readString()!!
            val deliveryOptionName = parcel.readString()!!
            val deliveryCity = parcel.readString()!!
            val clientFirstName = parcel.readString()!!
            val clientLastName = parcel.readString()!!
            val clientPhone = parcel.readString()!!
            val source = parcel.readString()!!
            val paymentOptionName = parcel.readString()!!
            val paymentOptionType = PaymentOptionType.valueOf(parcel.readString()!!)
            val freeDeliveryLabel = parcel.readString()
            val isNotCallCustomerBack = parcel.readInt() != 0
            // OrderItem's class loader resolves the class name stored by writeParcelable; the
            // result is cast back to EvoStatusDomain.
            val evoStatus = parcel.readParcelable<Parcelable>(OrderItem::class.java.classLoader) as EvoStatusDomain
            return OrderItem(
                id = id,
                cartId = cartId,
                status = status,
                date = date,
                timeByDay = timeByDay,
                products = products,
                price = price,
                priceWithAppliedSpecialOffer = priceWithAppliedSpecialOffer,
                deliveryOptionName = deliveryOptionName,
                deliveryCity = deliveryCity,
                clientFirstName = clientFirstName,
                clientLastName = clientLastName,
                clientPhone = clientPhone,
                source = source,
                paymentOptionName = paymentOptionName,
                paymentOptionType = paymentOptionType,
                freeDeliveryLabel = freeDeliveryLabel,
                isNotCallCustomerBack = isNotCallCustomerBack,
                evoStatus = evoStatus
            )
        }

        override fun newArray(size: Int): Array<OrderItem?> {
            return Array<OrderItem?>(size) { null }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderItem> = Creator()
    }
}
