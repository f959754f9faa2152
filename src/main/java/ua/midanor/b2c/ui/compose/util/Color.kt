/*
 * Parses a hex color string into a Compose Color using Android's parser, which throws
 * IllegalArgumentException on malformed input.
 */
package ua.midanor.b2c.ui.compose.util

import androidx.compose.ui.graphics.Color

fun Color.Companion.fromHex(hexString: String): Color {
    return Color(android.graphics.Color.parseColor(hexString))
}
