package ua.midanor.b2c.feature.chat.room.domain.models

import ua.midanor.b2c.feature.chat.besida.data.network.komora.ImageSize
import ua.midanor.b2c.feature.chat.besida.data.network.komora.helpers.ImageUri

/**
 * What a context message is about: a company, a product, a review, an order or an image
 * (LocalMedia before upload, RemoteMedia after).
 */
sealed class Context {
    data class Company(val id: String, val name: String) : Context()

    data class Product(
        val id: String,
        val name: String,
        val price: String?,
        val currency: String?,
        val imageUrl: String?,
    ) : Context()

    data object Opinion : Context()

    data class Order(
        val cartTotals: String?,
        val orderId: Long,
        val statusId: Int,
        val addedItems: List<ChatOrderProduct>,
    ) : Context()

    data class LocalMedia(
        val file: ImageUri,
        val filename: String,
        val size: ImageSize,
    ) : Context()

    data class RemoteMedia(val imageId: String, val urlString: String) : Context()

    data class Unknown(val message: String) : Context()
}
