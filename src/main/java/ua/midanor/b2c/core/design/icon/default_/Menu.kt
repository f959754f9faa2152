/*
 * Defines a lazily built 24 by 24 vector as an extension property on PromIcons.Default, and a
 * themed preview that shows it. The first read fills the file-private cache through the Builder
 * with one path of three closed subpaths. Every later read returns the cached instance.
 */
package ua.midanor.b2c.core.design.icon.default_

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.DefaultIconPreviewContainer

public val PromIcons.Default.Menu: ImageVector
    get() {
        // Once the field is set, the same ImageVector is returned and the Builder is not run
        // again.
        if (_menu != null) {
            return _menu!!
        }
        _menu = Builder(
                name = "Menu", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // Stroke is null, so the Butt cap, the Miter join and the miter limit of 4 draw
            // nothing here; only the fill is visible.
            path(
                    fill = SolidColor(Color(0xFF01011B)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd
            ) {
                // Each of the three subpaths is a bar from x 2 to 22 that is 2.2222 units tall,
                // with two curves at each end forming a half-circle of radius 1.1111. This first
                // bar is centred at y 4.2222.
                moveTo(3.1111f, 5.3333f)
                horizontalLineTo(20.8889f)
                curveTo(21.5022f, 5.3333f, 22.0f, 4.8355f, 22.0f, 4.2222f)
                curveTo(22.0f, 3.6089f, 21.5022f, 3.1111f, 20.8889f, 3.1111f)
                horizontalLineTo(3.1111f)
                curveTo(2.4978f, 3.1111f, 2.0f, 3.6089f, 2.0f, 4.2222f)
                curveTo(2.0f, 4.8355f, 2.4978f, 5.3333f, 3.1111f, 5.3333f)
                close()
                // The second bar is centred at y 12, so the bar centres are 7.7778 apart. Since
                // the bars do not overlap, the even-odd rule fills them just as a nonzero rule
                // would.
                moveTo(20.8889f, 13.1111f)
                horizontalLineTo(3.1111f)
                curveTo(2.4978f, 13.1111f, 2.0f, 12.6133f, 2.0f, 12.0f)
                curveTo(2.0f, 11.3866f, 2.4978f, 10.8889f, 3.1111f, 10.8889f)
                horizontalLineTo(20.8889f)
                curveTo(21.5022f, 10.8889f, 22.0f, 11.3866f, 22.0f, 12.0f)
                curveTo(22.0f, 12.6133f, 21.5022f, 13.1111f, 20.8889f, 13.1111f)
                close()
                // The third bar is centred at y 19.7778 and mirrors the first about y 12.
                moveTo(20.8889f, 20.8889f)
                horizontalLineTo(3.1111f)
                curveTo(2.4978f, 20.8889f, 2.0f, 20.3922f, 2.0f, 19.7778f)
                curveTo(2.0f, 19.1633f, 2.4978f, 18.6666f, 3.1111f, 18.6666f)
                horizontalLineTo(20.8889f)
                curveTo(21.5022f, 18.6666f, 22.0f, 19.1633f, 22.0f, 19.7778f)
                curveTo(22.0f, 20.3922f, 21.5022f, 20.8889f, 20.8889f, 20.8889f)
                close()
            }
        }
                .build()
        return _menu!!
    }

/**
 * Null until Menu is first read; after that it holds the built vector, and nothing in this file
 * clears it.
 */
private var _menu: ImageVector? = null

/**
 * This preview only reads the property, so rendering it also fills the cache.
 */
@ThemedPreviews
@Composable
private fun IconPreview() {
    DefaultIconPreviewContainer(PromIcons.Default.Menu)
}
