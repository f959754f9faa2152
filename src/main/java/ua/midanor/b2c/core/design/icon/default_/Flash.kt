/*
 * Provides the "Flash" icon as an extension property on PromIcons.Default and builds a
 * lightning-bolt ImageVector once, on the first read, caching it in the file-private _flash. The
 * single path has two closed outlines: an inner bolt polygon and a larger outer bolt with rounded
 * corners. Under non-zero fill these leave a bolt-shaped band about 2 units thick. A themed
 * preview renders the icon.
 */
package ua.midanor.b2c.core.design.icon.default_

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.DefaultIconPreviewContainer

public val PromIcons.Default.Flash: ImageVector
    get() {
        // Later reads return the cached vector, and the builder runs only while _flash is null.
        if (_flash != null) {
            return _flash!!
        }
        // A 24x24 viewport at 24x24 dp means path units map one-to-one to dp.
        _flash = ImageVector.Builder(
            name = "Flash",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // With non-zero fill, a hole appears only where the two outlines wind in opposite
            // directions. The inner outline's shoelace sum is about -98.6 and the outer one's
            // about +296, so their overlap cancels and stays empty.
            path(
                fill = SolidColor(Color(0xFF01011B)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // This is the inner bolt as six straight points, from (6.924,12.996) through
                // (11.004,19.776) and (12.996,4.224). It lies about 2 units inside the outer
                // outline, for example 11.004 against 9.012 on the lower stem.
                moveTo(6.924f, 12.996f)
                horizontalLineTo(11.004f)
                verticalLineTo(19.776f)
                lineTo(17.076f, 11.004f)
                horizontalLineTo(12.996f)
                verticalLineTo(4.224f)
                lineTo(6.924f, 12.996f)
                close()
                // The outer bolt follows the same zigzag as the inner one, traced the opposite
                // way. Its tips reach about y 1.06 and 22.91.
                moveTo(9.012f, 14.988f)
                horizontalLineTo(6.0f)
                // These cubic curves round the left corner, running from the flat edge at y 14.988
                // to the diagonal at (4.8,12.588). The curves later in the outline round the other
                // corners the same way.
                curveTo(5.7196f, 14.9926f, 5.4435f, 14.9179f, 5.2037f, 14.7724f)
                curveTo(4.9639f, 14.6269f, 4.7701f, 14.4166f, 4.6447f, 14.1657f)
                curveTo(4.5192f, 13.9148f, 4.4673f, 13.6336f, 4.4948f, 13.3545f)
                curveTo(4.5222f, 13.0753f, 4.628f, 12.8096f, 4.8f, 12.588f)
                lineTo(12.324f, 1.716f)
                curveTo(12.5072f, 1.4573f, 12.7677f, 1.2633f, 13.0681f, 1.1619f)
                curveTo(13.3685f, 1.0604f, 13.6933f, 1.0568f, 13.9958f, 1.1514f)
                curveTo(14.2984f, 1.246f, 14.5632f, 1.4341f, 14.7523f, 1.6886f)
                curveTo(14.9413f, 1.9432f, 15.0448f, 2.251f, 15.048f, 2.568f)
                verticalLineTo(9.012f)
                horizontalLineTo(18.0f)
                curveTo(18.2804f, 9.0074f, 18.5565f, 9.0822f, 18.7963f, 9.2277f)
                curveTo(19.0361f, 9.3732f, 19.2299f, 9.5835f, 19.3553f, 9.8344f)
                curveTo(19.4807f, 10.0853f, 19.5327f, 10.3665f, 19.5052f, 10.6456f)
                curveTo(19.4778f, 10.9248f, 19.3719f, 11.1904f, 19.2f, 11.412f)
                lineTo(11.736f, 22.224f)
                curveTo(11.5573f, 22.4908f, 11.297f, 22.6926f, 10.9942f, 22.7993f)
                curveTo(10.6913f, 22.906f, 10.3621f, 22.9118f, 10.0556f, 22.816f)
                curveTo(9.7492f, 22.7201f, 9.4819f, 22.5277f, 9.2938f, 22.2674f)
                curveTo(9.1057f, 22.0072f, 9.0069f, 21.6931f, 9.012f, 21.372f)
                verticalLineTo(14.988f)
                close()
            }
        }
            .build()
        // !! is needed because the top-level var cannot be smart-cast; the value was assigned just
        // above.
        return _flash!!
    }

/**
 * This cache is set once by the getter and never cleared.
 */
private var _flash: ImageVector? = null

/**
 * This preview shows the Flash icon in the default icon container under each themed preview
 * configuration.
 */
@ThemedPreviews
@Composable
private fun IconPreview() {
    DefaultIconPreviewContainer(icon = PromIcons.Default.Flash)
}
