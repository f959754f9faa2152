/*
 * Models each chat room entry that the UI renders as one subtype of a sealed hierarchy, so a
 * `when` over RoomUiMessage can cover every case. Every subtype carries the shared id, offlineId,
 * contentType and isFromOpponent. Each subtype's contentType defaults to the constant that matches
 * it. Only the text message subtype adds behaviour: it picks theme colours from isFromOpponent
 * during composition.
 */
package ua.midanor.b2c.component.chat.room.models

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import kotlinx.collections.immutable.ImmutableList
import ua.midanor.b2c.core.design.theme.PromTheme

/**
 * Because the class is sealed, adding a subtype makes exhaustive `when` expressions over it fail
 * to compile until the new case is handled.
 */
sealed class RoomUiMessage {

    abstract val id: String
    /**
     * Only UnknownContextMessage defaults this to null; every other subtype requires the caller to
     * pass it.
     */
    abstract val offlineId: String?
    abstract val contentType: ContentType
    /**
     * Defaults to true for notification and unknown entries and to false for time entries; the
     * other subtypes require an explicit value.
     */
    abstract val isFromOpponent: Boolean

    data class MediaRoomUiMessage(
        override val id: String,
        override val offlineId: String?,
        override val contentType: ContentType = ContentType.MEDIA,
        override val isFromOpponent: Boolean,
        val imageId: String,
        val imageUrl: String,
        val status: RoomMessageStatus,
        val readableTime: String,
    ) : RoomUiMessage()

    data class ProductRoomUiMessage(
        override val id: String,
        override val offlineId: String?,
        override val contentType: ContentType = ContentType.PRODUCT,
        override val isFromOpponent: Boolean,
        val productId: String,
        val name: String,
        val formattedPrice: String,
        val imageUrl: String,
    ) : RoomUiMessage()

    /**
     * productsCount is passed in rather than computed from firstProduct and collapsedProducts.
     */
    data class OrderRoomUiMessage(
        override val id: String,
        override val offlineId: String?,
        override val contentType: ContentType = ContentType.ORDER,
        override val isFromOpponent: Boolean,
        val orderId: String,
        val totalPrice: String,
        val firstProduct: OrderProductRoomUi,
        val collapsedProducts: ImmutableList<OrderProductRoomUi>,
        val productsCount: Int,
        val sendTime: String,
        val isOrderExpanded: Boolean,
    ) : RoomUiMessage()

    data class NotificationUiMessage(
        override val id: String,
        override val offlineId: String?,
        override val contentType: ContentType = ContentType.NOTIFICATION,
        override val isFromOpponent: Boolean = true,
        val body: String,
        val readableTime: String,
    ) : RoomUiMessage()

    /**
     * isUnread defaults to false, so a time entry is flagged unread only when a caller sets it.
     */
    data class TimeRoomUiMessage(
        override val id: String,
        override val offlineId: String?,
        override val contentType: ContentType = ContentType.TIME,
        override val isFromOpponent: Boolean = false,
        val title: String,
        val isUnread: Boolean = false
    ) : RoomUiMessage()

    data class UnknownContextMessage(
        override val id: String,
        override val offlineId: String? = null,
        override val contentType: ContentType = ContentType.UNKNOWN_CONTEXT,
        override val isFromOpponent: Boolean = true,
    ) : RoomUiMessage()

    /**
     * alignment defaults to Alignment.End whatever isFromOpponent is; a caller wanting the other
     * side must pass it explicitly.
     */
    data class MessageRoomUiMessage(
        override val id: String,
        override val offlineId: String?,
        override val contentType: ContentType = ContentType.MESSAGE,
        override val isFromOpponent: Boolean,
        val body: String,
        val readableTime: String,
        val editTime: String? = null,
        val messageStatus: RoomMessageStatus,
        val alignment: Alignment.Horizontal = Alignment.End,
    ) : RoomUiMessage() {

        // Marked Composable because PromTheme.colors is read from the current composition;
        // opponent messages get white, own messages violet shade50.
        @Composable
        fun getBackgroundColor() = if (isFromOpponent) {
            PromTheme.colors.white
        } else {
            PromTheme.colors.violet.shade50
        }

        // Splits on isFromOpponent exactly as getBackgroundColor does, so a bubble's text and
        // background colours always switch together.
        @Composable
        fun getTextColor() = if (isFromOpponent) {
            PromTheme.colors.black.shade700
        } else {
            PromTheme.colors.violet.shade300
        }
    }
}
