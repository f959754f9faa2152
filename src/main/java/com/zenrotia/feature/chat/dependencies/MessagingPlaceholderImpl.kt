/*
 * Builds the placeholder screens the chat library shows for no connection, unauthorized, unknown
 * error, banned, wrong user and empty room lists, with all text from app string resources. Buttons
 * that carry a lambda act through the tapped view. They cast the view, or its activity, to app
 * listener types to log out, open the store or orders tab, or finish the activity. Buttons built
 * with text only get no action from this class. A failed cast turns the tap into a no-op.
 */
package com.zenrotia.feature.chat.dependencies

import android.content.Context
import com.zenrotia.R
import com.zenrotia.ui.main.LogOutListener
import com.zenrotia.ui.main.OpenTabListener
import ua.midanor.b2c.feature.chat.MessagingPlaceholder
import ua.midanor.b2c.feature.chat.PlaceholderConfig
import ua.midanor.b2c.feature.chat.roomlist.presentation.mvi.RoomListPayload
import ua.midanor.b2c.feature.chat.roomlist.presentation.mvi.RoomListPayload.Mode.ACTIVE
import ua.midanor.b2c.feature.chat.roomlist.presentation.mvi.RoomListPayload.Mode.ALL
import ua.midanor.b2c.feature.chat.roomlist.presentation.mvi.RoomListPayload.Mode.ARCHIVED
import ua.midanor.b2c.feature.chat.roomlist.presentation.mvi.RoomListPayload.Mode.BANNED
import ua.midanor.core.compose.extensions.activity

/**
 * The context gives strings. The tapped view gives, through activity, the LogOutListener. If it does
 * not resolve to one, the logout step is skipped without notice.
 */
class MessagingPlaceholderImpl(
    internal val context: Context
) : MessagingPlaceholder {
    override fun buildNoConnectionConfig(): PlaceholderConfig = PlaceholderConfig(
        title = context.getString(R.string.feature_chat_placeholder_no_connection_title),
        description = context.getString(R.string.feature_chat_placeholder_no_connection_description),
        actionButton = PlaceholderConfig.PlaceholderActionButton(
            text = context.getString(R.string.feature_chat_placeholder_no_connection_action_button)
        )
    )

    /**
     * Reuses the unknown-error title and description; only the button text differs. On tap the
     * caller's action runs first and logout second, so the caller's step still happens when the
     * activity is not a LogOutListener.
     */
    override fun buildUnauthorizedErrorConfig(action: () -> Unit): PlaceholderConfig = PlaceholderConfig(
        title = context.getString(R.string.feature_chat_placeholder_unknown_error_title),
        description = context.getString(R.string.feature_chat_placeholder_unknown_error_description),
        actionButton = PlaceholderConfig.PlaceholderActionButton(
            text = context.getString(R.string.fullscreen_placeholder_not_authorized_sign_in_button),
            action = { view ->
                action.invoke()
                (view.activity as? LogOutListener)?.logOut()
            }
        )
    )

    override fun buildUnknownErrorConfig(): PlaceholderConfig = PlaceholderConfig(
        title = context.getString(R.string.feature_chat_placeholder_unknown_error_title),
        description = context.getString(R.string.feature_chat_placeholder_unknown_error_description),
        actionButton = PlaceholderConfig.PlaceholderActionButton(
            text = context.getString(R.string.feature_chat_placeholder_unknown_error_action_button)
        )
    )

    /**
     * Mode picks each part. ACTIVE and ALL share the no-chats title, empty-list text and purchases
     * button. BANNED and ARCHIVED get their own titles and a null description; for example,
     * ARCHIVED yields only the no-archived-chats title plus an active-chats button.
     */
    override fun buildEmptyRoomListConfig(mode: RoomListPayload.Mode): PlaceholderConfig = PlaceholderConfig(
        title = when (mode) {
            ACTIVE -> context.getString(R.string.feature_chat_placeholder_title_no_chats)
            BANNED -> context.getString(R.string.feature_chat_placeholder_title_no_blocked_chats)
            ARCHIVED -> context.getString(R.string.feature_chat_placeholder_title_no_archived_chats)
            ALL -> context.getString(R.string.feature_chat_placeholder_title_no_chats)
        },
        description = when (mode) {
            ACTIVE -> context.getString(R.string.feature_chat_placeholder_empty_message)
            BANNED -> null
            ARCHIVED -> null
            ALL -> context.getString(R.string.feature_chat_placeholder_empty_message)
        },
        actionButton = buildActionButtonByMode(mode)
    )

    /**
     * Unlike the logout case, the cast is on the view itself, not its activity, so openStore runs
     * only when the tapped view is an OpenTabListener.
     */
    override fun buildBannedErrorConfig(): PlaceholderConfig = PlaceholderConfig(
        title = context.getString(R.string.feature_chat_info_blocked),
        description = context.getString(R.string.feature_chat_description_blocked),
        actionButton = PlaceholderConfig.PlaceholderActionButton(
            text = context.getString(R.string.feature_chat_button_support),
            action = { view ->
                (view as? OpenTabListener)?.openStore()
            }
        )
    )

    /**
     * If the view has no activity, the safe call makes the tap do nothing instead of throwing.
     */
    override fun buildWrongUserConfig(): PlaceholderConfig = PlaceholderConfig(
        title = context.getString(R.string.feature_chat_error_wrong_user_title),
        description = context.getString(R.string.feature_chat_error_wrong_user_subtitle),
        actionButton = PlaceholderConfig.PlaceholderActionButton(
            text = context.getString(R.string.feature_chat_placeholder_button_back),
            action = { view ->
                view.activity?.finish()
            }
        )
    )

    /**
     * The when has no else branch, so a new Mode value must be handled here and in both when
     * blocks above or the build fails. Only ACTIVE and ALL attach an action, which opens the
     * orders tab through the view.
     */
    private fun buildActionButtonByMode(mode: RoomListPayload.Mode) = when (mode) {
        ACTIVE -> PlaceholderConfig.PlaceholderActionButton(
            text = context.getString(R.string.to_purchases),
            action = { view ->
                (view as? OpenTabListener)?.openOrders()
            }
        )
        BANNED -> PlaceholderConfig.PlaceholderActionButton(
            text = context.getString(R.string.feature_chat_active_chats)
        )
        ARCHIVED -> PlaceholderConfig.PlaceholderActionButton(
            text = context.getString(R.string.feature_chat_active_chats)
        )
        ALL -> PlaceholderConfig.PlaceholderActionButton(
            text = context.getString(R.string.to_purchases),
            action = { view ->
                (view as? OpenTabListener)?.openOrders()
            }
        )
    }
}
