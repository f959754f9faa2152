/*
 * Pairs a list of domain messages with the MessagesSourceBesidaDomain they came from, and is
 * delivered as a BesidaSuccess so that callers can tell the origins apart.
 */
package ua.midanor.b2c.feature.chat.besida.domain.model.output

import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessageBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessagesSourceBesidaDomain

data class MessagesOutput(
    val messages: List<MessageBesidaDomain>,
    val source: MessagesSourceBesidaDomain
) : BesidaSuccess
