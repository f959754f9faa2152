/*
 * Builds a 24-by-24 vector icon on PromIcons.Default, cached in the file-private _clockFill field:
 * it is built on first read and returned from the cache afterwards. Its single path holds two
 * closed subpaths, an outer circle and an inner shape. The even-odd fill rule turns the inner
 * shape into a hole in the filled disc.
 */
package ua.midanor.b2c.core.design.icon.default_

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.DefaultIconPreviewContainer

public val PromIcons.Default.ClockFill: ImageVector
    get() {
        if (_clockFill != null) {
            return _clockFill!!
        }
        _clockFill = ImageVector.Builder(
            name = "ClockFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // With EvenOdd, a point is filled when it lies inside an odd number of subpaths.
            // Points in the disc alone count 1 and are filled; points inside both the disc and the
            // inner shape count 2 and stay empty, whichever direction each subpath runs.
            path(
                fill = SolidColor(Color(0xFF01011B)),
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The outer subpath is a circle centred at (11.999, 12.003) with radius 9.233: the
                // leftmost x is 2.766 = 11.999 - 9.233 and the rightmost is 21.232 = 11.999 +
                // 9.233. It is drawn with cubic curves through points around the circle.
                moveTo(2.766f, 12.003f)
                curveTo(2.766f, 10.7905f, 3.0048f, 9.5899f, 3.4688f, 8.4697f)
                curveTo(3.9328f, 7.3495f, 4.6129f, 6.3317f, 5.4703f, 5.4743f)
                curveTo(6.3277f, 4.6169f, 7.3455f, 3.9368f, 8.4657f, 3.4728f)
                curveTo(9.5859f, 3.0088f, 10.7865f, 2.77f, 11.999f, 2.77f)
                curveTo(13.2115f, 2.77f, 14.4121f, 3.0088f, 15.5323f, 3.4728f)
                curveTo(16.6525f, 3.9368f, 17.6704f, 4.6169f, 18.5277f, 5.4743f)
                curveTo(19.3851f, 6.3317f, 20.0652f, 7.3495f, 20.5292f, 8.4697f)
                curveTo(20.9932f, 9.5899f, 21.232f, 10.7905f, 21.232f, 12.003f)
                curveTo(21.232f, 14.4518f, 20.2592f, 16.8002f, 18.5277f, 18.5317f)
                curveTo(16.7962f, 20.2633f, 14.4478f, 21.236f, 11.999f, 21.236f)
                curveTo(9.5503f, 21.236f, 7.2018f, 20.2633f, 5.4703f, 18.5317f)
                curveTo(3.7388f, 16.8002f, 2.766f, 14.4518f, 2.766f, 12.003f)
                close()
                // The second subpath is a bar 1.8 units wide (x 11.099 to 12.899) with a rounded
                // top at y 6.103, running down to y 12.003. From there a diagonal arm runs out to
                // a rounded end near x 16.23. Both parts lie inside the circle, so they become the
                // cutout.
                moveTo(12.899f, 7.003f)
                curveTo(12.899f, 6.7643f, 12.8042f, 6.5354f, 12.6354f, 6.3666f)
                curveTo(12.4666f, 6.1978f, 12.2377f, 6.103f, 11.999f, 6.103f)
                curveTo(11.7603f, 6.103f, 11.5314f, 6.1978f, 11.3626f, 6.3666f)
                curveTo(11.1938f, 6.5354f, 11.099f, 6.7643f, 11.099f, 7.003f)
                verticalLineTo(12.003f)
                curveTo(11.0991f, 12.1699f, 11.1457f, 12.3335f, 11.2335f, 12.4755f)
                curveTo(11.3212f, 12.6175f, 11.4468f, 12.7323f, 11.596f, 12.807f)
                lineTo(14.929f, 14.474f)
                curveTo(15.0347f, 14.5269f, 15.1498f, 14.5584f, 15.2677f, 14.5668f)
                curveTo(15.3856f, 14.5752f, 15.504f, 14.5602f, 15.6161f, 14.5229f)
                curveTo(15.7282f, 14.4855f, 15.8319f, 14.4264f, 15.9212f, 14.3489f)
                curveTo(16.0105f, 14.2715f, 16.0836f, 14.1772f, 16.1365f, 14.0715f)
                curveTo(16.1894f, 13.9658f, 16.2209f, 13.8507f, 16.2293f, 13.7328f)
                curveTo(16.2376f, 13.6149f, 16.2227f, 13.4965f, 16.1853f, 13.3844f)
                curveTo(16.148f, 13.2723f, 16.0889f, 13.1686f, 16.0114f, 13.0793f)
                curveTo(15.934f, 12.99f, 15.8397f, 12.9169f, 15.734f, 12.864f)
                lineTo(12.9f, 11.446f)
                // This goes back up the bar's right side to y 7.002; the final lineTo then moves
                // 0.001 to the subpath's start (12.899, 7.003) before close().
                verticalLineTo(7.002f)
                lineTo(12.899f, 7.003f)
                close()
            }
        }.build()

        // Non-null here because the field was assigned just above.
        return _clockFill!!
    }

/**
 * Null until the getter's first call; after that it holds the one shared instance.
 */
private var _clockFill: ImageVector? = null

/**
 * Preview-only composable that passes the cached icon to DefaultIconPreviewContainer.
 */
@ThemedPreviews
@Composable
private fun IconPreview() {
    DefaultIconPreviewContainer(
        icon = PromIcons.Default.ClockFill,
    )
}
