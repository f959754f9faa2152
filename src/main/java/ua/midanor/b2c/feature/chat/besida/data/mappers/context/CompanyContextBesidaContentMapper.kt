/*
 * Builds company context content from a context model, requiring a usable item id and description.
 */
package ua.midanor.b2c.feature.chat.besida.data.mappers.context

import ua.midanor.b2c.feature.chat.besida.data.network.models.ContextModel
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.CompanyContextBesidaContent

class CompanyContextBesidaContentMapper {

    operator fun invoke(input: ContextModel): CompanyContextBesidaContent {
        val contextDescription = input.contextDescription
        val contextItemId = input.contextItemId
        // A null, empty or whitespace-only id or description throws IllegalArgumentException with
        // no message.
        if (contextItemId.isNullOrBlank() || contextDescription.isNullOrBlank()) {
            throw IllegalArgumentException()
        }

        return CompanyContextBesidaContent(
            id = contextItemId,
            description = contextDescription,
        )
    }
}
