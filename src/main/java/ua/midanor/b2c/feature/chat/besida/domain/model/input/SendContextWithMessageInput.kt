/*
 * Bundles one room id, one context item and one text message into a single BesidaInput, so the
 * context and its accompanying text travel as one request.
 */
package ua.midanor.b2c.feature.chat.besida.domain.model.input

import ua.midanor.b2c.feature.chat.besida.domain.model.messages.ContextBesidaDomain

class SendContextWithMessageInput(
    val roomId: String,
    val context: SendContext,
    val message: Message
) : BesidaInput() {
    /**
     * Product carries loose display fields, with nullable image, price and currency, while Order
     * wraps a ContextBesidaDomain.SendOrder with a numeric id; each has its own temporaryId apart
     * from Message's.
     */
    sealed class SendContext {
        data class Product(
            val temporaryId: String,
            val productId: String,
            val productName: String,
            val imageUrl: String?,
            val price: String?,
            val currency: String?,
        ) : SendContext()

        data class Order(
            val temporaryId: String,
            val orderId: Long,
            val contextData: ContextBesidaDomain.SendOrder
        ) : SendContext()
    }

    data class Message(
        val message: String,
        val temporaryId: String
    )
}
