/*
 * Supplies a Visa logo ImageVector whose fill color follows the current theme. The getter reads
 * PromTheme.colors.isLight, then returns the matching vector from one of two file-level fields,
 * calling buildVector to create and store it when that field is still null. buildVector assembles
 * a 24 by 24 vector from five even-odd filled paths that all use a single color picked by the
 * isLight flag. Because the cache lives at file level, a vector built for a theme is reused by
 * every later read in the process. The preview at the end renders the property inside
 * PreviewContainer.
 */
package ua.midanor.b2c.core.design.icon.logo

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.PreviewContainer
import ua.midanor.b2c.core.design.theme.PromTheme

public val PromIcons.Logo.Visa: ImageVector
    @Composable
    get() {
        return when {
            // Elvis plus also: when the light field is null, the light variant is built, stored
            // and that same instance returned, otherwise the stored one is returned. The else
            // branch does the same with the dark field, so switching themes swaps between two
            // vectors rather than rebuilding each time.
            PromTheme.colors.isLight -> _visaLight ?: buildVector(isLight = true).also { _visaLight = it }
            else -> _visaDark ?: buildVector(isLight = false).also { _visaDark = it }
        }
    }

/**
 * Per-theme caches stay null until the first read under that theme. Nothing resets them, so a
 * built vector keeps its color for the rest of the process.
 */
private var _visaDark: ImageVector? = null
private var _visaLight: ImageVector? = null

@Composable
private fun buildVector(isLight: Boolean): ImageVector {
    // Despite its name, this color fills every path below, so it is the logo's own ink: 0xFF1434CB
    // in light theme and opaque white in dark theme.
    val backgroundColor =  if (isLight) Color(0xFF1434CB) else Color(0xFFFFFFFF)

    // The viewport equals the default size, so one path unit maps to one dp when drawn at the
    // default 24.dp.
    return ImageVector.Builder(
        name = "Visa",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
        // Each path sets stroke to null, so only the fill is drawn and the stroke width, cap, join
        // and miter arguments have no visible effect.
        path(fill = SolidColor(backgroundColor), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 1.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 1.0f, pathFillType = PathFillType.EvenOdd) {
            moveTo(8.66669f, 14.9733f)
            lineTo(9.76362f, 8.16846f)
            horizontalLineTo(11.517f)
            lineTo(10.4202f, 14.9733f)
            horizontalLineTo(8.66669f)
            close()
        }
        path(fill = SolidColor(backgroundColor), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 1.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 1.0f, pathFillType = PathFillType.EvenOdd) {
            moveTo(16.7804f, 8.33555f)
            curveTo(16.4337f, 8.199f, 15.8884f, 8.0501f, 15.2092f, 8.0501f)
            curveTo(13.4756f, 8.0501f, 12.2553f, 8.9735f, 12.2452f, 10.2958f)
            curveTo(12.2342f, 11.2739f, 13.116f, 11.8194f, 13.7808f, 12.1445f)
            curveTo(14.4641f, 12.4778f, 14.6936f, 12.691f, 14.6909f, 12.989f)
            curveTo(14.6862f, 13.4447f, 14.1455f, 13.6535f, 13.6414f, 13.6535f)
            curveTo(12.9394f, 13.6535f, 12.5664f, 13.5507f, 11.9898f, 13.2967f)
            lineTo(11.7642f, 13.1884f)
            lineTo(11.519f, 14.7116f)
            curveTo(11.9279f, 14.9011f, 12.6859f, 15.0656f, 13.4725f, 15.0742f)
            curveTo(15.3149f, 15.0742f, 16.512f, 14.1619f, 16.526f, 12.7499f)
            curveTo(16.5324f, 11.9743f, 16.0651f, 11.3864f, 15.0532f, 10.901f)
            curveTo(14.4405f, 10.5854f, 14.0644f, 10.3764f, 14.0687f, 10.057f)
            curveTo(14.0691f, 9.7742f, 14.3864f, 9.4715f, 15.0732f, 9.4715f)
            curveTo(15.6467f, 9.4622f, 16.0619f, 9.5946f, 16.3854f, 9.7329f)
            lineTo(16.5429f, 9.81072f)
            lineTo(16.7804f, 8.33555f)
            close()
        }
        path(fill = SolidColor(backgroundColor), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 1.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 1.0f, pathFillType = PathFillType.EvenOdd) {
            moveTo(19.1151f, 12.5608f)
            curveTo(19.2604f, 12.1697f, 19.8136f, 10.6588f, 19.8136f, 10.6588f)
            curveTo(19.8034f, 10.6768f, 19.9581f, 10.2646f, 20.0467f, 10.0096f)
            lineTo(20.165f, 10.5965f)
            curveTo(20.165f, 10.5965f, 20.5015f, 12.2207f, 20.5708f, 12.5608f)
            curveTo(20.2978f, 12.5608f, 19.4575f, 12.5608f, 19.1151f, 12.5608f)
            close()
            // Starts a second subpath within the same path. Under the even-odd rule any region
            // covered by both subpaths is left unfilled, so the shape closed just above becomes a
            // cut-out where it overlaps this one.
            moveTo(21.2783f, 8.17554f)
            horizontalLineTo(19.9232f)
            curveTo(19.5029f, 8.1755f, 19.1883f, 8.2959f, 19.0042f, 8.7396f)
            lineTo(16.4003f, 14.9758f)
            horizontalLineTo(18.2419f)
            curveTo(18.2419f, 14.9758f, 18.5424f, 14.1369f, 18.6106f, 13.9528f)
            curveTo(18.8115f, 13.9528f, 20.601f, 13.9563f, 20.8564f, 13.9563f)
            curveTo(20.9089f, 14.1938f, 21.0699f, 14.9758f, 21.0699f, 14.9758f)
            horizontalLineTo(22.6974f)
            lineTo(21.2783f, 8.17554f)
            close()
        }
        path(fill = SolidColor(backgroundColor), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 1.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 1.0f, pathFillType = PathFillType.EvenOdd) {
            moveTo(7.19569f, 8.17432f)
            lineTo(5.47949f, 12.8136f)
            lineTo(5.29567f, 11.8705f)
            curveTo(4.9759f, 10.784f, 3.9803f, 9.6063f, 2.8667f, 9.0162f)
            lineTo(4.43681f, 14.9675f)
            lineTo(6.29252f, 14.9664f)
            lineTo(9.0538f, 8.17432f)
            horizontalLineTo(7.19569f)
            close()
        }
        path(fill = SolidColor(backgroundColor), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 1.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 1.0f, pathFillType = PathFillType.EvenOdd) {
            moveTo(3.88634f, 8.16968f)
            horizontalLineTo(1.05876f)
            lineTo(1.03549f, 8.31067f)
            curveTo(3.2357f, 8.8743f, 4.6914f, 10.2349f, 5.2957f, 11.8705f)
            lineTo(4.68121f, 8.7438f)
            curveTo(4.5752f, 8.3126f, 4.2671f, 8.1847f, 3.8863f, 8.1697f)
            close()
        }
    }.build()
}

@ThemedPreviews
@Composable
private fun IconPreview() {
    // With contentDescription set to null, accessibility services treat the image as decorative in
    // this preview.
    PreviewContainer { Image(imageVector = PromIcons.Logo.Visa, contentDescription = null) }
}
