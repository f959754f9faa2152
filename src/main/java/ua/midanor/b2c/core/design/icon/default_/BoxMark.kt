/*
 * Lazily builds and caches a 24 by 24 outline icon of a square box with a notched tab hanging from
 * its top edge. The getter checks the file-private _boxMark field, runs the Builder only when it
 * is null, stores the result and returns it, so every access after the first reuses one
 * ImageVector. Both paths use the same transparent fill and 2-unit round-capped black stroke, so
 * the icon is drawn entirely as outlines.
 */
package ua.midanor.b2c.core.design.icon.default_

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.DefaultIconPreviewContainer

val PromIcons.Default.BoxMark: ImageVector
    get() {
        if (_boxMark != null) {
            return _boxMark!!
        }
        _boxMark = Builder(
            name = "Boxmark", defaultWidth = 24.0.dp, defaultHeight =
            24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            path(
                fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2.0f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter =
                4.0f, pathFillType = PathFillType.NonZero
            ) {
                // A square from (3,3) to (21,21) with 1-unit rounded corners. Control points
                // 0.5523 from each corner are the usual cubic approximation of a quarter circle,
                // e.g. (3.4477,3) and (3,3.4477) for the top-left corner at radius 1.
                moveTo(20.0f, 3.0f)
                horizontalLineTo(4.0f)
                curveTo(3.4477f, 3.0f, 3.0f, 3.4477f, 3.0f, 4.0f)
                verticalLineTo(20.0f)
                curveTo(3.0f, 20.5523f, 3.4477f, 21.0f, 4.0f, 21.0f)
                horizontalLineTo(20.0f)
                curveTo(20.5523f, 21.0f, 21.0f, 20.5523f, 21.0f, 20.0f)
                verticalLineTo(4.0f)
                curveTo(21.0f, 3.4477f, 20.5523f, 3.0f, 20.0f, 3.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2.0f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter =
                4.0f, pathFillType = PathFillType.NonZero
            ) {
                // The tab spans x 8 to 16 along the box's top edge and drops to y 12 on both
                // sides. It meets in a V whose apex (12,10) sits 2 units higher. Its top edge lies
                // on the box outline, so the two strokes coincide there.
                moveTo(16.0f, 3.0f)
                horizontalLineTo(8.0f)
                verticalLineTo(12.0f)
                lineTo(12.0f, 10.0f)
                lineTo(16.0f, 12.0f)
                verticalLineTo(3.0f)
                close()
            }
        }
            .build()
        return _boxMark!!
    }

/**
 * Null until the first access to the getter, which is the only writer.
 */
private var _boxMark: ImageVector? = null

@ThemedPreviews
@Composable
private fun IconPreview() {
    DefaultIconPreviewContainer(PromIcons.Default.BoxMark)
}
