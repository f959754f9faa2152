package ua.midanor.b2c.core.design.theme.model

import androidx.compose.ui.text.TextStyle

/**
 * As a data class, copy() can replace one style and keep the other nine.
 */
data class PromTypography(
    val h0: TextStyle,
    val h1: TextStyle,
    val h2: TextStyle,
    val h3: TextStyle,
    val labelLarge: TextStyle,
    val labelMedium: TextStyle,
    val labelSmall: TextStyle,
    val bodyLarge: TextStyle,
    val bodyMedium: TextStyle,
    val captionSmall: TextStyle
)
