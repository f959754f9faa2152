/*
 * Renders one chat-room entry by matching the RoomUiMessage subtype and delegating to that
 * subtype's item composable. Each branch adds vertical spacing to the caller's modifier. Most
 * branches also attach merged semantics through testTagAndContent, which publishes one field of
 * the message as the item's text and sets a fixed test tag. Clicks leave through the single
 * onUserInteraction callback. The text message's drop-down menu state comes from the caller.
 */
package ua.midanor.b2c.component.chat.room.compose.list

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.component.chat.room.compose.UserInteraction
import ua.midanor.b2c.component.chat.room.compose.list.items.MediaMessage
import ua.midanor.b2c.component.chat.room.compose.list.items.NotificationMessage
import ua.midanor.b2c.component.chat.room.compose.list.items.OrderMessage
import ua.midanor.b2c.component.chat.room.compose.list.items.ProductMessage
import ua.midanor.b2c.component.chat.room.compose.list.items.TextMessage
import ua.midanor.b2c.component.chat.room.compose.list.items.TimeDivider
import ua.midanor.b2c.component.chat.room.compose.list.items.UnknownContextMessage
import ua.midanor.b2c.component.chat.room.models.RoomUiMessage
import ua.midanor.b2c.component.chat.room.models.TextMessageDropDownMenu

/**
 * The modifier is chained onto in every branch except the unknown one. Only the text-message
 * branch uses menu and onDismissDropDownMenu. Only the product branch reads isBuyer.
 */
@Composable
internal fun ChatMessage(
    modifier: Modifier = Modifier,
    message: RoomUiMessage,
    isBuyer: Boolean,
    menu: TextMessageDropDownMenu? = null,
    onDismissDropDownMenu: (() -> Unit)? = null,
    onUserInteraction: (UserInteraction) -> Unit
) {
    // Branches differ in their spacing: time dividers get 16dp above and 8dp below, and all other
    // entries get 8dp above.
    when (message) {
        is RoomUiMessage.TimeRoomUiMessage -> {
            // The divider is highlighted when the message is unread, and its title doubles as the
            // semantic text.
            TimeDivider(
                modifier = modifier
                    .padding(top = 16.dp, bottom = 8.dp).testTagAndContent(
                        "messageDividerTimeText", message.title
                    ),
                text = message.title,
                highlighted = message.isUnread
            )
        }
        is RoomUiMessage.MessageRoomUiMessage -> {
            // The drop-down menu state and its dismiss callback are passed through unchanged, so
            // the caller decides which message's menu is open.
            TextMessage(
                modifier = modifier
                    .padding(top = 8.dp)
                    .testTagAndContent("textMessageItem", message.body),
                message = message,
                menu = menu,
                onUserInteraction = onUserInteraction,
                dismissDropDownMenu = onDismissDropDownMenu
            )
        }
        is RoomUiMessage.ProductRoomUiMessage -> {
            // Product cards fill the row width and expose the product name as their semantic text.
            ProductMessage(
                modifier = modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth()
                    .testTagAndContent("productContextItem", message.name),
                isBuy = isBuyer,
                image = message.imageUrl,
                title = message.name,
                price = message.formattedPrice,
                onClick = {
                    onUserInteraction(
                        UserInteraction.ContextClicked(
                            messageId = message.id,
                            productId = null
                        )
                    )
                },
                onProceedProductClicked = {
                    if (isBuyer) {
                        // For a buyer, the proceed action sends the same ContextClicked event as a
                        // plain card tap, with a null productId.
                        onUserInteraction(
                            UserInteraction.ContextClicked(
                                messageId = message.id,
                                productId = null
                            )
                        )
                    } else {
                        // For a non-buyer, the proceed action sends ContextBuyOrMakeOrderClicked
                        // and carries the message's productId.
                        onUserInteraction(
                            UserInteraction.ContextBuyOrMakeOrderClicked(
                                messageId = message.id,
                                productId = message.productId
                            )
                        )
                    }
                }
            )
        }
        is RoomUiMessage.MediaRoomUiMessage -> {
            // The media item's semantic text is its readable time rather than any body text.
            MediaMessage(
                modifier = modifier
                    .padding(top = 8.dp)
                    .testTagAndContent("mediaMessageItem", message.readableTime),
                mediaMessage = message,
                onUserInteraction = onUserInteraction
            )
        }
        is RoomUiMessage.OrderRoomUiMessage -> {
            // The order id becomes the semantic text, so tests can find an order card by its id.
            OrderMessage(
                modifier = modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth()
                    .testTagAndContent("orderContextItem", message.orderId),
                order = message,
                onUserInteraction = onUserInteraction
            )
        }
        is RoomUiMessage.NotificationUiMessage -> {
            // No interaction callback is passed here, so notification entries send no
            // UserInteraction from this function.
            NotificationMessage(
                modifier = modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth()
                    .testTagAndContent("notificationMessageItem", message.body),
                notificationMessage = message
            )
        }
        is RoomUiMessage.UnknownContextMessage -> {
            // This branch builds a fresh Modifier with top padding only and attaches no test tag
            // or semantic text.
            UnknownContextMessage(
                modifier = Modifier.padding(top = 8.dp),
            )
        }
    }
}

// Merges descendants' semantics and exposes the given label as text plus a test tag.
@Composable
private inline fun Modifier.testTagAndContent(tag: String, label: String): Modifier =
    semantics(
        mergeDescendants = true,
        properties = remember(label) {
            {
                // The lambda is remembered with label as its only key, so the same properties
                // block is reused across recompositions until the label changes.
                text = AnnotatedString(label)
                // The tag is captured when the lambda is created and is not part of the remember
                // key.
                testTag = tag
            }
        }
    )
