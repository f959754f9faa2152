/*
 * Closed set of the context kinds a chat message can carry, so a when over the subclasses can
 * cover every case without an else branch.
 */
package ua.midanor.b2c.feature.chat.besida.domain.model.messages

sealed class ContextBesidaDomain {
    /**
     * Carries no data, so one shared instance serves every opinion context.
     */
    data object Opinion : ContextBesidaDomain()
    data class Media(val imageId: String, val urlString: String) : ContextBesidaDomain()

    data class Order(
        val cartTotals: String?,
        val orderId: Long,
        val statusId: Int,
        val addedItems: List<OrderProductBesidaDomain>,
    ) : ContextBesidaDomain()

    /**
     * Unlike Order, splits the optional total into separate price and currency code strings and
     * uses its own product type.
     */
    data class SendOrder(
        val cartTotalPrice: String?,
        val cartTotalCurrencyCode: String?,
        val orderId: Long,
        val statusId: Int,
        val addedItems: List<SendOrderProductBesidaDomain>,
    ) : ContextBesidaDomain()

    data class Company(val id: String, val name: String) : ContextBesidaDomain()

    data class Product(
        val id: String,
        val name: String,
        val price: String?,
        val currency: String?,
        val imageUrl: String?,
    ) : ContextBesidaDomain()

    data class Unknown(val message: String) : ContextBesidaDomain()
}
