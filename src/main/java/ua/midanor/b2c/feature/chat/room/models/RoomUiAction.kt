/*
 * Turns a RoomOverlayActions value into a RoomUiAction that pairs the action with a string
 * resource for its title and a drawable resource for its icon. mapToUiModel fills the model by
 * calling the two lookup extensions below. Both lookups are a when with no else branch, so a new
 * RoomOverlayActions value won't compile until each lookup gets its own branch.
 */
package ua.midanor.b2c.feature.chat.room.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ua.midanor.b2c.feature.chat.R
import ua.midanor.b2c.feature.chat.room.domain.RoomOverlayActions

/**
 * Holds resource ids rather than resolved text or images, so whatever shows it must resolve them
 * through Android resources.
 */
class RoomUiAction(
    val action: RoomOverlayActions,
    @StringRes val title: Int,
    @DrawableRes val image: Int
)

/**
 * The receiver is kept as action, so a click handler can act on the same value the title and image
 * came from.
 */
fun RoomOverlayActions.mapToUiModel() = RoomUiAction(
    action = this,
    title = getActionTitle(),
    image = getActionImage()
)

@StringRes
fun RoomOverlayActions.getActionTitle(): Int {
    return when (this) {
        RoomOverlayActions.BLOCK_CHAT -> R.string.feature_chat_action_ban_room
        RoomOverlayActions.UNBLOCK_CHAT -> R.string.feature_chat_action_unban
        RoomOverlayActions.ARCHIVE_CHAT -> R.string.feature_chat_action_archive
        RoomOverlayActions.UNARCHIVE_CHAT -> R.string.feature_chat_action_unarchive
        RoomOverlayActions.USER_INFO -> R.string.feature_chat_action_user_info
        RoomOverlayActions.COMPANY_STORE -> R.string.feature_chat_action_company_store
        RoomOverlayActions.SPAM_REPORT -> R.string.feature_chat_action_report_spam
    }
}

@DrawableRes
fun RoomOverlayActions.getActionImage(): Int {
    return when (this) {
        RoomOverlayActions.BLOCK_CHAT -> R.drawable.ic_block_24dp
        RoomOverlayActions.UNBLOCK_CHAT -> R.drawable.ic_arrow_restore_24dp
        RoomOverlayActions.ARCHIVE_CHAT -> R.drawable.ic_archive_24dp
        RoomOverlayActions.UNARCHIVE_CHAT -> R.drawable.ic_unarchive_24dp
        RoomOverlayActions.USER_INFO -> R.drawable.ic_info_24dp
        RoomOverlayActions.COMPANY_STORE -> R.drawable.ic_store_24dp
        RoomOverlayActions.SPAM_REPORT -> R.drawable.ic_alert_circle_24dp
    }
}
