/*
 * Builds the shared last-message properties from a transfer object, copying only its date as the
 * send time.
 */
package ua.midanor.b2c.feature.chat.besida.data.mappers.lastmessage

import ua.midanor.b2c.feature.chat.besida.data.network.models.LastMessageDTO
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.LastMessageBesidaProperties

class LastMessagePropertiesMapper {
    operator fun invoke(input: LastMessageDTO) =
        LastMessageBesidaProperties(
            sentAt = input.date
        )
}
