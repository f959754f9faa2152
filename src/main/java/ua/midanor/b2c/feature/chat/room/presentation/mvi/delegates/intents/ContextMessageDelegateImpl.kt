/*
 * Handles the three context-message intents by reading the current room state, sending analytics
 * and then publishing a navigation label or dispatching a state change. The two click intents
 * first find the context, either in the message with the intent's id across all sections or, when
 * the intent is marked pinned, in the state's last context. Any missing piece (message, context,
 * room payload) ends the handling silently, so no analytics or label is sent. The expand intent
 * only flips a per-message flag in the state.
 */
package ua.midanor.b2c.feature.chat.room.presentation.mvi.delegates.intents

import ua.midanor.b2c.feature.chat.room.analytics.RoomAnalyticsWrapper
import ua.midanor.b2c.feature.chat.room.domain.models.Context
import ua.midanor.b2c.feature.chat.room.domain.models.Message
import ua.midanor.b2c.feature.chat.room.domain.models.SendContext
import ua.midanor.b2c.feature.chat.room.domain.models.allMessages
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomContextMessageIntent
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomExecutorContext
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomLabels
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomMessage
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomPayload
import ua.midanor.b2c.feature.chat.room.presentation.mvi.getRoom

internal class ContextMessageDelegateImpl(
    private val chatAnalytics: RoomAnalyticsWrapper,
) : ContextMessageDelegate {

    override fun RoomExecutorContext.executeContextMessageIntent(intent: RoomContextMessageIntent) {
        when (intent) {
            is RoomContextMessageIntent.ContextBuyOrMakeOrderClicked -> {
                // Non-pinned clicks search every section's context messages by id, and the first
                // match wins.
                val event = if (!intent.isPinnedContext) {
                    state().allSections.allMessages
                        .filterIsInstance<Message.ContextMessage>()
                        .find { it.id == intent.messageId }
                } else {
                    state().lastContext
                }

                val context = event?.context ?: return

                // Only product contexts lead to the buy or order flow. Any other kind is ignored
                // before analytics run.
                if (context !is Context.Product) return

                // A payload without a room also stops here, because both analytics calls and the
                // label need it.
                val payload = state().payload.getRoom() ?: return

                // Two events are sent for this button: the action-button event and the general
                // context click.
                chatAnalytics.sendContextActionButtonEvent(room = payload, context = context)
                chatAnalytics.sendContextClickEvent(room = payload, context = context)

                publish(RoomLabels.ShowBuyOrMakeOrder(intent.productId, payload.oponentId))
            }

            is RoomContextMessageIntent.ContextClicked -> {
                val context = if (!intent.isPinnedContext) {
                    val event =
                        state().allSections.allMessages.filterIsInstance<Message.ContextMessage>()
                            .find { it.id == intent.messageId } ?: return
                    event.context
                } else {
                    // A pinned click with no last context falls through to the elvis and returns.
                    state().lastContext?.context
                } ?: return

                val payload = state().payload.getRoom() ?: return

                chatAnalytics.sendContextClickEvent(room = payload, context = context)

                // Only product, order and remote-media contexts produce a label. The click event
                // above is still sent for other kinds.
                when (context) {
                    is Context.Product -> publish(RoomLabels.ShowProduct(context.id))
                    is Context.Order -> {
                        val snapshot = state().payload
                        // Only payloads carrying an order send-context yield this id. Every other
                        // payload gives null.
                        val orderId = when (snapshot) {
                            is RoomPayload.WithContext -> (snapshot.context as? SendContext.Order)?.orderId?.toString()
                            is RoomPayload.WithContextAndRoom -> (snapshot.context as? SendContext.Order)?.orderId?.toString()
                            else -> null
                        }

                        // With a product id the product screen opens. Without it, order info gets
                        // the context's order id plus the payload's order id, which may be null.
                        intent.productId
                            ?.let { publish(RoomLabels.ShowProduct(it)) }
                            ?: publish(RoomLabels.ShowOrderInfo(context.orderId.toString(), orderId))
                    }

                    is Context.RemoteMedia -> {
                        // Collects the URLs of all remote-media context messages in message order,
                        // so the viewer can page through them. The tapped URL marks the starting
                        // item.
                        val paths = state().allSections.allMessages
                            .asSequence()
                            .filterIsInstance<Message.ContextMessage>()
                            .map { it.context }
                            .filterIsInstance<Context.RemoteMedia>()
                            .map { it.urlString }
                            .toList()
                        publish(RoomLabels.ShowMultipleMedia(paths, context.urlString))
                    }

                    else -> return
                }
            }
            is RoomContextMessageIntent.ExpandOrderClicked -> {
                dispatch(
                    RoomMessage.ChangeExpandedOrders(
                        state()
                            .expandedOrders
                            .toMutableMap()
                            .also {
                                // A missing entry counts as collapsed. The first click stores
                                // true, and the next one stores false.
                                it[intent.messageId] = !(it[intent.messageId] ?: false)
                            }
                    )
                )
            }
        }
    }
}
