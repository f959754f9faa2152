/*
 * Holds ten named spacing sizes, in Dp, as one read-only value for the theme.
 */
package ua.midanor.b2c.core.design.theme.model

import androidx.compose.ui.unit.Dp

data class PromSpaces(
    val xxSmall: Dp,
    val xSmall: Dp,
    val small: Dp,
    val little: Dp,
    val medium: Dp,
    val big: Dp,
    val large: Dp,
    val xLarge: Dp,
    val xxLarge: Dp,
    val xxxLarge: Dp
)
