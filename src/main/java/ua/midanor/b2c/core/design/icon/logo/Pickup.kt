/*
 * Supplies a 24×24 vector icon as an extension property on PromIcons.Logo, with one fill for the
 * light theme and one for the dark theme. The @Composable getter reads PromTheme.colors.isLight
 * and returns the cached vector for that theme. It builds that vector through buildVector the
 * first time the theme asks for it. Each theme's vector sits in its own file-level nullable var,
 * so switching theme never returns the other theme's color. The picture is one even-odd path whose
 * nested subpaths become holes.
 */
package ua.midanor.b2c.core.design.icon.logo

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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

val PromIcons.Logo.Pickup: ImageVector
    @Composable
    get() = if (PromTheme.colors.isLight) {
        // On a miss the vector is built, stored by also and returned as that same instance, so
        // later reads skip building.
        _pickupLight ?: buildVector(isLight = true).also { _pickupLight = it }
    } else {
        _pickupDark ?: buildVector(isLight = false).also { _pickupDark = it }
    }

/**
 * There is one slot per theme, and no shown code resets either, so a built vector is kept for the
 * life of the process.
 */
private var _pickupDark: ImageVector? = null
private var _pickupLight: ImageVector? = null

@Composable
private fun buildVector(isLight: Boolean) = ImageVector.Builder(
    name = "Самовивіз",
    defaultWidth = 24.dp,
    defaultHeight = 24.dp,
    viewportWidth = 24f,
    viewportHeight = 24f,
).apply {
        // takeIf yields null when isLight is false, so the elvis falls back to White for the dark
        // theme.
        path(
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.EvenOdd,
            fill = SolidColor(
                Color(0xFF01011B).takeIf { isLight } ?: Color.White
            )
        ) {
            // This is the outer outline. Its bottom edge is broken by two half-circles of radius 3
            // centred at (6,17) and (17,17), for example from (3,17) through (6,20) to (9,17).
            moveTo(3.0f, 4.0f)
            curveTo(1.8954f, 4.0f, 1.0f, 4.8954f, 1.0f, 6.0f)
            verticalLineTo(17.0f)
            horizontalLineTo(3.0f)
            curveTo(3.0f, 18.6569f, 4.3432f, 20.0f, 6.0f, 20.0f)
            curveTo(7.6568f, 20.0f, 9.0f, 18.6569f, 9.0f, 17.0f)
            horizontalLineTo(14.0f)
            curveTo(14.0f, 18.6569f, 15.3431f, 20.0f, 17.0f, 20.0f)
            curveTo(18.6569f, 20.0f, 20.0f, 18.6569f, 20.0f, 17.0f)
            horizontalLineTo(23.0f)
            verticalLineTo(13.3534f)
            curveTo(23.0f, 12.8961f, 22.8433f, 12.4525f, 22.5559f, 12.0967f)
            lineTo(19.247f, 8.0f)
            horizontalLineTo(17.0f)
            verticalLineTo(4.0f)
            horizontalLineTo(3.0f)
            close()
            // Each later subpath lies inside the outline, so EvenOdd cuts it out as a hole. This
            // one spans x 17 to 21.
            moveTo(17.0f, 10.0f)
            verticalLineTo(14.0f)
            curveTo(17.8885f, 14.0f, 18.6868f, 14.3863f, 19.2361f, 15.0f)
            horizontalLineTo(21.0f)
            verticalLineTo(13.3534f)
            lineTo(18.2915f, 10.0f)
            horizontalLineTo(17.0f)
            close()
            // This is the larger cutout, x 3 to 15 and y 6 to 15. Its lower edge curves around the
            // half-circle centred at (6,17).
            moveTo(15.0f, 14.7639f)
            curveTo(14.9118f, 14.8428f, 14.8283f, 14.9269f, 14.75f, 15.0156f)
            verticalLineTo(15.0f)
            horizontalLineTo(8.2361f)
            curveTo(7.6868f, 14.3863f, 6.8885f, 14.0f, 6.0f, 14.0f)
            curveTo(5.1115f, 14.0f, 4.3132f, 14.3863f, 3.7639f, 15.0f)
            horizontalLineTo(3.0f)
            verticalLineTo(6.0f)
            lineTo(15.0f, 6.0f)
            verticalLineTo(14.7639f)
            close()
            // These are radius-1 circles at (17,17) and (6,17), drawn with control offsets of
            // 0.5523, the usual cubic circle constant. Under EvenOdd their winding direction does
            // not matter.
            moveTo(16.0f, 17.0f)
            curveTo(16.0f, 16.4477f, 16.4477f, 16.0f, 17.0f, 16.0f)
            curveTo(17.5523f, 16.0f, 18.0f, 16.4477f, 18.0f, 17.0f)
            curveTo(18.0f, 17.5523f, 17.5523f, 18.0f, 17.0f, 18.0f)
            curveTo(16.4477f, 18.0f, 16.0f, 17.5523f, 16.0f, 17.0f)
            close()
            moveTo(7.0f, 17.0f)
            curveTo(7.0f, 17.5523f, 6.5523f, 18.0f, 6.0f, 18.0f)
            curveTo(5.4477f, 18.0f, 5.0f, 17.5523f, 5.0f, 17.0f)
            curveTo(5.0f, 16.4477f, 5.4477f, 16.0f, 6.0f, 16.0f)
            curveTo(6.5523f, 16.0f, 7.0f, 16.4477f, 7.0f, 17.0f)
            close()
        }
}.build()

@ThemedPreviews
@Composable
private fun IconPreview() = PreviewContainer {
    Icon(
        imageVector = PromIcons.Logo.Pickup,
        contentDescription = null,
        modifier = Modifier.size(100.dp)
    )
}
