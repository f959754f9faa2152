/*
 * Shows a chat "message not sent" caption in which the action text sits inside a localized error
 * string and is underlined. The whole caption is one clickable text. The string is split around
 * the action text into a plain prefix, an underlined action part and a plain suffix, all drawn in
 * the same red. Any tap on the caption calls onClick.
 */
package ua.midanor.b2c.component.chat.room.compose.list.items

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.component.chat.R
import ua.midanor.b2c.core.design.theme.PromTheme

@Composable
fun SendingError(modifier: Modifier, actionText: String, onClick: () -> Unit) {
    val text = stringResource(R.string.error_message_not_send, actionText)
    // Keyed on onClick, so passing a new callback replaces the remembered one.
    val onErrorActionClick = remember(onClick) { onClick }
    val textWithSpan = buildAnnotatedString {
        // Takes the first match. For example, "Not sent. Retry" with actionText "Retry" gives
        // index 10 and end index 15.
        val actionTextIndex = text.indexOf(actionText)
        val actionTextEndIndex = actionTextIndex + actionText.length
        withStyle(style = SpanStyle(color = PromTheme.colors.red.shade900)) {
            // An index of 0 means the action text opens the string, so there is no prefix to
            // append.
            if (actionTextIndex > 0) {
                append(text.substring(IntRange(0, actionTextIndex - 1)))
            }
            withStyle(
                SpanStyle(
                    color = PromTheme.colors.red.shade900,
                    textDecoration = TextDecoration.Underline,
                )
            ) {
                append(actionText)
            }
            // The suffix is appended only when text remains after the action text. In the example,
            // 15 equals the length, so nothing is added.
            if (actionTextEndIndex < text.length) {
                append(text.substring(IntRange(actionTextEndIndex, text.length - 1)))
            }
        }
    }

    ClickableText(
        text = textWithSpan,
        modifier = modifier.padding(top = 4.dp),
        style = PromTheme.typography.captionSmall,
        onClick = remember(onErrorActionClick) { { _: Int -> onErrorActionClick() } },
    )
}
