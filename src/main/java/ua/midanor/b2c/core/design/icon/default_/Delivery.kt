/*
 * Exposes a 24×24 vector icon as an extension property on PromIcons.Default. The icon is built
 * once from a single filled path and cached in a file-private variable. The getter returns the
 * cached ImageVector when there is one. Otherwise it runs ImageVector.Builder, adds one path made
 * of an outer contour and four inner contours, stores the result and returns it. The preview
 * function at the end reads the same property, so it goes through the same cache.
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

val PromIcons.Default.Delivery: ImageVector
    get() {
        // Later reads return the same instance; the Builder work below runs only while the cache
        // is still null.
        if (_delivery != null) {
            return _delivery!!
        }
        // The viewport and the default size are both 24, so one path unit equals 1dp at the
        // default size, and resizing the icon scales the path evenly.
        _delivery = ImageVector.Builder(
            name = "Delivery",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // All five subpaths belong to one path with NonZero fill. The outer contour at the end
            // winds counterclockwise on screen, while the four inner contours wind clockwise, so
            // their winding numbers cancel and they show as holes. Reversing the direction of any
            // inner contour would fill it in instead. The alpha byte FF in the colour makes the
            // fill fully opaque.
            path(
                fill = SolidColor(Color(0xFF01011B)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Circle of radius 1.5 centred on (17.5, 16.5), made of four cubic quarters; the
                // control offset 0.827 is about 0.552 × 1.5, the usual quarter-circle ratio.
                moveTo(17.5f, 18.0f)
                curveTo(16.673f, 18.0f, 16.0f, 17.327f, 16.0f, 16.5f)
                curveTo(16.0f, 15.673f, 16.673f, 15.0f, 17.5f, 15.0f)
                curveTo(18.327f, 15.0f, 19.0f, 15.673f, 19.0f, 16.5f)
                curveTo(19.0f, 17.327f, 18.327f, 18.0f, 17.5f, 18.0f)
                close()
                moveTo(15.0f, 14.059f)
                verticalLineTo(9.0f)
                horizontalLineTo(17.5f)
                lineTo(20.0f, 12.333f)
                verticalLineTo(14.059f)
                curveTo(19.6753f, 13.7244f, 19.2866f, 13.4584f, 18.8572f, 13.2768f)
                curveTo(18.4278f, 13.0952f, 17.9663f, 13.0016f, 17.5f, 13.0016f)
                curveTo(17.0337f, 13.0016f, 16.5722f, 13.0952f, 16.1428f, 13.2768f)
                curveTo(15.7134f, 13.4584f, 15.3247f, 13.7244f, 15.0f, 14.059f)
                close()
                // The bottom edge of this rectangle is notched by an arc that rises to (7.5, 13),
                // 3.5 above the circle centred on (7.5, 16.5), so a filled band stays around that
                // circle.
                moveTo(13.0f, 16.0f)
                horizontalLineTo(10.949f)
                curveTo(10.704f, 14.309f, 9.259f, 13.0f, 7.5f, 13.0f)
                curveTo(5.741f, 13.0f, 4.296f, 14.309f, 4.051f, 16.0f)
                horizontalLineTo(4.0f)
                verticalLineTo(7.0f)
                horizontalLineTo(13.0f)
                verticalLineTo(16.0f)
                close()
                moveTo(7.5f, 18.0f)
                curveTo(6.673f, 18.0f, 6.0f, 17.327f, 6.0f, 16.5f)
                curveTo(6.0f, 15.673f, 6.673f, 15.0f, 7.5f, 15.0f)
                curveTo(8.327f, 15.0f, 9.0f, 15.673f, 9.0f, 16.5f)
                curveTo(9.0f, 17.327f, 8.327f, 18.0f, 7.5f, 18.0f)
                close()
                // Outer contour. Its edges sit 2 units outside the inner ones (x 2 against 4, y 5
                // against 7), which sets the drawn line width. Both bottom arcs dip to y 20 below
                // the circle centres.
                moveTo(22.0f, 11.667f)
                lineTo(18.5f, 7.0f)
                horizontalLineTo(15.0f)
                curveTo(15.0f, 5.897f, 14.103f, 5.0f, 13.0f, 5.0f)
                horizontalLineTo(4.0f)
                curveTo(2.897f, 5.0f, 2.0f, 5.897f, 2.0f, 7.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(4.333f)
                curveTo(4.339f, 18.0f, 4.344f, 17.997f, 4.35f, 17.997f)
                curveTo(4.6318f, 18.5946f, 5.0774f, 19.1f, 5.635f, 19.4546f)
                curveTo(6.1926f, 19.8091f, 6.8393f, 19.9982f, 7.5f, 20.0f)
                curveTo(8.1601f, 19.9981f, 8.8061f, 19.8093f, 9.3633f, 19.4553f)
                curveTo(9.9204f, 19.1013f, 10.3659f, 18.5967f, 10.648f, 18.0f)
                horizontalLineTo(14.352f)
                curveTo(14.6341f, 18.5967f, 15.0796f, 19.1013f, 15.6367f, 19.4553f)
                curveTo(16.1939f, 19.8093f, 16.8399f, 19.9981f, 17.5f, 20.0f)
                curveTo(18.1601f, 19.9981f, 18.8061f, 19.8093f, 19.3633f, 19.4553f)
                curveTo(19.9204f, 19.1013f, 20.3659f, 18.5967f, 20.648f, 18.0f)
                horizontalLineTo(22.0f)
                verticalLineTo(11.667f)
                close()
            }
        }.build()
        // Non-null here, since the assignment above has just run.
        return _delivery!!
    }

/**
 * Backing cache; null until the property is first read.
 */
private var _delivery: ImageVector? = null

@ThemedPreviews
@Composable
private fun IconPreview() {
    DefaultIconPreviewContainer(PromIcons.Default.Delivery)
}
