/*
 * Defines a stroked plus icon as an ImageVector. It is built on the first read of the extension
 * property, cached in a file-private variable for later reads, and shown by a private preview
 * composable.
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

public val PromIcons.Default.Plus: ImageVector
    get() {
        if (_plus != null) return _plus!!
        _plus = ImageVector.Builder(
            name = "Plus",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24F,
            viewportHeight = 24F,
        ).apply {
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF01011B)),
                strokeLineWidth = 2F,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4F,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(5F, 12F)
                horizontalLineTo(19F)
                // moveTo starts a second subpath, so the vertical bar is not joined to the end of
                // the horizontal one.
                moveTo(12F, 5F)
                verticalLineTo(19F)
            }
        }.build()

        return _plus!!
    }

private var _plus: ImageVector? = null

/**
 * Preview only: reading the property here also runs the lazy build.
 */
@ThemedPreviews
@Composable
private fun IconPreview(): Unit =
    DefaultIconPreviewContainer(icon = PromIcons.Default.Plus)
