/*
 * Holds a room's last context message as a BesidaSuccess. The message is nullable, so callers must
 * handle null.
 */
package ua.midanor.b2c.feature.chat.besida.domain.model.output

import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessageBesidaDomain

data class RoomLastContextOutput(val lastContextMessage: MessageBesidaDomain.ContextMessageBesidaDomain?) : BesidaSuccess
