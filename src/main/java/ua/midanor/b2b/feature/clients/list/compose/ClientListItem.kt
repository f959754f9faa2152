/*
 * Draws one row of the client list: a round avatar with initials, the client's name, phone and
 * order summary, a divider, and a copy menu that a long press can open. The only local state is
 * the `expanded` flag. The long-click handler sets it and the menu's dismiss callback clears it,
 * while a normal click only reports `item.id` to `onClick`. When `searchedText` is not empty, the
 * first case-insensitive match in the name or the raw phone is shown in orange. Two previews
 * render sample data, one without a search and one with a search.
 */
package ua.midanor.b2b.feature.clients.list.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.persistentListOf
import ua.midanor.b2b.core_kmm.ext.formatPhoneNumber
import ua.midanor.b2b.core_kmm.ext.formatPrice
import ua.midanor.b2b.feature.clients.list.mvi.model.ClientUiAvatarModel
import ua.midanor.b2b.feature.clients.list.mvi.model.ClientUiListModel
import ua.midanor.b2b.feature_clients_kmm.R
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.composables.CopyDropdown

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ClientListItem(
    modifier: Modifier = Modifier,
    item: ClientUiListModel,
    searchedText: String = "",
    isLongClickEnabled: Boolean,
    onClick: (Long) -> Unit = {},
) {
    // Remembered per row, so the menu's open state survives recomposition. It is shared by the
    // long-click lambda and `CopyDropdown`.
    var expanded by remember { mutableStateOf(false) }
    // A long click opens the copy menu only when long clicks are enabled
    val onLongClick = remember(isLongClickEnabled) { { expanded = isLongClickEnabled } }

    // `combinedClickable` comes before `padding`, so the padded area is clickable too. The handler
    // assigns the current flag, so a long press with long clicks disabled sets `expanded` to false
    // instead of opening the menu. Only start and top padding is applied here; the bottom gap
    // comes from the last spacer.
    Column(
        modifier =
            modifier
                .combinedClickable(onLongClick = onLongClick) { onClick(item.id) }
                .padding(start = PromTheme.spaces.medium, top = PromTheme.spaces.medium)
                .testTag("ClientListItem/Column"),
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // A 40dp circle filled with the style's background color, with the initials centred in
            // it.
            Box(
                modifier =
                    Modifier
                        .background(color = item.avatarStyle.avatarStyle.backgroundColor, shape = CircleShape)
                        .size(40.dp),
                contentAlignment = Alignment.Center,
            ) {
                // Empty initials fall back to a resource string, drawn in the style's text color.
                Text(
                    text = item.avatarStyle.text.ifEmpty { stringResource(R.string.client_empty_initials) },
                    style = PromTheme.typography.labelLarge.copy(color = item.avatarStyle.avatarStyle.textColor),
                    modifier = Modifier.testTag("ClientListItem/Text"),
                )
            }
            Spacer(
                modifier =
                    Modifier
                        .width(PromTheme.spaces.medium)
                        .testTag("ClientListItem/Spacer"),
            )
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text =
                        buildAnnotatedString {
                            // An empty name shows a placeholder. Because an empty `fullName`
                            // cannot contain a non-empty search, the placeholder is never
                            // highlighted.
                            append(item.fullName.ifEmpty { stringResource(R.string.client_empty_name) })
                            // The `contains` check ensures `indexOf` won't return -1. Only the
                            // first match is styled. For example, "Мартен Тестенко" with "рте"
                            // gives start 2 and end 5, which covers "рте".
                            if (searchedText.isNotEmpty() && item.fullName.contains(searchedText, ignoreCase = true)) {
                                val start = item.fullName.indexOf(searchedText, ignoreCase = true)
                                addStyle(
                                    SpanStyle(color = PromTheme.colors.orange.primary),
                                    start = start,
                                    end = start + searchedText.length,
                                )
                            }
                        },
                    color = PromTheme.colors.black.primary,
                    style = PromTheme.typography.labelLarge.copy(fontWeight = FontWeight.Bold),
                    modifier = Modifier.testTag("ClientListItem/Text1"),
                )
                Spacer(
                    modifier =
                        Modifier
                            .height(PromTheme.spaces.xSmall)
                            .testTag("ClientListItem/Spacer1"),
                )
                // Resolved once here and shared by both phone branches below.
                val noPhoneLabel = stringResource(R.string.clients_list_no_phone_label)
                Text(
                    text =
                        buildAnnotatedString {
                            // On a match the raw phone is appended unformatted, so the `indexOf`
                            // offsets line up with the visible text. Formatting could add
                            // characters and shift the span. For example, "0951234567" with "123"
                            // highlights offsets 3 to 6.
                            if (searchedText.isNotEmpty() && item.phone.contains(searchedText, ignoreCase = true)) {
                                append(item.phone.ifEmpty { noPhoneLabel })
                                val start = item.phone.indexOf(searchedText, ignoreCase = true)
                                addStyle(
                                    SpanStyle(color = PromTheme.colors.orange.primary),
                                    start = start,
                                    end = start + searchedText.length,
                                )
                            } else {
                                // With no search or no match, the phone is formatted according to
                                // `isProm`. If the formatted result is empty, the "no phone" label
                                // is shown.
                                append(item.phone.formatPhoneNumber(item.isProm).ifEmpty { noPhoneLabel })
                            }
                        },
                    color = PromTheme.colors.black.primary,
                    style = PromTheme.typography.bodyMedium,
                    modifier = Modifier.testTag("ClientListItem/Text2"),
                )
                Spacer(
                    modifier =
                        Modifier
                            .height(PromTheme.spaces.xSmall)
                            .testTag("ClientListItem/Spacer2"),
                )
                // A positive `ordersCount` selects a plural form by count and passes the count and
                // the formatted total as arguments; for example, 4 orders with 11990.0 in UAH. A
                // count of zero or below shows the "no orders" label instead.
                Text(
                    text =
                        if (item.ordersCount > 0) {
                            // The fully qualified `R` here is the same class as the imported `R`.
                            pluralStringResource(
                                ua.midanor.b2b.feature_clients_kmm.R.plurals.clients_list_order_info,
                                item.ordersCount,
                                item.ordersCount.toString(),
                                item.ordersTotalSum.formatPrice(item.currency),
                            )
                        } else {
                            stringResource(R.string.clients_list_no_orders_label)
                        },
                    color = PromTheme.colors.black.shade700,
                    style = PromTheme.typography.bodyMedium,
                    modifier = Modifier.testTag("ClientListItem/Text3"),
                )
                // The spacer and divider sit inside the text column, so the divider starts after
                // the avatar and lines up with the text.
                Spacer(modifier = Modifier.height(PromTheme.spaces.medium).testTag("ClientListItem/Spacer3"))
                // Separates this row from the next; no divider is drawn above the first row.
                Divider(
                    color = PromTheme.colors.black.shade300,
                    modifier = Modifier.testTag("ClientListItem/Divider"),
                )
            }
        }

        // Placed in the outer column below the row. It lists `item.longTapMenuList` while
        // `expanded` is true, and dismissing it resets the flag so the next long press can open it
        // again.
        CopyDropdown(
            modifier = Modifier.testTag("ClientListItem/CopyDropdown"),
            expanded = expanded,
            onDismiss = { expanded = false },
            strings = item.longTapMenuList,
        )
    }
}

/**
 * Default case: `searchedText` is empty, so nothing is highlighted and the phone goes through
 * formatting. The menu list is empty.
 */
@Composable
@Preview
private fun ClientListItemContent_Preview() {
    PromTheme {
        ClientListItem(
            item =
                ClientUiListModel(
                    id = 1L,
                    avatarStyle =
                        ClientUiAvatarModel(
                            text = "М",
                            avatarStyle = ClientUiAvatarModel.ClientAvatarStyle.PURPLE,
                        ),
                    fullName = "Мартен Тестенко",
                    phone = "380951234567",
                    isProm = false,
                    ordersCount = 4,
                    ordersTotalSum = 11990.0,
                    currency = "UAH",
                    longTapMenuList = persistentListOf(),
                ),
            isLongClickEnabled = true,
        )
    }
}

/**
 * With "рте" the name gets highlighted, but the phone does not contain it, so the phone takes the
 * formatted branch.
 */
@Composable
@Preview
private fun ClientListItemContent_SearchPreview() {
    PromTheme {
        ClientListItem(
            item =
                ClientUiListModel(
                    id = 1L,
                    avatarStyle =
                        ClientUiAvatarModel(
                            text = "М",
                            avatarStyle = ClientUiAvatarModel.ClientAvatarStyle.PURPLE,
                        ),
                    fullName = "Мартен Тестенко",
                    phone = "0951234567",
                    isProm = false,
                    ordersCount = 4,
                    ordersTotalSum = 11990.0,
                    currency = "UAH",
                    longTapMenuList = persistentListOf(),
                ),
            searchedText = "рте",
            isLongClickEnabled = true,
        )
    }
}
