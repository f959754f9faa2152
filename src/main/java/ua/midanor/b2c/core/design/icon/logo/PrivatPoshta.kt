/*
 * Supplies a fixed-color 24×24 vector icon as an extension property on PromIcons.Logo. The getter
 * builds the vector on its first read, keeps it in the private file-level var and returns that
 * same instance on every later read. It is not @Composable and reads no theme, so both themes get
 * the same two fills. The picture is two paths drawn in order: a dark square, then a green frame
 * whose notched lower-left corner leaves room for the square.
 */
package ua.midanor.b2c.core.design.icon.logo

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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
 * Silences the naming lint for the underscore-prefixed backing field.
 */
@Suppress("ObjectPropertyName")
private var _privatPoshta: ImageVector? = null

val PromIcons.Logo.PrivatPoshta: ImageVector
    get() {
        if (_privatPoshta != null) {
            return _privatPoshta!!
        }
        // The field is assigned before the return below, so the !! there sees the value just
        // built.
        _privatPoshta = ImageVector.Builder(
            name = "PrivatPoshta",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // A square from (2,14.1438) to (9.7991,21.9429), about 7.8 units a side, sitting in
            // the notch of the green shape.
            path(
                fill = SolidColor(Color(0xFF231F20)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(2.0f, 21.9429f)
                horizontalLineTo(9.7991f)
                verticalLineTo(14.1438f)
                horizontalLineTo(2.0f)
                verticalLineTo(21.9429f)
                close()
            }
            // There are two subpaths under EvenOdd. The inner box, x 6.133 to 17.833, is cut out
            // of the outer frame. The frame's lower-left corner is replaced by a curve from
            // (4.0722,11.7043) to (12.2513,19.8835).
            path(
                fill = SolidColor(Color(0xFF5EBA46)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(17.833f, 6.1235f)
                verticalLineTo(17.8217f)
                horizontalLineTo(16.2426f)
                curveTo(15.5565f, 12.0365f, 11.9183f, 8.4026f, 6.133f, 7.7157f)
                verticalLineTo(6.1235f)
                horizontalLineTo(17.833f)
                close()
                moveTo(2.0087f, 2.0f)
                verticalLineTo(11.7043f)
                horizontalLineTo(4.0722f)
                curveTo(9.4983f, 11.7043f, 12.2513f, 14.4583f, 12.2513f, 19.8835f)
                verticalLineTo(21.9452f)
                horizontalLineTo(21.9565f)
                verticalLineTo(2.0f)
                horizontalLineTo(2.0087f)
                close()
            }
        }.build()
        return _privatPoshta!!
    }

@ThemedPreviews
@Composable
private fun IconPreview() = PreviewContainer {
    Icon(
        imageVector = PromIcons.Logo.PrivatPoshta,
        contentDescription = null,
        modifier = Modifier.size(100.dp)
    )
}
