/*
 * Renders the notifications screen in Compose. It shows either an empty-state illustration or a
 * lazy list of notification rows. NotificationsContent makes that choice, and each row is composed
 * from NotificationContent, NotificationTitleContent and NotificationActionButton. The empty state
 * takes its artwork and strings from one of two sets, picked by a flag on the BuildConfigProvider
 * resolved from Koin. A non-empty list sends NotificationsListShowed through intent, and each
 * row's button tap goes up through action along with the tapped item. Whether an item has been
 * viewed drives its styling: unviewed items get a bold title, a dot and a secondary button, while
 * viewed ones get a regular title, no dot and a white button.
 */
package ua.midanor.b2b.feature_notifications_center_kmm.notifications.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.koin.compose.koinInject
import ua.midanor.b2b.core_kmm.commons.BuildConfigProvider
import ua.midanor.b2b.feature_notifications_center_kmm.center.presentation.NotificationsCenterIntent
import ua.midanor.b2b.feature_notifications_center_kmm.notifications.models.NotificationUi
import ua.midanor.b2b.notifications_center_kmm.R
import ua.midanor.b2c.core.design.composable.button.ButtonSize
import ua.midanor.b2c.core.design.composable.button.ButtonType
import ua.midanor.b2c.core.design.composable.button.PromButton
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.Cart
import ua.midanor.b2c.core.design.icon.default_.Chat
import ua.midanor.b2c.core.design.icon.logo.Prom
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2c.core.design.theme.model.bold

/**
 * Entry point for the list screen. Callers supply the item list and two callbacks; both callbacks
 * default to no-ops, so previews and tests can omit them.
 */
@Composable
internal fun NotificationsContent(
    modifier: Modifier = Modifier,
    notifications: List<NotificationUi>,
    action: (NotificationUi) -> Unit = {},
    intent: (NotificationsCenterIntent) -> Unit = {}
) {
    // Resolved from Koin and used only to choose which empty-state variant to show; the non-empty
    // branch never reads it.
    val configProvider = koinInject<BuildConfigProvider>()

    // An empty list shows the illustration instead of the LazyColumn, so NotificationsListShowed
    // is never sent for an empty screen.
    if (notifications.isEmpty()) {
        // The two branches carry different test tags (NotificationsEmptyContent and
        // NotificationsEmptyContent1), so UI tests can tell which resource set was rendered.
        if (configProvider.isSatu) {
            NotificationsEmptyContent(
                modifier = modifier.testTag("NotificationsContent/NotificationsEmptyContent"),
                painter = painterResource(R.drawable.ill_mascot_misses),
                title = stringResource(R.string.notifications_empty_title_satu),
                content = stringResource(R.string.notifications_empty_content_satu)
            )
        } else {
            NotificationsEmptyContent(
                modifier = modifier.testTag("NotificationsContent/NotificationsEmptyContent1"),
                painter = painterResource(R.drawable.ill_mascot_notification),
                title = stringResource(R.string.notifications_empty_title),
                content = stringResource(R.string.notifications_empty_content)
            )
        }
    } else {
        // Keyed on Unit, so the effect runs when this branch enters composition, not on every
        // recomposition or list change. If the list goes empty and then fills again, the branch
        // leaves and re-enters composition, and the intent is sent again.
        LaunchedEffect(Unit, block = { intent(NotificationsCenterIntent.NotificationsListShowed) })
        LazyColumn(
            modifier = modifier
        ) {
            // No key is passed to items, so rows are identified by position. Inserting an item at
            // the top shifts the identity of every row below it.
            items(notifications) { notification ->
                NotificationContent(
                    Modifier.testTag("NotificationsContent/NotificationContent"),
                    notification
                ) { action(notification) }
            }
        }
    }
}

/**
 * Empty-state layout: a centred column that fills the available space and holds the illustration,
 * the title and the description. The caller chooses the painter and strings, so the same layout
 * serves both variants.
 */
@Composable
fun NotificationsEmptyContent(
    modifier: Modifier = Modifier,
    painter: Painter,
    title: String,
    content: String
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // contentDescription is null, so accessibility services treat the illustration as
        // decorative and announce only the two texts below it.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .size(160.dp)
                .testTag("imgNotificationsEmpty")
        )
        Spacer(modifier = Modifier
            .height(PromTheme.spaces.big)
            .testTag("NotificationsEmptyContent/Spacer"))
        // Title and description share the same xxLarge horizontal padding and centre alignment, so
        // longer strings wrap inside matching margins.
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = PromTheme.spaces.xxLarge)
                .testTag("tvNotificationsEmptyTitle"),
            color = PromTheme.colors.black.shade900,
            textAlign = TextAlign.Center,
            style = PromTheme.typography.h2
        )
        Spacer(modifier = Modifier
            .height(PromTheme.spaces.medium)
            .testTag("NotificationsEmptyContent/Spacer1"))
        Text(
            text = content,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = PromTheme.spaces.xxLarge)
                .testTag("tvNotificationsEmptyDescription"),
            color = PromTheme.colors.black.shade900,
            textAlign = TextAlign.Center,
            style = PromTheme.typography.bodyMedium
        )
    }
}

/**
 * One list row: an icon, a spacer and a text column side by side, followed by a full-row divider.
 * The action callback reaches only the optional button, and the row itself has no click handler.
 */
@Composable
fun NotificationContent(
    modifier: Modifier = Modifier,
    notification: NotificationUi,
    action: () -> Unit = {}
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = PromTheme.spaces.medium,
                    vertical = PromTheme.spaces.little
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Modifier order matters here. The size is fixed at 24dp first, then the circle
            // background is painted over that whole box, and the padding then shrinks the vector
            // inside it. The glyph therefore ends up 24dp minus twice xSmall across.
            Image(
                imageVector = getNotificationIconByType(notification),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .background(PromTheme.colors.black.shade100, CircleShape)
                    .padding(PromTheme.spaces.xSmall)
                    .testTag("imgNotificationItemIcon")
            )
            Spacer(modifier = Modifier
                .width(PromTheme.spaces.medium)
                .testTag("NotificationContent/Spacer"))
            // Inside the Row, fillMaxWidth takes the width left over after the icon and the
            // spacer, so long text wraps within this column.
            Column(
                modifier = Modifier
                    .fillMaxWidth(1.0f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Title, viewed state and date are passed as plain values rather than the whole
                // NotificationUi, so the title row does not depend on the notification subtype.
                NotificationTitleContent(
                    Modifier
                        .fillMaxWidth(1.0f)
                        .testTag("NotificationContent/NotificationTitleContent"),
                    title = notification.title,
                    isViewed = notification.isViewed,
                    date = notification.date
                )
                Spacer(modifier = Modifier
                    .height(PromTheme.spaces.xSmall)
                    .testTag("NotificationContent/Spacer1"))
                // The semantics block gives tests both the message text and the
                // tvNotificationItemMessage tag; a second testTag modifier follows it.
                Text(
                    text = notification.message,
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics {
                            text = AnnotatedString(notification.message)
                            testTag = "tvNotificationItemMessage"
                        }
                        .testTag("NotificationContent/Text"),
                    color = PromTheme.colors.black.shade700,
                    style = PromTheme.typography.bodyMedium
                )
                // Only order and chat notifications get a button, each with its own label. Unknown
                // notifications show no button, so their action can never fire.
                if (notification is NotificationUi.OrderNotification) {
                    NotificationActionButton(
                        notification.isViewed,
                        stringResource(R.string.notification_order_action_button),
                        action
                    )
                } else if (notification is NotificationUi.ChatNotification) {
                    NotificationActionButton(
                        notification.isViewed,
                        stringResource(R.string.notification_chat_action_button),
                        action
                    )
                }
            }
        }
        // The divider is inset from the start by xxxLarge and otherwise spans the row width.
        Divider(modifier = Modifier
            .padding(start = PromTheme.spaces.xxxLarge)
            .testTag("NotificationContent/Divider"), color = PromTheme.colors.black.shade300)
    }
}

/**
 * Header line of a row, with the title on the left and the unread dot and date on the right.
 */
@Composable
fun NotificationTitleContent(
    modifier: Modifier = Modifier,
    title: String,
    isViewed: Boolean,
    date: String
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) lets the date cluster keep its natural width, so a long title wraps instead
        // of pushing the date off the row.
        Text(
            text = title,
            modifier = Modifier
                .weight(1.0f)
                .semantics {
                    text = AnnotatedString(title)
                    testTag = "tvNotificationItemTitle"
                }
                .testTag("NotificationTitleContent/Text"),
            color = PromTheme.colors.black.shade900,
            style = if (isViewed) PromTheme.typography.bodyMedium else PromTheme.typography.bodyMedium.bold
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The dot and its spacer are composed only for unviewed items, so the date shifts
            // right by their width once the item is viewed.
            if (!isViewed) {
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .background(PromTheme.colors.violet.shade500, CircleShape)
                        .testTag("boxNotificationItemIsViewedIc")
                )
                Spacer(modifier = Modifier
                    .width(PromTheme.spaces.xSmall)
                    .testTag("NotificationTitleContent/Spacer"))
            }
            Text(
                text = date,
                modifier = Modifier
                    .semantics {
                        text = AnnotatedString(date)
                        testTag = "tvNotificationItemDate"
                    }
                    .testTag("NotificationTitleContent/Text1"),
                color = PromTheme.colors.black.shade700,
                style = PromTheme.typography.captionSmall
            )
        }
    }
}

/**
 * Emits a spacer and a button straight into the caller's scope with no wrapper, so inside
 * NotificationContent's inner Column they stack below the message. Both buttons use the SMALL
 * size.
 */
@Composable
fun NotificationActionButton(isViewed: Boolean, title: String, onClickAction: () -> Unit) {
    Spacer(modifier = Modifier
        .height(PromTheme.spaces.small)
        .testTag("NotificationActionButton/Spacer"))
    // Viewed items get a WHITE button tagged btnGobNotificationItem, and unviewed items get a
    // SECONDARY button tagged btnPobNotificationItem. Tests can read the viewed state from which
    // tag is present.
    if (isViewed) {
        PromButton(
            onClick = onClickAction,
            modifier = Modifier
                .semantics {
                    text = AnnotatedString(title)
                    testTag = "btnGobNotificationItem"
                }
                .testTag("NotificationActionButton/PromButton"),
            text = title,
            type = ButtonType.WHITE,
            buttonSize = ButtonSize.SMALL
        )
    } else {
        PromButton(
            onClick = onClickAction,
            modifier = Modifier
                .semantics {
                    text = AnnotatedString(title)
                    testTag = "btnPobNotificationItem"
                }
                .testTag("NotificationActionButton/PromButton1"),
            text = title,
            type = ButtonType.SECONDARY,
            buttonSize = ButtonSize.SMALL
        )
    }
}

/**
 * Picks the row icon by subtype: a chat icon for chat, a cart icon for orders and the logo for
 * unknown notifications. The when has no else branch, so adding a new subtype stops this from
 * compiling until it is handled.
 */
private fun getNotificationIconByType(notification: NotificationUi): ImageVector {
    return when (notification) {
        is NotificationUi.ChatNotification -> PromIcons.Default.Chat
        is NotificationUi.OrderNotification -> PromIcons.Default.Cart
        is NotificationUi.UnknownNotification -> PromIcons.Logo.Prom
    }
}


/**
 * Previews one order row at a fixed 390dp width. No action is passed, so tapping its button does
 * nothing.
 */
@Preview(showBackground = true, widthDp = 390)
@Composable
fun NotificationContentPreview() {
    val notification = NotificationUi.OrderNotification(
        1L,
        "Ваш Баланс 50 грн. ID 1212000",
        "Час поповнювати?\n Не допускайте нульового Балансу, адже тоді покупці не зможуть замовляти.",
        "10:30",
        false,
        32432432L
    )
    // The content reads PromTheme spaces, colors and typography, so both previews wrap it in
    // PromTheme.
    PromTheme {
        NotificationContent(
            Modifier
                .fillMaxWidth()
                .background(Color.White)
                .testTag("NotificationContentPreview/NotificationContent"),
            notification
        )
    }
}

/**
 * Uses the non-flag empty-state resources directly instead of going through NotificationsContent,
 * so the preview needs no Koin container to resolve BuildConfigProvider.
 */
@Preview(showBackground = true, widthDp = 390)
@Composable
fun NotificationsEmptyContentPreview() {
    PromTheme {
        NotificationsEmptyContent(
            painter = painterResource(R.drawable.ill_mascot_notification),
            title = stringResource(R.string.notifications_empty_title),
            content = stringResource(R.string.notifications_empty_content)
        )
    }
}
