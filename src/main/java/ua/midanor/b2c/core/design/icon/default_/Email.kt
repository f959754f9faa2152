/*
 * Builds the Email envelope vector once and caches it for later reads. The getter checks the
 * file-private backing field, and on the first call it builds an ImageVector with one filled path
 * of three subpaths, stores it and returns it. A private preview composable reads the same
 * property.
 */
package ua.midanor.b2c.core.design.icon.default_

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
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

/**
 * Preview-only composable; it is private and goes through the same cached getter that real callers
 * use.
 */
@ThemedPreviews
@Composable
private fun IconPreview() {
    DefaultIconPreviewContainer(PromIcons.Default.Email)
}

public val PromIcons.Default.Email: ImageVector
    get() {
        // Once the icon has been built, this check returns early, so later reads get the same
        // instance and skip the path building below.
        if (_email != null) {
            return _email!!
        }
        // The viewport matches the default size, so one path unit is one dp at 24dp; drawn at
        // 48dp, each unit becomes 2dp.
        _email = Builder(
            name = "Email",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF01011B)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // The inner body and the flap triangle wind opposite to the outer rounded
                // rectangle. Under NonZero they cancel and become holes, which leaves a V-shaped
                // band between the flap's lower edges and the body's top edges.
                moveTo(19.607f, 18.0f)
                horizontalLineTo(4.392f)
                curveTo(4.175f, 18.0f, 4.0f, 17.824f, 4.0f, 17.607f)
                verticalLineTo(7.119f)
                lineTo(12.0f, 13.261f)
                lineTo(20.0f, 7.119f)
                verticalLineTo(17.607f)
                curveTo(20.0f, 17.824f, 19.824f, 18.0f, 19.607f, 18.0f)
                close()
                moveTo(18.172f, 6.0f)
                lineTo(12.0f, 10.739f)
                lineTo(5.827f, 6.0f)
                horizontalLineTo(18.172f)
                close()
                moveTo(19.607f, 4.0f)
                horizontalLineTo(4.392f)
                curveTo(3.073f, 4.0f, 2.0f, 5.074f, 2.0f, 6.393f)
                verticalLineTo(17.607f)
                curveTo(2.0f, 18.927f, 3.073f, 20.0f, 4.392f, 20.0f)
                horizontalLineTo(19.607f)
                curveTo(20.926f, 20.0f, 22.0f, 18.927f, 22.0f, 17.607f)
                verticalLineTo(6.393f)
                curveTo(22.0f, 5.074f, 20.926f, 4.0f, 19.607f, 4.0f)
                close()
            }
        }.build()

        return _email!!
    }

private var _email: ImageVector? = null
