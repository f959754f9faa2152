/*
 * Builds a filled gift icon as a lazily cached extension property on PromIcons.Default. A single
 * even-odd path traces six inner subpaths and then the outer outline that encloses them all. The
 * inner subpaths are two lid strips, two body panels and two bow loops. Because of the even-odd
 * rule they become holes, and the remaining band forms the ribbon and the border. The first getter
 * call builds and stores the vector, and later calls return it.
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

/**
 * Null until first access; the getter fills it and then returns it with `!!`, since a mutable
 * top-level var cannot be smart-cast.
 */
private var _gift: ImageVector? = null

val PromIcons.Default.Gift: ImageVector
    get() {
        if (_gift != null) return _gift!!

        _gift = ImageVector.Builder(
            name = "Gift",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Even-odd decides the holes. The point (15.5, 16.5) lies in both the lower-right
            // panel and the outline, giving two crossings, so it stays empty. The point (12, 16)
            // lies only in the outline, so it is filled, giving a 2-unit vertical ribbon between x
            // 11 and 13.
            path(
                fill = SolidColor(Color(0xFF01011B)),
                fillAlpha = 1.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Right lid strip, x 13 to 20, y 9 to 11; 14.5 is an extra point on its top edge.
                moveTo(20.0f, 11.0f)
                horizontalLineTo(13.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(14.5f)
                horizontalLineTo(20.0f)
                verticalLineTo(11.0f)
                close()
                // Lower body panels, each 5 by 7: x 13 to 18 and x 6 to 11, both spanning y 13 to
                // 20. The filled band at y 11 to 13, between the panels and the lid strips, forms
                // the horizontal ribbon.
                moveTo(13.0f, 20.0f)
                horizontalLineTo(18.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(13.0f)
                verticalLineTo(20.0f)
                close()
                moveTo(6.0001f, 20.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(6.0001f)
                verticalLineTo(20.0f)
                close()
                moveTo(4.0f, 9.0f)
                horizontalLineTo(9.5f)
                horizontalLineTo(11.0f)
                verticalLineTo(11.0f)
                horizontalLineTo(4.0f)
                verticalLineTo(9.0f)
                close()
                // Left bow loop: a half circle of radius 1.5 around (9.5, 5.5), joined to a square
                // corner at (11, 7); the next subpath mirrors it across x = 12.
                moveTo(8.0f, 5.5f)
                curveTo(8.0f, 4.673f, 8.673f, 4.0f, 9.5f, 4.0f)
                curveTo(10.327f, 4.0f, 11.0f, 4.673f, 11.0f, 5.5f)
                verticalLineTo(7.0f)
                horizontalLineTo(9.5f)
                curveTo(8.673f, 7.0f, 8.0f, 6.327f, 8.0f, 5.5f)
                close()
                moveTo(14.5f, 4.0f)
                curveTo(15.327f, 4.0f, 16.0f, 4.673f, 16.0f, 5.5f)
                curveTo(16.0f, 6.327f, 15.327f, 7.0f, 14.5f, 7.0f)
                horizontalLineTo(13.0f)
                verticalLineTo(5.5f)
                curveTo(13.0f, 4.673f, 13.673f, 4.0f, 14.5f, 4.0f)
                close()
                // Outer outline: the lid spans x 2 to 22 and the body x 4 to 20 down to y 22, with
                // corners rounded at radius 2. The bow top rises to y 2 on each side and dips to y
                // 3.059 at x 12.
                moveTo(22.0f, 9.0f)
                curveTo(22.0f, 7.897f, 21.103f, 7.0f, 20.0f, 7.0f)
                horizontalLineTo(17.648f)
                curveTo(17.867f, 6.544f, 18.0f, 6.039f, 18.0f, 5.5f)
                curveTo(18.0f, 3.57f, 16.43f, 2.0f, 14.5f, 2.0f)
                curveTo(13.521f, 2.0f, 12.636f, 2.407f, 12.0f, 3.059f)
                curveTo(11.364f, 2.407f, 10.479f, 2.0f, 9.5f, 2.0f)
                curveTo(7.57f, 2.0f, 6.0f, 3.57f, 6.0f, 5.5f)
                curveTo(6.0f, 6.039f, 6.133f, 6.544f, 6.352f, 7.0f)
                horizontalLineTo(4.0f)
                curveTo(2.897f, 7.0f, 2.0f, 7.897f, 2.0f, 9.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(4.0f)
                verticalLineTo(20.0f)
                curveTo(4.0f, 21.103f, 4.897f, 22.0f, 6.0f, 22.0f)
                horizontalLineTo(18.0f)
                curveTo(19.103f, 22.0f, 20.0f, 21.103f, 20.0f, 20.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(22.0f)
                verticalLineTo(9.0f)
                close()
            }
        }.build()

        return _gift!!
    }

/**
 * Private preview that renders the cached vector through the shared preview container.
 */
@ThemedPreviews
@Composable
private fun IconPreview() {
    DefaultIconPreviewContainer(PromIcons.Default.Gift)
}
