/*
 * Builds an order title by formatting the order id into one string resource, placing that result
 * inside a second one, and colouring the trailing part violet.
 */
package ua.midanor.b2c.component.chat.room.compose.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString

import ua.midanor.b2c.component.chat.R
import ua.midanor.b2c.core.design.theme.PromTheme

@Composable
internal fun buildOrderTitle(orderId: String): AnnotatedString {
    val orderNumber = stringResource(id = R.string.order_number_formatted, orderId)
    val title = stringResource(id = R.string.order, orderNumber)

    return buildAnnotatedString {
        append(title)
        // The styled range covers the last orderNumber.length characters. For example, an
        // 11-character title with a 5-character number styles indices 6 to 11, end exclusive.
        addStyle(
            style = SpanStyle(color = PromTheme.colors.violet.shade500),
            start = title.length - orderNumber.length,
            end = title.length
        )
    }
}
