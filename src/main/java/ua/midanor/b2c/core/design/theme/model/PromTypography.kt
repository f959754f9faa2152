package ua.midanor.b2c.core.design.theme.model

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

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

/**
 * Material sees the four headings as h1..h4, labels as subtitles/button, body as body1/body2 and
 * the caption as caption and overline.
 */
fun PromTypography.toMaterialTypography() = Typography(
    h1 = h0,
    h2 = h1,
    h3 = h2,
    h4 = h3,
    h5 = labelLarge,
    h6 = labelMedium,
    subtitle1 = labelLarge,
    subtitle2 = labelMedium,
    body1 = bodyLarge,
    body2 = bodyMedium,
    button = labelMedium,
    caption = captionSmall,
    overline = labelSmall,
)

/** The same style in bold. */
val TextStyle.bold: TextStyle
    get() = copy(fontWeight = FontWeight.Bold)

/** The same style, struck through (e.g. an old price). */
val TextStyle.strikethrough: TextStyle
    get() = copy(textDecoration = TextDecoration.LineThrough)
