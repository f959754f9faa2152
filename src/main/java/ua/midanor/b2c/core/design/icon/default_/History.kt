/*
 * Builds a 24-by-24 vector icon from two filled subpaths the first time the History extension
 * property is read, and keeps it in a file-private variable so later reads return the same
 * ImageVector instance. The getter checks the cache, builds with ImageVector.Builder and path when
 * it is empty, then returns the stored value. A private preview reads the property to render it.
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

public val PromIcons.Default.History: ImageVector
    get() {
        // Nothing in this file resets _history once it is set, so every call after the first skips
        // the builder.
        if (_history != null) {
            return _history!!
        }
        // Viewport equals the default size, so one path unit is one dp at 24dp; drawn at 48dp,
        // moveTo(13, 5) lands at 26dp, 10dp.
        _history = ImageVector.Builder(
            name = "History",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // EvenOdd paints a point only when an odd number of subpaths enclose it, so
            // overlapping areas of the two outlines cancel instead of stacking; stroke is null, so
            // the stroke settings have no visible effect.
            path(
                fill = SolidColor(Color(0xFF01011B)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(13.0f, 5.0f)
                curveTo(9.2917f, 5.0f, 6.25f, 7.9122f, 6.0146f, 11.5712f)
                lineTo(7.2929f, 10.2929f)
                curveTo(7.6834f, 9.9024f, 8.3166f, 9.9024f, 8.7071f, 10.2929f)
                curveTo(9.0976f, 10.6834f, 9.0976f, 11.3166f, 8.7071f, 11.7071f)
                lineTo(5.0f, 15.4142f)
                lineTo(1.2929f, 11.7071f)
                curveTo(0.9024f, 11.3166f, 0.9024f, 10.6834f, 1.2929f, 10.2929f)
                curveTo(1.6834f, 9.9024f, 2.3166f, 9.9024f, 2.7071f, 10.2929f)
                lineTo(4.0101f, 11.5959f)
                curveTo(4.2356f, 6.8287f, 8.1699f, 3.0f, 13.0f, 3.0f)
                curveTo(17.9706f, 3.0f, 22.0f, 7.0294f, 22.0f, 12.0f)
                curveTo(22.0f, 16.9706f, 17.9706f, 21.0f, 13.0f, 21.0f)
                curveTo(10.9904f, 21.0f, 9.0732f, 20.0901f, 7.5645f, 18.8862f)
                curveTo(7.1328f, 18.5417f, 7.0622f, 17.9125f, 7.4066f, 17.4808f)
                curveTo(7.7511f, 17.0491f, 8.3803f, 16.9784f, 8.812f, 17.3229f)
                curveTo(10.0928f, 18.345f, 11.5826f, 19.0f, 13.0f, 19.0f)
                curveTo(16.866f, 19.0f, 20.0f, 15.866f, 20.0f, 12.0f)
                curveTo(20.0f, 8.134f, 16.866f, 5.0f, 13.0f, 5.0f)
                close()
                // The close() above ends the first subpath, and this moveTo starts a second,
                // separate outline.
                moveTo(14.0f, 9.0f)
                curveTo(14.0f, 8.4477f, 13.5523f, 8.0f, 13.0f, 8.0f)
                curveTo(12.4477f, 8.0f, 12.0f, 8.4477f, 12.0f, 9.0f)
                verticalLineTo(12.5662f)
                lineTo(14.9855f, 14.3575f)
                curveTo(15.4591f, 14.6416f, 16.0733f, 14.4881f, 16.3575f, 14.0145f)
                curveTo(16.6416f, 13.5409f, 16.4881f, 12.9267f, 16.0145f, 12.6425f)
                lineTo(14.0f, 11.4338f)
                verticalLineTo(9.0f)
                close()
            }
        }.build()

        return _history!!
    }

/**
 * Backing cache for the getter; null means the icon has not been built yet.
 */
private var _history: ImageVector? = null

@ThemedPreviews
@Composable
private fun IconPreview() {
    DefaultIconPreviewContainer(
        icon = PromIcons.Default.History,
    )
}
