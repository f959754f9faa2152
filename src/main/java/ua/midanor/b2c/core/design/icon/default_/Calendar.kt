/*
 * Builds the outlined calendar icon as a 24 by 24 ImageVector on the first read of the Calendar
 * property, then caches it in a file-private variable so that later reads return the same
 * instance. The drawing is one stroked path made of open subpaths: a divider, the lower and upper
 * halves of the body, and two short posts. All visible shape comes from the stroke, because the
 * fill is transparent.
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

/**
 * Null until the getter first runs, and from then on it holds the instance that every read
 * returns.
 */
private var _calendar: ImageVector? = null

val PromIcons.Default.Calendar: ImageVector
    get() {
        _calendar?.let {
            return it
        }

        val builder = ImageVector.Builder(
            name = "Calendar",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        )

        // The subpaths are never closed and show no fill, so the 2-unit round-capped stroke draws
        // the whole icon; at a 24-unit viewport and 24dp size, that stroke is 2dp wide.
        val solidTransparent = SolidColor(Color(0))
        val strokeColor = SolidColor(Color(0xFF01011B))
        builder.path(
            fill = solidTransparent,
            fillAlpha = 1.0f,
            stroke = strokeColor,
            strokeAlpha = 1.0f,
            strokeLineWidth = 2.0f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero,
        ) {
            // Разделительная линия под шапкой календаря
            moveTo(3f, 9f)
            horizontalLineTo(21f)

            // Нижняя часть корпуса
            moveTo(3f, 9f)
            verticalLineTo(20f)
            // Each rounded corner is a radius-1 quarter circle split into two cubic segments. Here
            // it runs from (3, 20) through (3.2929, 20.7071) to (4, 21) around the centre (4, 20),
            // where 3.2929 = 4 - 0.7071.
            curveTo(3f, 20.2652f, 3.1054f, 20.5196f, 3.2929f, 20.7071f)
            curveTo(3.4804f, 20.8946f, 3.7348f, 21f, 4f, 21f)
            horizontalLineTo(20f)
            curveTo(20.2652f, 21f, 20.5196f, 20.8946f, 20.7071f, 20.7071f)
            curveTo(20.8946f, 20.5196f, 21f, 20.2652f, 21f, 20f)
            verticalLineTo(9f)

            // Шапка корпуса
            moveTo(3f, 9f)
            verticalLineTo(5f)
            curveTo(3f, 4.7348f, 3.1054f, 4.4804f, 3.2929f, 4.2929f)
            curveTo(3.4804f, 4.1054f, 3.7348f, 4f, 4f, 4f)
            horizontalLineTo(20f)
            curveTo(20.2652f, 4f, 20.5196f, 4.1054f, 20.7071f, 4.2929f)
            curveTo(20.8946f, 4.4804f, 21f, 4.7348f, 21f, 5f)
            verticalLineTo(9f)

            // Правое крепление
            moveTo(16f, 3f)
            // The posts start at y 3, one unit above the body's top edge at y 4, so they stick out
            // over the header.
            verticalLineTo(6f)

            // Левое крепление
            moveTo(8f, 3f)
            verticalLineTo(6f)
        }
        return builder.build().also { _calendar = it }
    }

@ThemedPreviews
@Composable
private fun IconPreview() {
    // Reads the property, so the preview goes through the same cache as any other caller.
    DefaultIconPreviewContainer(PromIcons.Default.Calendar)
}
