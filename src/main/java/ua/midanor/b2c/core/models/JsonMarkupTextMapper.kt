/*
 * Turns a JSON string into text markup: it decodes a LandingText, then maps each props item by its
 * type into bold text, plain text or a new-line element. Items with no text are dropped unless
 * they are new lines, and an item with a null type counts as plain text.
 */
package ua.midanor.b2c.core.models

import kotlinx.serialization.json.Json

class JsonMarkupTextMapper(private val json: Json) {

    /**
     * Any failure while decoding or mapping yields null instead of throwing.
     */
    fun mapCommentJsonView(commentJsonView: String): TextMarkupDomainModel? = runCatching {
        mapMarkupTextToDomainModel(json.decodeFromString<LandingText>(commentJsonView))
    }.getOrNull()

    private fun mapMarkupTextToDomainModel(landingDataModel: LandingText): TextMarkupDomainModel =
        TextMarkupDomainModel(landingDataModel.props.items.mapNotNull {
            when (it.type) {
                TextMarkupType.BOLD -> it.text?.let { text ->
                    TextMarkupItemDomainModel.Text(text, TextOption.Bold)
                }
                TextMarkupType.NEW_LINE -> TextMarkupItemDomainModel.NewLine
                TextMarkupType.NONE, null -> it.text?.let { text -> TextMarkupItemDomainModel.Text(text) }
            }
        })

}
