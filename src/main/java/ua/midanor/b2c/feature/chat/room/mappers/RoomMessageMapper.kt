/*
 * Turns domain chat sections and messages into the flat list of UI items the room displays. A
 * section's messages are mapped one by one, dispatched on message type and, for context messages,
 * on context type. The mapped list is reversed and followed by a time item for the section.
 * expandedOrders, keyed by message id, is passed down so order cards keep their expanded state
 * each time the list is rebuilt.
 */
package ua.midanor.b2c.feature.chat.room.mappers

import androidx.compose.ui.Alignment
import kotlin.random.Random
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import ua.midanor.b2c.component.chat.room.models.OrderProductRoomUi
import ua.midanor.b2c.component.chat.room.models.RoomUiMessage
import ua.midanor.b2c.feature.chat.room.domain.models.ChatOrderProduct
import ua.midanor.b2c.feature.chat.room.domain.models.Context
import ua.midanor.b2c.feature.chat.room.domain.models.Message
import ua.midanor.b2c.feature.chat.room.domain.models.MessageSender
import ua.midanor.b2c.feature.chat.room.domain.models.Section

/**
 * Reversing and then appending puts the time item after every message, e.g. messages [a, b] give
 * [b, a, time]. The time item uses the section title as its id and is always marked as from the
 * opponent.
 */
internal fun Section.mapToUiModel(expandedOrders: Map<String, Boolean>): List<RoomUiMessage> {
    return messages.map {
        it.mapToUiModel(expandedOrders)
    }.reversed() + listOf(
        RoomUiMessage.TimeRoomUiMessage(
            id = this.title,
            offlineId = null,
            isFromOpponent = true,
            title = this.title,
            isUnread = this.isUnreadMessageSection
        )
    )
}

internal fun Message.mapToUiModel(expandedOrders: Map<String, Boolean>): RoomUiMessage {
    return when (this) {
        is Message.NotificationMessage -> this.mapNotificationMessageToUiModel()
        is Message.TextMessage -> this.mapTextMessageToUiModel()
        is Message.ContextMessage -> this.mapContextMessageToUiModel(expandedOrders)
    }
}

/**
 * editTime is passed through unchanged, and a null message text becomes an empty body.
 */
internal fun Message.TextMessage.mapTextMessageToUiModel(): RoomUiMessage {
    return RoomUiMessage.MessageRoomUiMessage(
        id = this.id,
        offlineId = this.offlineId,
        body = this.message.orEmpty(),
        readableTime = this.readableTime,
        editTime = editTime,
        isFromOpponent = this.sender.isOpponentMessage(),
        messageStatus = this.status.mapToUiModel(),
        alignment = if (this.sender.isOpponentMessage()) Alignment.Start else Alignment.End
    )
}

/**
 * Notifications carry no status, edit time or alignment, only body, time and sender flag.
 */
internal fun Message.NotificationMessage.mapNotificationMessageToUiModel(): RoomUiMessage {
    return RoomUiMessage.NotificationUiMessage(
        id = this.id,
        offlineId = this.offlineId,
        body = this.message.orEmpty(),
        readableTime = this.readableTime,
        isFromOpponent = this.sender == MessageSender.OPPONENT
    )
}

internal fun Message.ContextMessage.mapContextMessageToUiModel(
    expandedOrders: Map<String, Boolean>
): RoomUiMessage {
    val context = this.context
    val result = when (context) {
        is Context.Order -> {
            // An order with no items has nothing to put in firstProduct, so it becomes an unknown
            // item whose id is a random number, not the message id.
            if (context.addedItems.isEmpty()) {
                RoomUiMessage.UnknownContextMessage(id = Random.nextInt().toString())
            } else {

                // isOrderExpanded is false when the message id has no entry in expandedOrders.
                RoomUiMessage.OrderRoomUiMessage(
                    id = this.id,
                    offlineId = this.offlineId,
                    orderId = context.orderId.toString(),
                    totalPrice = context.cartTotals.orEmpty(),
                    firstProduct = context.addedItems.first().mapOrderProductToUiModel(),
                    collapsedProducts = if (context.addedItems.size > 1) {
                        // Items after the first form the collapsed list, e.g. three items give
                        // item 0 as firstProduct and items 1 and 2 as collapsedProducts. A single
                        // item gives an empty list.
                        context.addedItems.subList(1, context.addedItems.size).map { it.mapOrderProductToUiModel() }
                            .toImmutableList()
                    } else persistentListOf(),
                    productsCount = context.addedItems.size,
                    sendTime = this.readableTime,
                    isOrderExpanded = expandedOrders[this.id] ?: false,
                    isFromOpponent = this.sender == MessageSender.OPPONENT,
                )
            }
        }

        is Context.Product -> {
            RoomUiMessage.ProductRoomUiMessage(
                id = this.id,
                offlineId = this.offlineId,
                productId = context.id,
                name = context.name,
                formattedPrice = "${context.price} ${context.currency}",
                imageUrl = context.imageUrl.orEmpty(),
                isFromOpponent = this.sender == MessageSender.OPPONENT,
            )
        }

        is Context.RemoteMedia -> {
            RoomUiMessage.MediaRoomUiMessage(
                id = this.id,
                imageId = context.imageId,
                imageUrl = context.urlString,
                status = this.status.mapToUiModel(),
                isFromOpponent = this.sender.isOpponentMessage(),
                readableTime = this.readableTime,
                offlineId = this.offlineId
            )
        }

        is Context.LocalMedia -> {
            // Local media has no image id here, so imageId is empty and the image is loaded from
            // the local file's URI.
            RoomUiMessage.MediaRoomUiMessage(
                id = this.id,
                imageId = "",
                imageUrl = context.file.uri.toString(),
                status = this.status.mapToUiModel(),
                isFromOpponent = this.sender.isOpponentMessage(),
                readableTime = this.readableTime,
                offlineId = this.offlineId
            )
        }

        else -> {
            // Any other context gives an unknown item with a fresh random id, so that item's id
            // changes each time the list is rebuilt.
            RoomUiMessage.UnknownContextMessage(
                id = Random.nextInt().toString()
            )
        }
    }

    return result
}

/**
 * formattedQuantity joins quantity and unit with a space, e.g. 2 and kg give "2 kg". A null
 * imageUrl becomes an empty string.
 */
internal fun ChatOrderProduct.mapOrderProductToUiModel(): OrderProductRoomUi {
    return OrderProductRoomUi(
        id = this.id,
        name = this.name,
        priceWithCurrency = this.priceWithCurrency,
        imageUrl = this.imageUrl.orEmpty(),
        quantity = this.quantity,
        measureUnit = this.measureUnit,
        isGift = this.isGift,
        formattedQuantity = "${this.quantity} ${this.measureUnit}"
    )
}
