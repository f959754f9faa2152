/*
 * Describes a room avatar as text plus one of five color styles. Each style resolves its
 * background and text colors from PromTheme through composable getters, so the colors follow the
 * active theme and can only be read during composition.
 */
package ua.midanor.b2c.feature.chat.roomlist

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import ua.midanor.b2c.core.design.theme.PromTheme

data class RoomUiAvatar(val text: String, val style: RoomUiAvatarStyle) {
    /**
     * Each style pairs a light shade50 background with a darker text shade from the same palette:
     * 500 for purple and blue, 700 for green, and 900 for red and orange.
     */
    enum class RoomUiAvatarStyle {
        PURPLE {
            @Composable
            override fun getBackgroundColor(): Color = PromTheme.colors.violet.shade50

            @Composable
            override fun getTextColor(): Color = PromTheme.colors.violet.shade500
        },
        GREEN {
            @Composable
            override fun getBackgroundColor(): Color = PromTheme.colors.green.shade50

            @Composable
            override fun getTextColor(): Color = PromTheme.colors.green.shade700
        },
        RED {
            @Composable
            override fun getBackgroundColor(): Color = PromTheme.colors.red.shade50

            @Composable
            override fun getTextColor(): Color = PromTheme.colors.red.shade900
        },
        ORANGE {
            @Composable
            override fun getBackgroundColor(): Color = PromTheme.colors.orange.shade50

            @Composable
            override fun getTextColor(): Color = PromTheme.colors.orange.shade900
        },
        BLUE {
            @Composable
            override fun getBackgroundColor(): Color = PromTheme.colors.blue.shade50

            @Composable
            override fun getTextColor(): Color = PromTheme.colors.blue.shade500
        };

        /**
         * Abstract, so each new style must supply both colors to compile.
         */
        @Composable
        abstract fun getBackgroundColor(): Color

        @Composable
        abstract fun getTextColor(): Color
    }
}
