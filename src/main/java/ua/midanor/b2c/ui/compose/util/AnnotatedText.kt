/*
 * Builds styled AnnotatedString values for labels: a bold span over the first match of a
 * substring, a red asterisk appended to required-field text, and a bulleted paragraph whose
 * wrapped lines are indented.
 */
package ua.midanor.b2c.ui.compose.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import ua.midanor.b2c.core.design.theme.PromTheme

fun annotateTextBold(fullText: String, boldPart: String): AnnotatedString {
    val start = fullText.indexOf(boldPart)
    // When boldPart is not found, the text is returned unstyled. Only the first match is bolded:
    // for "a b a" with boldPart "a", the span covers offsets 0 to 1.
    if (start < 0) return AnnotatedString(fullText)

    return AnnotatedString(
        text = fullText,
        spanStyles = listOf(
            AnnotatedString.Range(
                item = SpanStyle(fontWeight = FontWeight.Bold),
                start = start,
                end = start + boldPart.length
            )
        )
    )
}


@Composable
fun annotateTextWithRedStarEnd(text: String): AnnotatedString {
    return buildAnnotatedString {
        append(text)
        // The asterisk takes the theme's red shade500, which is why this function must run inside
        // composition to read PromTheme.
        withStyle(SpanStyle(color = PromTheme.colors.red.shade500)) {
            append(" *")
        }
    }
}

@Composable
fun String.toBulletedItem(bullet: Char = '\u2022'): AnnotatedString {
    // restLine indents every line after the first by 14sp, so wrapped text starts indented rather
    // than directly under the bullet.
    val style = ParagraphStyle(textIndent = TextIndent(restLine = 14.sp))
    return buildAnnotatedString {
        withStyle(style = style) {
            append(bullet)
            append("\t\t")
            append(this@toBulletedItem)
        }
    }
}
