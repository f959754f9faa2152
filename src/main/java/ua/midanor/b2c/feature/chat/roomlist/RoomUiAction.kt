/*
 * Lists the four actions a room can offer, each pairing a string resource and an icon with a
 * background and tint color. The colors come from abstract composable getters that every constant
 * overrides, so they are read from the current PromTheme and can only be called during
 * composition. Ban uses red, unban uses violet, and archive and unarchive share the same black
 * shades.
 */
package ua.midanor.b2c.feature.chat.roomlist

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.Archive
import ua.midanor.b2c.core.design.icon.default_.ArrowRestore
import ua.midanor.b2c.core.design.icon.default_.Block
import ua.midanor.b2c.core.design.icon.default_.Unarchive
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2c.feature.chat.R

/**
 * StringRes marks both the constructor parameter and its getter, so resource-type lint checks
 * cover readers of textRes.
 */
enum class RoomUiAction(
    @StringRes @get:StringRes val textRes: Int,
    val imageVector: ImageVector
) {
    BAN(R.string.feature_chat_action_ban_room, PromIcons.Default.Block) {
        @Composable
        override fun getBackgroundColor(): Color = PromTheme.colors.red.shade50

        @Composable
        override fun getTintColor(): Color = PromTheme.colors.red.shade900
    },
    UNBAN(R.string.feature_chat_action_unban, PromIcons.Default.ArrowRestore) {
        @Composable
        override fun getBackgroundColor(): Color = PromTheme.colors.violet.shade50

        @Composable
        override fun getTintColor(): Color = PromTheme.colors.violet.shade500
    },
    ARCHIVE(R.string.feature_chat_short_action_archive, PromIcons.Default.Archive) {
        @Composable
        override fun getBackgroundColor(): Color = PromTheme.colors.black.shade100

        @Composable
        override fun getTintColor(): Color = PromTheme.colors.black.shade900
    },
    UNARCHIVE(R.string.feature_chat_short_action_unarchive, PromIcons.Default.Unarchive) {
        @Composable
        override fun getBackgroundColor(): Color = PromTheme.colors.black.shade100

        @Composable
        override fun getTintColor(): Color = PromTheme.colors.black.shade900
    };

    /**
     * Abstract, so a new constant that does not supply both colors will not compile.
     */
    @Composable
    abstract fun getBackgroundColor(): Color

    @Composable
    abstract fun getTintColor(): Color
}
