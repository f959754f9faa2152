/*
 * Builds product context content from a context model. It requires an item id and description, and
 * copies price, currency and image URL as they are.
 */
package ua.midanor.b2c.feature.chat.besida.data.mappers.context

import ua.midanor.b2c.feature.chat.besida.data.network.models.ContextModel
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.ProductContextBesidaContent

class ProductContextBesidaContentMapper {

    operator fun invoke(input: ContextModel): ProductContextBesidaContent {
        val contextDescription = input.contextDescription
        val contextItemId = input.contextItemId
        // Either value being null or blank throws IllegalArgumentException. The description
        // becomes the product name.
        if (contextDescription.isNullOrBlank() || contextItemId.isNullOrBlank()) {
            throw IllegalArgumentException()
        }

        return ProductContextBesidaContent(
            id = contextItemId,
            name = contextDescription,
            price = input.contextItemPrice,
            currency = input.contextItemCurrency,
            imageUrl = input.contextItemImageUrl,
        )
    }
}
