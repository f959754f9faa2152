/*
 * Defines PromIcons.Logo.PromUkraine as a 24 by 24 dp ImageVector built from two solid-filled
 * paths, an upper bracket and a lower bracket, each with its own colour. The getter builds the
 * vector once, stores it in a private field and returns that instance on later reads. A private
 * preview composable renders it untinted through Icon.
 */
package ua.midanor.b2c.core.design.icon.logo

import androidx.compose.material3.Icon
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
import ua.midanor.b2c.core.design.preview.PreviewContainer

/**
 * A null field means nothing has been built yet. After the builder runs, the field is set and the
 * method returns the stored vector.
 */
public val PromIcons.Logo.PromUkraine: ImageVector
    get() {
        if (_promUkraine != null) {
            return _promUkraine!!
        }
        _promUkraine = ImageVector.Builder(
            name = "PromUkraine",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // The upper bracket is the rectangle from (2, 2) to (22, 12) minus the notch from
            // (6.5, 6.5) to (17.5, 12). It therefore touches the lower path only along y = 12.
            path(
                fill = SolidColor(Color(0xFF0670EB)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
                pathBuilder = {
                    moveTo(22.0f, 2.0f)
                    horizontalLineTo(2.0f)
                    verticalLineTo(12.0f)
                    horizontalLineTo(6.5f)
                    verticalLineTo(6.5f)
                    horizontalLineTo(17.5f)
                    verticalLineTo(12.0f)
                    horizontalLineTo(22.0f)
                    verticalLineTo(2.0f)
                    close()
                }
            )
            // The lower bracket mirrors the upper one about y = 12. It is declared second, so it
            // is drawn after the upper path, but the two share only edges and neither colour
            // covers the other. Together they outline a square from 2 to 22 around an open 11 by
            // 11 centre.
            path(
                fill = SolidColor(Color(0xFFFFD400)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
                pathBuilder = {
                    moveTo(22.0f, 22.0f)
                    horizontalLineTo(2.0f)
                    verticalLineTo(12.0f)
                    horizontalLineTo(6.5f)
                    verticalLineTo(17.5f)
                    horizontalLineTo(17.5f)
                    verticalLineTo(12.0f)
                    horizontalLineTo(22.0f)
                    verticalLineTo(22.0f)
                    close()
                }
            )
        }.build()
        return _promUkraine!!
    }

/**
 * Null until the first read of the property; afterwards it keeps the vector with both coloured
 * paths.
 */
private var _promUkraine: ImageVector? = null

@ThemedPreviews
@Composable
private fun IconPreview(): Unit = PreviewContainer {
    // Color.Unspecified stops Icon from applying one tint to both paths, which would erase the
    // difference between their two colours.
    Icon(
        imageVector = PromIcons.Logo.PromUkraine,
        contentDescription = "PromUkraine",
        tint = Color.Unspecified
    )
}
