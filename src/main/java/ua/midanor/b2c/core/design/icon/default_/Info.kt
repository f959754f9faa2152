/*
 * Builds the icon on the first read of the property, keeps it in a file-private variable and
 * returns that same instance on every later read. A themed preview composable reads the property
 * to render it. The shape is one even-odd filled path: two concentric circles form a ring, and two
 * small rectangles sit inside it.
 */
package ua.midanor.b2c.core.design.icon.default_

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
import ua.midanor.b2c.core.design.preview.DefaultIconPreviewContainer

public val PromIcons.Default.Info: ImageVector
    get() {
        // The cache is a mutable top-level var, so Kotlin cannot smart-cast it after the null
        // check and needs the non-null assertion.
        if (_info != null) {
            return _info!!
        }
        _info = ImageVector.Builder(
            name = "Info",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF01011B)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The outer circle has radius 10 and is centred at (12,12). It is made of four
                // cubic quarter arcs, and 17.5228 is 12 plus 10 times the usual circle constant of
                // about 0.5523.
                moveTo(2f, 12f)
                curveTo(2f, 17.5228f, 6.4771f, 22f, 12f, 22f)
                curveTo(17.5228f, 22f, 22f, 17.5228f, 22f, 12f)
                curveTo(22f, 6.4771f, 17.5228f, 2f, 12f, 2f)
                curveTo(6.4771f, 2f, 2f, 6.4771f, 2f, 12f)
                close()
                // The inner circle has radius 8. Under EvenOdd, a point between the two circles
                // lies in one subpath and is filled, while a point inside both is left empty,
                // which leaves a ring 2 units wide.
                moveTo(20f, 12f)
                curveTo(20f, 16.4183f, 16.4183f, 20f, 12f, 20f)
                curveTo(7.5817f, 20f, 4f, 16.4183f, 4f, 12f)
                curveTo(4f, 7.5817f, 7.5817f, 4f, 12f, 4f)
                curveTo(16.4183f, 4f, 20f, 7.5817f, 20f, 12f)
                close()
                // The two rectangles span x 11..13, one at y 10..16 and one at y 7..9, inside the
                // inner circle. A point in them lies in three subpaths, an odd count, so it is
                // filled again.
                moveTo(13f, 16f)
                verticalLineTo(10f)
                horizontalLineTo(11f)
                verticalLineTo(16f)
                horizontalLineTo(13f)
                close()
                moveTo(13f, 7f)
                verticalLineTo(9f)
                horizontalLineTo(11f)
                verticalLineTo(7f)
                horizontalLineTo(13f)
                close()
            }
        }.build()
        return _info!!
    }

private var _info: ImageVector? = null

@ThemedPreviews
@Composable
private fun IconPreview() {
    DefaultIconPreviewContainer(
        icon = PromIcons.Default.Info,
    )
}
