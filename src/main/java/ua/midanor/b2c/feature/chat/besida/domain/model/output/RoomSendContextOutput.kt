/*
 * Wraps a context message as a BesidaSuccess. Unlike RoomLastContextOutput, the message here is
 * never null.
 */
package ua.midanor.b2c.feature.chat.besida.domain.model.output

import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessageBesidaDomain

data class RoomSendContextOutput(val context: MessageBesidaDomain.ContextMessageBesidaDomain) : BesidaSuccess
