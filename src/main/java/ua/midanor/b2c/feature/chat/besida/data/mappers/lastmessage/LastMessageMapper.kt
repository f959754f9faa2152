/*
 * Converts a last-message transfer object into its domain form by message kind. Plain messages and
 * notifications become text messages that carry the body, and context messages are handed to
 * ContextMessageTypeMapper.
 */
package ua.midanor.b2c.feature.chat.besida.data.mappers.lastmessage

import ua.midanor.b2c.feature.chat.besida.data.network.models.LastMessageDTO
import ua.midanor.b2c.feature.chat.besida.data.network.models.MessageKind
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.LastMessageBesidaDomain

class LastMessageMapper(
    private val propertiesMapper: LastMessagePropertiesMapper,
    private val contextMessageTypeMapper: ContextMessageTypeMapper
) {
    operator fun invoke(input: LastMessageDTO): LastMessageBesidaDomain {
        return when (input.type) {
            MessageKind.MESSAGE, MessageKind.NOTIFICATION -> LastMessageBesidaDomain.TextMessage(
                properties = propertiesMapper(input),
                body = input.body
            )

            // Properties are mapped inside the context mapper in this case, so they are not built
            // here.
            MessageKind.CONTEXT -> contextMessageTypeMapper(input)
        }
    }
}
