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
 * Messages are reversed and the section's time header is appended last; messages [a, b] give [b,
 * a, header].
 */
internal fun Section.mapToUiModel(expandedOrders: Map<String, Boolean>): List<RoomUiMessage> {
    return messages.map {
        it.mapToUiModel(expandedOrders)
    }.reversed() + listOf(
        RoomUiMessage.TimeRoomUiMessage(
            text = this.title,
            offlineMessageId = null,
            isOpponent = true,
            title = this.title,
            isUnreadMessageSeparator = this.isUnreadMessageSection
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
 * Opponent messages align to the start and own messages to the end.
 */
internal fun Message.TextMessage.mapTextMessageToUiModel(): RoomUiMessage {
    return RoomUiMessage.MessageRoomUiMessage(
        messageId = this.id,
        offlineMessageId = this.offlineId,
        text = this.message.orEmpty(),
        time = this.readableTime,
        editTime = editTime,
        isOpponent = this.sender.isOpponentMessage,
        status = this.status.mapToUiModel(),
        containerAlignment = if (this.sender.isOpponentMessage) Alignment.Start else Alignment.End
    )
}

internal fun Message.NotificationMessage.mapNotificationMessageToUiModel(): RoomUiMessage {
    return RoomUiMessage.NotificationUiMessage(
        messageId = this.id,
        offlineMessageId = this.offlineId,
        text = this.message.orEmpty(),
        time = this.readableTime,
        isOpponent = this.sender == MessageSender.OPPONENT
    )
}

/**
 * expandedOrders is keyed by message id; an order missing from it is shown collapsed.
 */
internal fun Message.ContextMessage.mapContextMessageToUiModel(
    expandedOrders: Map<String, Boolean>
): RoomUiMessage {
    val context = this.context
    val result = when (context) {
        is Context.Order -> {
            if (context.addedItems.isEmpty()) {
                // An order with no items cannot supply the required first product, so it becomes
                // an unknown message whose random id changes on every mapping.
                RoomUiMessage.UnknownContextMessage(messageId = Random.nextInt().toString())
            } else {

                RoomUiMessage.OrderRoomUiMessage(
                    messageId = this.id,
                    offlineMessageId = this.offlineId,
                    orderId = context.orderId.toString(),
                    cartTotals = context.cartTotals.orEmpty(),
                    product = context.addedItems.first().mapOrderProductToUiModel(),
                    additionalProducts = if (context.addedItems.size > 1) {
                        // Every item after the first, gifts included, goes to additionalProducts;
                        // with three items, one is the product, two are additional, and
                        // countOfProducts is 3.
                        context.addedItems.subList(1, context.addedItems.size).map { it.mapOrderProductToUiModel() }
                            .toImmutableList()
                    } else persistentListOf(),
                    countOfProducts = context.addedItems.size,
                    firstMessageTime = this.readableTime,
                    expanded = expandedOrders[this.id] ?: false,
                    isOpponent = this.sender == MessageSender.OPPONENT,
                )
            }
        }

        is Context.Product -> {
            RoomUiMessage.ProductRoomUiMessage(
                messageId = this.id,
                offlineMessageId = this.offlineId,
                productId = context.id,
                productName = context.name,
                priceWithCurrency = "${context.price} ${context.currency}",
                imageUrl = context.imageUrl.orEmpty(),
                isOpponent = this.sender == MessageSender.OPPONENT,
            )
        }

        is Context.RemoteMedia -> {
            RoomUiMessage.MediaRoomUiMessage(
                messageId = this.id,
                imageId = context.imageId,
                url = context.urlString,
                status = this.status.mapToUiModel(),
                isOpponent = this.sender.isOpponentMessage,
                time = this.readableTime,
                offlineMessageId = this.offlineId
            )
        }

        is Context.LocalMedia -> {
            // Local media has no image id here; the url comes from the file's URI.
            RoomUiMessage.MediaRoomUiMessage(
                messageId = this.id,
                imageId = "",
                url = context.file.uri.toString(),
                status = this.status.mapToUiModel(),
                isOpponent = this.sender.isOpponentMessage,
                time = this.readableTime,
                offlineMessageId = this.offlineId
            )
        }

        else -> {
            // Other context kinds also get a random id, which is not stable across remappings.
            RoomUiMessage.UnknownContextMessage(
                messageId = Random.nextInt().toString()
            )
        }
    }

    return result
}

/**
 * qualityMeasure joins quantity and unit with a space, so 2 and "pcs" give "2 pcs".
 */
internal fun ChatOrderProduct.mapOrderProductToUiModel(): OrderProductRoomUi {
    return OrderProductRoomUi(
        productId = this.id,
        name = this.name,
        priceWithCurrency = this.priceWithCurrency,
        imageUrl = this.imageUrl.orEmpty(),
        quantity = this.quantity,
        measureUnit = this.measureUnit,
        isGift = this.isGift,
        qualityMeasure = "${this.quantity} ${this.measureUnit}"
    )
}
