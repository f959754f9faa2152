/*
 * Adds a lazily built vector icon to `PromB2bIcons.Medium`: the outline of a pointer arrow, drawn
 * as one filled path in a single solid color. The first read of the property builds the
 * `ImageVector` and stores it in the file-private `_cursor`. Every later read returns that same
 * stored instance without rebuilding it.
 */
package ua.midanor.core.compose.icons.promb2bicons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ua.midanor.core.compose.icons.PromB2bIcons

public val PromB2bIcons.Medium.Cursor: ImageVector
    get() {
        // A non-null cache means the vector was already built, so the path data is parsed and
        // allocated only on the first read.
        if (_cursor != null) {
            return _cursor!!
        }
        // The viewport is 24 units and the default size is 24 dp, so at default size each path
        // coordinate below maps to one dp.
        _cursor = Builder(name = "Cursor", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // With NonZero filling, the hole inside the arrow comes from the inner subpath winding
            // in the opposite direction to the outer one, not from the fill rule.
            path(fill = SolidColor(Color(0xFF01011B)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // The outer outline starts at the tip (9.2456, 2.0), runs down the left edge to
                // (6.01, 18.21), across the tail, and back up the right edge. The points tip,
                // (6.01, 18.21) and (19.13, 15.82) give a negative cross product, so this loop
                // winds one way.
                moveTo(9.2456f, 2.0f)
                curveTo(9.0566f, 2.0017f, 8.8743f, 2.0704f, 8.7311f, 2.1936f)
                curveTo(8.588f, 2.3169f, 8.4933f, 2.4872f, 8.4636f, 2.6738f)
                lineTo(6.01f, 18.2106f)
                verticalLineTo(18.2108f)
                curveTo(5.9777f, 18.4128f, 6.0243f, 18.6198f, 6.1402f, 18.7885f)
                curveTo(6.256f, 18.9573f, 6.4322f, 19.0752f, 6.6323f, 19.1179f)
                curveTo(6.8326f, 19.1604f, 7.0415f, 19.1245f, 7.216f, 19.0174f)
                lineTo(10.335f, 17.1128f)
                lineTo(11.6409f, 21.9953f)
                curveTo(11.6955f, 22.2008f, 11.8297f, 22.3761f, 12.0141f, 22.4821f)
                curveTo(12.1982f, 22.5883f, 12.4171f, 22.6167f, 12.6223f, 22.5608f)
                lineTo(16.2155f, 21.5959f)
                curveTo(16.4191f, 21.5414f, 16.5929f, 21.4083f, 16.6989f, 21.2259f)
                curveTo(16.8048f, 21.0436f, 16.8345f, 20.8268f, 16.781f, 20.6229f)
                lineTo(15.4751f, 15.7404f)
                lineTo(19.1263f, 15.8236f)
                horizontalLineTo(19.1265f)
                curveTo(19.3302f, 15.8278f, 19.5277f, 15.7543f, 19.6789f, 15.6179f)
                curveTo(19.83f, 15.4814f, 19.9232f, 15.2924f, 19.9397f, 15.0895f)
                curveTo(19.956f, 14.8866f, 19.8942f, 14.6849f, 19.767f, 14.526f)
                lineTo(9.8779f, 2.2995f)
                horizontalLineTo(9.8778f)
                curveTo(9.7244f, 2.1079f, 9.4912f, 1.9975f, 9.2458f, 2.0001f)
                lineTo(9.2456f, 2.0f)
                close()
                // The inner outline uses the points (9.76, 4.70), (17.43, 14.18) and (7.86,
                // 16.76), which give a positive cross product. It winds opposite to the outer
                // loop, so under NonZero it is left unfilled and the arrow is drawn as a border
                // about 2 units thick.
                moveTo(9.7614f, 4.7031f)
                lineTo(17.43f, 14.1849f)
                lineTo(14.4441f, 14.1185f)
                horizontalLineTo(14.4439f)
                curveTo(14.192f, 14.1123f, 13.9521f, 14.2256f, 13.7965f, 14.4237f)
                curveTo(13.6409f, 14.6218f, 13.588f, 14.8817f, 13.6537f, 15.1249f)
                lineTo(15.0345f, 20.265f)
                lineTo(12.98f, 20.814f)
                lineTo(11.5993f, 15.6739f)
                curveTo(11.5341f, 15.4303f, 11.3577f, 15.2317f, 11.1236f, 15.1383f)
                curveTo(10.8893f, 15.0451f, 10.6248f, 15.0677f, 10.4099f, 15.1997f)
                lineTo(7.8564f, 16.7551f)
                lineTo(9.761f, 4.7035f)
                lineTo(9.7614f, 4.7031f)
                close()
            }
        }
        .build()
        // The cache was assigned just above, so the non-null assertion cannot fail here.
        return _cursor!!
    }

/**
 * Backing store for the getter; it stays null until the first read of `Cursor`.
 */
private var _cursor: ImageVector? = null
