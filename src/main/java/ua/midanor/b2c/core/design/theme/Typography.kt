/*
 * Default text styles, each produced by the private textStyle helper. Every style uses the
 * platform default font family and differs only in size, line height and weight.
 */
package ua.midanor.b2c.core.design.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import ua.midanor.b2c.core.design.theme.model.PromTypography

/**
 * Headings are bold, labels medium, body and caption regular; line heights are 1.25-1.4 of the size.
 */
val DefaultTypography = PromTypography(
    h0 = textStyle(32, 40, FontWeight.Bold),
    h1 = textStyle(24, 32, FontWeight.Bold),
    h2 = textStyle(20, 28, FontWeight.Bold),
    h3 = textStyle(18, 24, FontWeight.Bold),
    labelLarge = textStyle(16, 22, FontWeight.Medium),
    labelMedium = textStyle(14, 20, FontWeight.Medium),
    labelSmall = textStyle(12, 16, FontWeight.Medium),
    bodyLarge = textStyle(16, 22, FontWeight.Normal),
    bodyMedium = textStyle(14, 20, FontWeight.Normal),
    captionSmall = textStyle(12, 16, FontWeight.Normal),
)

/**
 * Takes whole sp numbers; e.g. (18, 24, Bold) yields h3, 18sp text on a 24sp line. Fields not set
 * here keep TextStyle's unspecified defaults.
 */
private fun textStyle(size: Int, lineHeight: Int, weight: FontWeight) = TextStyle(
    fontFamily = FontFamily.Default,
    fontWeight = weight,
    fontSize = size.sp,
    lineHeight = lineHeight.sp,
)
