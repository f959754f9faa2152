/*
 * Holds two fixed composable lambdas as shared fields. One is a picture icon tinted with the
 * theme's shade700 black, and the other is a full-width ChatInput filled with sample values.
 */
package ua.midanor.b2c.component.chat.room.compose.input

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester

import ua.midanor.b2c.component.chat.room.models.RoomInitialContext
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.Picture
import ua.midanor.b2c.core.design.theme.PromTheme

internal object ComposableSingletonsChatInputKt {
  @JvmField
  val lambda1: @Composable () -> Unit = {
    Icon(
        PromIcons.Default.Picture,
        contentDescription = null,
        tint = PromTheme.colors.black.shade700,
    )
  }

  /**
   * The sample input has send enabled, image selection off, the spam banner hidden, no edit in
   * progress and a no-op interaction handler.
   */
  @JvmField
  val lambda2: @Composable () -> Unit = {
    ChatInput(
        modifier = Modifier.fillMaxWidth(),
        newMessageText = "newMessage",
        isSendEnable = true,
        isInitialContextVisible = true,
        label = "",
        initialContext = RoomInitialContext.default(),
        isSpamBannerVisible = false,
        isSelectImageEnabled = false,
        editMessage = null,
        focusRequester = FocusRequester(),
        userInteraction = {
        },
    )
  }
}
