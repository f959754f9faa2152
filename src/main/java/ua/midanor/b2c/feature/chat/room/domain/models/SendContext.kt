/*
 * Defines the four kinds of payload a chat room can send as a sealed Parcelable hierarchy: a
 * product, a local image, an already-hosted image and an order. Each subclass writes its fields to
 * a Parcel in a fixed order in writeToParcel. Its CREATOR companion reads them back in that same
 * order. A change to either side must be mirrored in the other, or later fields are read from the
 * wrong offsets.
 */
package ua.midanor.b2c.feature.chat.room.domain.models

import android.os.Parcel
import android.os.Parcelable
import ua.midanor.b2c.feature.chat.besida.data.network.komora.ImageSize
import ua.midanor.b2c.feature.chat.besida.data.network.komora.helpers.ImageUri

/**
 * Being sealed, every subclass is declared here, so a when over SendContext can be exhaustive
 * without an else branch.
 */
sealed class SendContext : Parcelable {

    data class Product(
        val id: String,
        val name: String,
        val price: String?,
        val currency: String?,
        val imageUrl: String?
    ) : SendContext() {

        /**
         * Zero declares that no file descriptors are written into the parcel.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            parcel.writeString(price)
            parcel.writeString(currency)
            parcel.writeString(imageUrl)
        }

        /**
         * Naming the companion CREATOR makes Kotlin emit a static CREATOR field on Product, which
         * is where the Parcel machinery looks for the factory.
         */
        companion object CREATOR : Parcelable.Creator<Product> {

            /**
             * The !! on id and name throws NullPointerException if a null string was stored in
             * either slot, which keeps those constructor parameters non-null.
             */
            override fun createFromParcel(parcel: Parcel): Product {
                return Product(
                    id = parcel.readString()!!,
                    name = parcel.readString()!!,
                    price = parcel.readString(),
                    currency = parcel.readString(),
                    imageUrl = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Product?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class LocalMedia(
        val file: ImageUri,
        val filename: String,
        val size: ImageSize
    ) : SendContext() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeValue stores a type tag before the value, so ImageUri and ImageSize must be
            // types that Parcel.writeValue accepts, or this throws at runtime.
            parcel.writeValue(file)
            parcel.writeString(filename)
            parcel.writeValue(size)
        }

        companion object CREATOR : Parcelable.Creator<LocalMedia> {

            override fun createFromParcel(parcel: Parcel): LocalMedia {
                return LocalMedia(
                    file = parcel.readValue(LocalMedia::class.java.classLoader) as ImageUri,
                    filename = parcel.readString()!!,
                    size = parcel.readValue(LocalMedia::class.java.classLoader) as ImageSize,
                )
            }

            override fun newArray(size: Int): Array<LocalMedia?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class RemoteMedia(val imageId: String, val urlString: String) : SendContext() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(imageId)
            parcel.writeString(urlString)
        }

        companion object CREATOR : Parcelable.Creator<RemoteMedia> {

            override fun createFromParcel(parcel: Parcel): RemoteMedia {
                return RemoteMedia(
                    imageId = parcel.readString()!!,
                    urlString = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<RemoteMedia?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Order(
        val cartTotalPrice: String?,
        val cartTotalCurrencyCode: String?,
        val orderId: Long,
        val statusId: Int,
        val addedItems: List<ChatSendOrderProduct>
    ) : SendContext() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(cartTotalPrice)
            parcel.writeString(cartTotalCurrencyCode)
            parcel.writeLong(orderId)
            parcel.writeInt(statusId)
            // The item count is written first so the reader knows how many records follow; two
            // items produce the int 2 and then two product records.
            parcel.writeInt(addedItems.size)
            // Items are written inline without class names, so the reader must call
            // ChatSendOrderProduct.CREATOR directly instead of a generic readParcelable.
            addedItems.forEach { it.writeToParcel(parcel, flags) }
        }

        companion object CREATOR : Parcelable.Creator<Order> {

            /**
             * Reads the count and then builds exactly that many products from consecutive parcel
             * data, so a count of zero yields an empty list.
             */
            override fun createFromParcel(parcel: Parcel): Order {
                return Order(
                    cartTotalPrice = parcel.readString(),
                    cartTotalCurrencyCode = parcel.readString(),
                    orderId = parcel.readLong(),
                    statusId = parcel.readInt(),
                    addedItems = List(parcel.readInt()) { ChatSendOrderProduct.CREATOR.createFromParcel(parcel) }
                )
            }

            override fun newArray(size: Int): Array<Order?> {
                return arrayOfNulls(size)
            }
        }
    }
}
