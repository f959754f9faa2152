/*
 * Read-only context properties that an implementer exposes, all of them nullable; the item kind is
 * typed as ContextKind, while price and currency stay strings.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.models

interface ContextModel {
    val contextItemUid: String?
    val contextItemId: String?
    val contextItemType: ContextKind?
    val contextItemPrice: String?
    val contextItemCurrency: String?
    val contextDescription: String?
    val contextMeta: String?
    val contextItemImageUrl: String?
    val contextData: Any?
}
