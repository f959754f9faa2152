/*
 * Converts a text-markup domain model into a Compose AnnotatedString by walking its items in order
 * and appending each one. Text items are appended either plainly or inside a bold SpanStyle,
 * depending on their option. NewLine items become a line break. Items are neither merged nor
 * reordered, so the output keeps the input order. For example, Text("Hi", Bold), NewLine,
 * Text("there", null) yields "Hi\nthere" with only "Hi" bold.
 */
package ua.midanor.b2c.ui

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

import ua.midanor.b2c.core.models.TextMarkupDomainModel
import ua.midanor.b2c.core.models.TextMarkupItemDomainModel
import ua.midanor.b2c.core.models.TextOption

class TextMarkupMapper {

    fun map(commentTextMarkup: TextMarkupDomainModel): AnnotatedString {
        return buildAnnotatedString {
            commentTextMarkup.items.forEach {
                when (it) {
                    is TextMarkupItemDomainModel.Text -> {
                        when (it.option) {
                            TextOption.Bold -> {
                                // withStyle pushes the style, runs the block and then pops it, so
                                // only this item's text is bold.
                                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                    append(it.text)
                                }
                            }

                            null -> {
                                append(it.text)
                            }
                        }
                    }

                    TextMarkupItemDomainModel.NewLine -> {
                        append("\n")
                    }
                }
            }
        }
    }
}
