/*
 * Converts a last-message transfer object of the context type into its domain form, choosing the
 * variant from the context item kind. The properties are mapped once at the start and shared by
 * every result, so even the fallback keeps the send time. Company, product and order kinds build
 * their content through their own mappers inside a guard that turns any thrown failure into an
 * unknown-type message. A missing kind also gives an unknown-type message.
 */
package ua.midanor.b2c.feature.chat.besida.data.mappers.lastmessage

import ua.midanor.b2c.feature.chat.besida.data.mappers.context.CompanyContextBesidaContentMapper
import ua.midanor.b2c.feature.chat.besida.data.mappers.context.OrderContextBesidaContentMapper
import ua.midanor.b2c.feature.chat.besida.data.mappers.context.ProductContextBesidaContentMapper
import ua.midanor.b2c.feature.chat.besida.data.network.models.ContextKind
import ua.midanor.b2c.feature.chat.besida.data.network.models.ContextModel
import ua.midanor.b2c.feature.chat.besida.data.network.models.LastMessageDTO
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.LastMessageBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.LastMessageBesidaProperties

class ContextMessageTypeMapper(
    private val propertiesMapper: LastMessagePropertiesMapper,
    private val companyContextBesidaContentMapper: CompanyContextBesidaContentMapper,
    private val productContextBesidaContentMapper: ProductContextBesidaContentMapper,
    private val orderContextBesidaContentMapper: OrderContextBesidaContentMapper,
) {
    /**
     * This is the entry point for context messages, which LastMessageMapper sends here for the
     * context message kind.
     */
    operator fun invoke(input: LastMessageDTO): LastMessageBesidaDomain {
        // Computed before branching so that every outcome, the fallback included, carries the same
        // properties.
        val properties: LastMessageBesidaProperties = propertiesMapper(input)
        return when (input.contextItemType) {
            // Without a context kind no content mapper can be chosen, so the message is kept as
            // unknown-type instead of being dropped.
            null -> LastMessageBesidaDomain.UnknownTypeMessage(properties)
            // File and opinion kinds need no content mapping, so they only wrap the properties.
            ContextKind.FILE -> LastMessageBesidaDomain.MediaMessage(properties)
            ContextKind.OPINION -> LastMessageBesidaDomain.ContextMessage.Opinion(properties)
            // The remaining kinds read their content from the context model, so the input is cast
            // to it and passed to a builder.
            ContextKind.COMPANY -> toCompanyContextMessage(input as ContextModel, properties)
            ContextKind.PRODUCT -> toProductContextMessage(input as ContextModel, properties)
            ContextKind.ORDER -> toOrderContextMessage(input as ContextModel, properties)
        }
    }

    private fun toCompanyContextMessage(contextModel: ContextModel, properties: LastMessageBesidaProperties): LastMessageBesidaDomain {
        // The lambda gets the same context model that was passed in, and its content mapper's
        // result becomes the company payload.
        return toContextOrUnknownType(contextModel, properties) {
            LastMessageBesidaDomain.ContextMessage.Company(
                content = companyContextBesidaContentMapper(it),
                properties = properties
            )
        }
    }

    private fun toProductContextMessage(contextModel: ContextModel, properties: LastMessageBesidaProperties): LastMessageBesidaDomain {
        return toContextOrUnknownType(contextModel, properties) {
            LastMessageBesidaDomain.ContextMessage.Product(
                content = productContextBesidaContentMapper(it),
                properties = properties
            )
        }
    }

    private fun toOrderContextMessage(contextModel: ContextModel, properties: LastMessageBesidaProperties): LastMessageBesidaDomain {
        return toContextOrUnknownType(contextModel, properties) {
            LastMessageBesidaDomain.ContextMessage.Order(
                content = orderContextBesidaContentMapper(it),
                properties = properties
            )
        }
    }

    /**
     * Wraps mapper body functions with `runCatching` to catch exceptions and convert them into
     * [LastMessageBesidaDomain.UnknownTypeMessage]
     *
     * @param contextModel actual Context retrieved from data layer
     * @param properties general "System" message properties
     * @param body processing of [ContextModel]
     *
     * @return converted [LastMessageBesidaDomain] subtype based on [body] result
     */
    private fun toContextOrUnknownType(
        contextModel: ContextModel,
        properties: LastMessageBesidaProperties,
        body: (ContextModel) -> LastMessageBesidaDomain.ContextMessage,
    ): LastMessageBesidaDomain {
        // Any throwable raised while building the context message is caught here and replaced by
        // an unknown-type message with the original properties.
        return runCatching { body(contextModel) }
            .getOrElse { LastMessageBesidaDomain.UnknownTypeMessage(properties) }
    }
}
