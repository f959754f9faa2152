/*
 * Defines a 24 by 24 vector as an extension property on PromIcons.Default, plus a themed preview
 * of it. On the first read, the getter builds one even-odd filled path and stores it in the
 * file-private field. Later reads return that same instance.
 */
package ua.midanor.b2c.core.design.icon.default_

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.DefaultIconPreviewContainer

public val PromIcons.Default.Manager: ImageVector
    get() {
        // A non-null field means an earlier read already built the vector, so the path is not
        // rebuilt.
        if (_manager != null) {
            return _manager!!
        }
        // The viewport and the default size are both 24, so one path unit is one dp at the default
        // size.
        _manager = Builder(
                name = "Manager", defaultWidth = 24.dp, defaultHeight =
                24.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // EvenOdd cuts the two pads traced first out of the larger outline traced third. On
            // the left, the outline spans x 1 to 8 over y 10 to 18 and the pad spans x 3 to 6 over
            // y 12 to 16, which leaves a ring 2 units thick on every side.
            path(
                    fill = SolidColor(Color(0xFF01011B)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = EvenOdd
            ) {
                moveTo(19.0f, 16.0f)
                horizontalLineTo(18.0f)
                verticalLineTo(12.0f)
                horizontalLineTo(19.0f)
                curveTo(20.103f, 12.0f, 21.0f, 12.897f, 21.0f, 14.0f)
                curveTo(21.0f, 15.103f, 20.103f, 16.0f, 19.0f, 16.0f)
                close()
                moveTo(6.0f, 16.0f)
                horizontalLineTo(5.0f)
                curveTo(3.897f, 16.0f, 3.0f, 15.103f, 3.0f, 14.0f)
                curveTo(3.0f, 12.897f, 3.897f, 12.0f, 5.0f, 12.0f)
                horizontalLineTo(6.0f)
                verticalLineTo(16.0f)
                close()
                moveTo(23.0f, 14.0f)
                curveTo(23.0f, 12.142f, 21.721f, 10.589f, 20.0f, 10.142f)
                verticalLineTo(10.0f)
                curveTo(20.0f, 5.589f, 16.411f, 2.0f, 12.0f, 2.0f)
                curveTo(7.589f, 2.0f, 4.0f, 5.589f, 4.0f, 10.0f)
                verticalLineTo(10.142f)
                curveTo(2.279f, 10.589f, 1.0f, 12.142f, 1.0f, 14.0f)
                curveTo(1.0f, 16.206f, 2.794f, 18.0f, 5.0f, 18.0f)
                horizontalLineTo(8.0f)
                verticalLineTo(10.0f)
                horizontalLineTo(6.0f)
                // The inner arch from (6,10) over (12,4) to (18,10) sits 2 units under the outer
                // arch, which peaks at y 2.
                curveTo(6.0f, 6.691f, 8.691f, 4.0f, 12.0f, 4.0f)
                curveTo(15.309f, 4.0f, 18.0f, 6.691f, 18.0f, 10.0f)
                horizontalLineTo(16.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(17.815f)
                // Here the outline runs into a tail whose rounded end spans x 12 to 15 over y 20
                // to 22 before it climbs back up the right side.
                curveTo(17.401f, 19.161f, 16.302f, 20.0f, 15.0f, 20.0f)
                horizontalLineTo(13.0f)
                curveTo(12.447f, 20.0f, 12.0f, 20.447f, 12.0f, 21.0f)
                curveTo(12.0f, 21.553f, 12.447f, 22.0f, 13.0f, 22.0f)
                horizontalLineTo(15.0f)
                curveTo(17.453f, 22.0f, 19.49f, 20.22f, 19.91f, 17.886f)
                curveTo(21.678f, 17.472f, 23.0f, 15.892f, 23.0f, 14.0f)
                close()
            }
        }
                .build()
        return _manager!!
    }

/**
 * Null until Manager is first read, and never reset in this file.
 */
private var _manager: ImageVector? = null

/**
 * Because this preview is private at top level, each icon file can declare its own IconPreview
 * without a name clash.
 */
@ThemedPreviews
@Composable
private fun IconPreview() {
    DefaultIconPreviewContainer(PromIcons.Default.Manager)
}
