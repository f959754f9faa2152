/*
 * Carries domain messages as a BesidaOutput. It is a plain class, so two instances compare by
 * reference, not by content.
 */
package ua.midanor.b2c.feature.chat.besida.domain.model.output

import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessageBesidaDomain

class MessageHistoryOutput(
    val messages: List<MessageBesidaDomain>
) : BesidaOutput
