/*
 * Two lifecycle states of the room screen: resumed or stopped.
 */
package ua.midanor.b2c.feature.chat.room.presentation.mvi

enum class ScreenState {
    ON_RESUME,
    ON_STOP
}
