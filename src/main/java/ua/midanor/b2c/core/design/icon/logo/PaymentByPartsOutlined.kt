/*
 * Builds the outlined four-corner logo as an ImageVector and caches it per theme, the same way as
 * the filled variant. The whole icon is a single path of eight closed contours in one
 * theme-dependent color. The even-odd rule turns each inner L into a hole inside its outer L, so
 * every corner renders as an outline.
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
 * Each cache is set on the first read under its theme and is never cleared in this file.
 */
private var paymentByPartsOutlinedLightCache: ImageVector? = null
private var paymentByPartsOutlinedDarkCache: ImageVector? = null

/**
 * Payment by Parts service logo — outlined variant.
 *
 * Single path with `EvenOdd` fill: 4 outer L-shapes, each with an inner notched L-corner.
 * The fill color depends on the theme from [PromTheme.colors]. Built once per theme and cached.
 */
val PromIcons.Logo.PaymentByPartsOutlined: ImageVector
    @Composable get() =
        if (PromTheme.colors.isLight) paymentByPartsOutlinedLightCache ?: buildVector(true).also {
            paymentByPartsOutlinedLightCache = it
        } else paymentByPartsOutlinedDarkCache ?: buildVector(false).also {
            paymentByPartsOutlinedDarkCache = it
        }

/**
 * This function is private to this file, so it does not clash with the buildVector of the same
 * name in PaymentByParts.kt.
 */
@Composable
private fun buildVector(light: Boolean): ImageVector =
    ImageVector.Builder(
        name = "PaymentByPartsOutlined",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).addPath(
        pathData = PathBuilder().apply {
            // Inner notched L-corner top-left (anchored at ~(6,6))
            moveTo(6f, 6f); horizontalLineTo(9f); verticalLineTo(4f); horizontalLineTo(4f)
            // Closing here ends the inner contour, so the outer L that follows is a separate
            // contour that the even-odd rule can overlap with it.
            verticalLineTo(9f); horizontalLineTo(6f); verticalLineTo(6f); close()

            // Outer L top-left
            moveTo(2f, 2f); verticalLineTo(11f); horizontalLineTo(8f); verticalLineTo(8f)
            // This outer L covers x 2..11 with a notch from 8, and the inner one covers 4..9 with
            // a notch from 6. The area covered twice becomes a hole, which leaves a band 2 units
            // wide on every side: 2 to 4, 9 to 11, and 6 to 8.
            horizontalLineTo(11f); verticalLineTo(2f); horizontalLineTo(2f); close()

            // Inner notched L-corner top-right (mirrored)
            moveTo(18f, 6f); verticalLineTo(9f); horizontalLineTo(20f); verticalLineTo(4f)
            horizontalLineTo(15f); verticalLineTo(6f); horizontalLineTo(18f); close()

            // Outer L top-right (mirrored)
            moveTo(22f, 11f); horizontalLineTo(16f); verticalLineTo(8f); horizontalLineTo(13f)
            // Even-odd counts only how many contours cover a point, so each hole appears whichever
            // direction its contours are traced.
            verticalLineTo(2f); horizontalLineTo(22f); verticalLineTo(11f); close()

            // Inner notched L-corner bottom-right
            moveTo(18f, 18f); horizontalLineTo(15f); verticalLineTo(20f); horizontalLineTo(20f)
            verticalLineTo(15f); horizontalLineTo(18f); verticalLineTo(18f); close()

            // Outer L bottom-right
            moveTo(13f, 22f); verticalLineTo(16f); horizontalLineTo(16f); verticalLineTo(13f)
            horizontalLineTo(22f); verticalLineTo(22f); horizontalLineTo(13f); close()

            // Inner notched L-corner bottom-left
            moveTo(6f, 18f); verticalLineTo(15f); horizontalLineTo(4f); verticalLineTo(20f)
            horizontalLineTo(9f); verticalLineTo(18f); horizontalLineTo(6f); close()

            // Outer L bottom-left
            moveTo(2f, 22f); horizontalLineTo(11f); verticalLineTo(16f); horizontalLineTo(8f)
            // The corners stop at 11 and restart at 13, which leaves a 2-unit gap along both
            // center lines so the four outlines never touch.
            verticalLineTo(13f); horizontalLineTo(2f); verticalLineTo(22f); close()
        }.nodes,
        pathFillType = PathFillType.EvenOdd,
        fill = SolidColor(Color(if (light) 0xFF01011BL else 0xFFFFFFFFL)),
    ).build()

@ThemedPreviews
@Composable
private fun IconPreview() = PreviewContainer(
    content = {
        Image(
            imageVector = PromIcons.Logo.PaymentByPartsOutlined,
            contentDescription = null,
            modifier = Modifier.size(240.dp),
        )
    },
)
