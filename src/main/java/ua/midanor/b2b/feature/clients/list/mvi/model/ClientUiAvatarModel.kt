/*
 * Describes a client avatar as its text plus one of five color styles. Each style resolves its
 * background and text colors from PromTheme at composition time, so colors follow the current
 * theme rather than being stored. Backgrounds use shade 50 of a hue, while text uses a darker
 * shade of the same hue.
 */
package ua.midanor.b2b.feature.clients.list.mvi.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ua.midanor.b2c.core.design.theme.PromTheme

data class ClientUiAvatarModel(
    val text: String,
    val avatarStyle: ClientAvatarStyle,
) {
    /**
     * A new style must override both abstract color properties, or the enum entry will not
     * compile.
     */
    enum class ClientAvatarStyle {
        PURPLE {
            override val backgroundColor: Color
                @Composable
                get() = PromTheme.colors.violet.shade50
            override val textColor: Color
                @Composable
                get() = PromTheme.colors.violet.shade500
        },
        GREEN {
            override val backgroundColor: Color
                @Composable
                get() = PromTheme.colors.green.shade50
            override val textColor: Color
                @Composable
                get() = PromTheme.colors.green.shade700
        },
        RED {
            override val backgroundColor: Color
                @Composable
                get() = PromTheme.colors.red.shade50
            override val textColor: Color
                @Composable
                get() = PromTheme.colors.red.shade900
        },
        ORANGE {
            override val backgroundColor: Color
                @Composable
                get() = PromTheme.colors.orange.shade50
            override val textColor: Color
                @Composable
                get() = PromTheme.colors.orange.shade900
        },
        BLUE {
            override val backgroundColor: Color
                @Composable
                get() = PromTheme.colors.blue.shade50
            override val textColor: Color
                @Composable
                get() = PromTheme.colors.blue.shade500
        };

        /**
         * The getter is annotated Composable, so these colors can only be read inside a composable
         * function.
         */
        @get:Composable
        abstract val backgroundColor: Color
        @get:Composable
        abstract val textColor: Color
    }
}
