/*
 * Models the last message of a conversation as a closed set of variants that all carry the same
 * properties, and context variants add content about a product, company or order. Because the
 * hierarchy is sealed, a when over it can cover every case without an else branch.
 */
package ua.midanor.b2c.feature.chat.besida.domain.model.messages

sealed interface LastMessageBesidaDomain {

    val properties: LastMessageBesidaProperties

    data class TextMessage(
        override val properties: LastMessageBesidaProperties,
        val body: String?
    ) : LastMessageBesidaDomain

    data class MediaMessage(
        override val properties: LastMessageBesidaProperties
    ) : LastMessageBesidaDomain

    /**
     * Nesting the context variants lets callers handle all of them in one branch. Opinion carries
     * only properties and no content.
     */
    sealed interface ContextMessage : LastMessageBesidaDomain {

        data class Product(
            override val properties: LastMessageBesidaProperties,
            val content: ProductContextBesidaContent
        ) : ContextMessage

        data class Opinion(
            override val properties: LastMessageBesidaProperties,
        ) : ContextMessage

        data class Company(
            override val properties: LastMessageBesidaProperties,
            val content: CompanyContextBesidaContent
        ) : ContextMessage

        data class Order(
            override val properties: LastMessageBesidaProperties,
            val content: OrderContextBesidaContent
        ) : ContextMessage
    }

    data class UnknownTypeMessage(
        override val properties: LastMessageBesidaProperties
    ) : LastMessageBesidaDomain
}
