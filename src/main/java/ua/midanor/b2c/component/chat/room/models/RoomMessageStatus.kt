/*
 * Models a chat message's state as either a send status carrying an icon drawable or an error
 * status offering an action label. Sending, Send and Read map to clock, sent and read icons; Error
 * offers retry, while StopWords and CapsLock both offer the same edit label.
 */
package ua.midanor.b2c.component.chat.room.models

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import ua.midanor.b2c.component.chat.R

sealed class RoomMessageStatus {

    sealed class SendStatus(@DrawableRes val image: Int) : RoomMessageStatus() {
        data object Sending : SendStatus(R.drawable.ic_clock_16dp)
        data object Send : SendStatus(R.drawable.ic_sent_16dp)
        data object Read : SendStatus(R.drawable.ic_read_16dp)
    }

    sealed class ErrorStatus() : RoomMessageStatus() {
        data object Error : ErrorStatus() {
            @Composable
            override fun getAction(): String {
                return stringResource(R.string.retry)
            }
        }

        data object StopWords : ErrorStatus() {
            @Composable
            override fun getAction(): String {
                return stringResource(R.string.button_edit)
            }
        }

        data object CapsLock : ErrorStatus() {
            @Composable
            override fun getAction(): String {
                return stringResource(R.string.button_edit)
            }
        }

        /**
         * Reads string resources, so it must be called during composition.
         */
        @Composable
        abstract fun getAction(): String
    }
}
