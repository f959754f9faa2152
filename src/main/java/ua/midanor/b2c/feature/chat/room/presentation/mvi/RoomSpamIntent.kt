/*
 * User actions on the room screen's spam banner, delivered as RoomIntent events.
 */
package ua.midanor.b2c.feature.chat.room.presentation.mvi

sealed class RoomSpamIntent : RoomIntent {

    data object ReportSpamAndBlockClicked : RoomSpamIntent()

    data object DismissSpamBannerClicked : RoomSpamIntent()
}
