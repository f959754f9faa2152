/*
 * Renders a string whose given substrings are highlighted and react to taps. While the string is
 * built, each substring that is found gets a style and an annotation. A remembered handler then
 * maps a tapped character offset back through those annotations to its part. The foundation
 * ClickableText draws the text and passes taps to that handler.
 */
package ua.midanor.b2c.ui.compose.widget.text

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import ua.midanor.b2c.core.design.theme.PromTheme

/**
 * Joined with a part's list index to form its annotation tag, for example tag_0 for the first
 * part.
 */
private const val TAG_PREFIX = "tag_"

@Composable
fun ClickableText(
    text: String,
    clickableParts: List<ClickablePart>,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current.copy(color = LocalContentColor.current),
    clickablePartStyle: TextStyle = LocalTextStyle.current.copy(
        color = PromTheme.colors.violet.shade500,
        fontWeight = FontWeight.Bold
    ),
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    // Each clickable part is tagged by its index so a click offset can be mapped back to it
    val annotatedString = AnnotatedString.Builder()
        .apply {
            append(text)
            clickableParts.forEachIndexed { index: Int, part: ClickablePart ->
                val start = text.indexOf(part.text)
                // A part absent from the text gets neither a style nor an annotation, so it can
                // never fire.
                if (start < 0) return@forEachIndexed
                val end = start + part.text.length

                addStyle(clickablePartStyle.toSpanStyle(), start, end)
                addStringAnnotation(TAG_PREFIX + index, "", start, end)
            }
        }
        .toAnnotatedString()

    // Every part whose annotation covers the tapped offset fires, so overlapping parts can trigger
    // several callbacks from one tap.
    val onClick: (Int) -> Unit =
        remember(clickableParts, annotatedString) {
            { offset: Int ->
                clickableParts.forEachIndexed { index: Int, part: ClickablePart ->
                    annotatedString
                        .getStringAnnotations(
                            tag = TAG_PREFIX + index,
                            start = offset,
                            end = offset
                        )
                        .firstOrNull()
                        ?.also { part.onClick() }
                }
            }
        }

    // A tap outside every annotated range matches no tag and does nothing.
    ClickableText(
        text = annotatedString,
        modifier = modifier,
        style = style,
        softWrap = softWrap,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        onClick = onClick
    )
}
