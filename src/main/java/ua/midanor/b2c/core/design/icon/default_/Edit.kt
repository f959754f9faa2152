/*
 * Defines a lazily built, cached Edit vector icon on PromIcons.Default, drawn only as a stroked
 * outline, plus a themed preview. The getter builds the path on first access, stores it in a
 * private field and returns it on every later read.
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

public val PromIcons.Default.Edit: ImageVector
    get() {
        if (_edit != null) {
            return _edit!!
        }
        _edit = ImageVector.Builder(
            name = "Edit",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // A zero-alpha fill with a 2-unit round-capped stroke means only the outline shows, so
            // line weight comes from strokeLineWidth rather than from the geometry.
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF01011B)),
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // The first subpath is an open diagonal segment from (14, 6) to (18, 10), with
                // both ends finished by round caps.
                moveTo(14.0f, 5.9999f)
                lineTo(18.0f, 9.9999f)
                // A new subpath draws the closed body, running from the rounded upper-right end
                // down to the square corner at (4, 20) and back.
                moveTo(18.4142f, 4.4142f)
                lineTo(19.5858f, 5.5857f)
                curveTo(20.3668f, 6.3668f, 20.3668f, 7.6331f, 19.5858f, 8.4142f)
                lineTo(8.0f, 19.9999f)
                horizontalLineTo(4.0f)
                verticalLineTo(15.9999f)
                lineTo(15.5858f, 4.4142f)
                curveTo(16.3668f, 3.6331f, 17.6332f, 3.6331f, 18.4142f, 4.4142f)
                close()
            }
        }.build()

        return _edit!!
    }

private var _edit: ImageVector? = null

@ThemedPreviews
@Composable
private fun IconPreview() {
    DefaultIconPreviewContainer(PromIcons.Default.Edit)
}
