/*
 * Groups one hue's main color with its ten numbered shades, from 50 up to 900.
 */
package ua.midanor.b2c.core.design.theme.model

import androidx.compose.ui.graphics.Color

data class ColorPalette(
    val primary: Color,
    val shade50: Color,
    val shade100: Color,
    val shade200: Color,
    val shade300: Color,
    val shade400: Color,
    val shade500: Color,
    val shade600: Color,
    val shade700: Color,
    val shade800: Color,
    val shade900: Color
)
