/*
 * Builds the filled four-corner logo as an ImageVector and keeps one instance per theme. The
 * getter returns the cached vector for the current theme, or calls buildVector and stores the
 * result. buildVector draws three corners as one path in a theme color and the top-right corner as
 * a second path in an accent color that does not change with the theme.
 */
package ua.midanor.b2c.core.design.icon.logo

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.PreviewContainer
import ua.midanor.b2c.core.design.theme.PromTheme

/**
 * Each cache stays null until the first read under its theme, then holds that theme's only
 * instance; nothing in this file clears it.
 */
private var paymentByPartsLightCache: ImageVector? = null
private var paymentByPartsDarkCache: ImageVector? = null

/**
 * Payment by Parts service logo.
 *
 * Three parts drawn with an `EvenOdd` fill in a theme-dependent color, plus the
 * top-right corner in a fixed yellow accent. Built once per theme and cached.
 */
val PromIcons.Logo.PaymentByParts: ImageVector
    /**
     * Because of the elvis operator, buildVector runs only while that theme's cache is still null.
     */
    @Composable get() =
        if (PromTheme.colors.isLight) paymentByPartsLightCache ?: buildVector(true).also {
            paymentByPartsLightCache = it
        } else paymentByPartsDarkCache ?: buildVector(false).also { paymentByPartsDarkCache = it }

@Composable
private fun buildVector(light: Boolean): ImageVector {
    val accent = Color(0xFFFFD400L)
    // Only this color switches on the theme.
    val armsColor = Color(if (light) 0xFF7B04DFL else 0xFFC096F0L)
    return ImageVector.Builder(
        name = "PaymentByParts",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).apply {
        addPath(
            pathData = PathBuilder().apply {
                // Each L is 9 units wide with a 4.5-unit band. This one covers x 2..11 by y 2..6.5
                // along the top and x 2..6.5 down to y 11, which leaves a 4.5 by 4.5 notch facing
                // the center.
                moveTo(11f, 2f); horizontalLineTo(2f); verticalLineTo(11f); horizontalLineTo(6.5f)
                verticalLineTo(6.5f); horizontalLineTo(11f); verticalLineTo(2f); close()
                moveTo(6.5f, 13f); verticalLineTo(17.5f); horizontalLineTo(11f); verticalLineTo(22f)
                horizontalLineTo(2f); verticalLineTo(13f); horizontalLineTo(6.5f); close()
                moveTo(13f, 22f); horizontalLineTo(22f); verticalLineTo(13f); horizontalLineTo(17.5f)
                verticalLineTo(17.5f); horizontalLineTo(13f); verticalLineTo(22f); close()
            }.nodes,
            pathFillType = PathFillType.EvenOdd,
            fill = SolidColor(armsColor),
        )
        // This is a separate path so it can take the accent fill. It mirrors the top-left L at x
        // 13..22, which keeps the same 2-unit gap between corners.
        addPath(
            pathData = PathBuilder().apply {
                moveTo(13f, 2f); horizontalLineTo(22f); verticalLineTo(11f); horizontalLineTo(17.5f)
                verticalLineTo(6.5f); horizontalLineTo(13f); verticalLineTo(2f); close()
            }.nodes,
            fill = SolidColor(accent),
        )
    }.build()
}

/**
 * Shows the logo at ten times its 24 dp default size.
 */
@ThemedPreviews
@Composable
private fun IconPreview() = PreviewContainer(
    content = {
        Image(
            imageVector = PromIcons.Logo.PaymentByParts,
            contentDescription = null,
            modifier = Modifier.size(240.dp),
        )
    },
)
