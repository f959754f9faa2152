/*
 * Builds the Plane vector icon once and caches it. The getter on PromIcons.Default checks a
 * file-private nullable field, runs the ImageVector builder only when that field is empty, stores
 * the result and returns it on every later read. The preview composable reads the same property,
 * so it goes through the same cache.
 */
package ua.midanor.b2c.core.design.icon.default_

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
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

public val PromIcons.Default.Plane: ImageVector
    get() {
        // The `!!` is needed because _plane is a mutable top-level var, so Kotlin will not
        // smart-cast it to non-null after the check.
        if (_plane != null) {
            return _plane!!
        }
        // Viewport and default size are both 24, so one path unit draws as one dp at the default
        // size.
        _plane = Builder(
            name = "Plane",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // With stroke null, the stroke settings have no effect. EvenOdd shapes the result: the
            // three small closed subpaths lie inside the outer outline, so each is covered twice
            // and stays unfilled.
            path(
                fill = SolidColor(Color(0xFF01011B)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                moveTo(19.2034f, 12.2162f)
                verticalLineTo(12.1572f)
                lineTo(19.2654f, 12.1872f)
                lineTo(19.2034f, 12.2162f)
                close()
                // The lower cut-out's top edge at y 13.19 and the upper cut-out's bottom edge at y
                // 11.19 leave a filled band 2 units high between them.
                moveTo(4.0004f, 19.3802f)
                curveTo(4.0004f, 19.3802f, 4.0014f, 19.3762f, 4.0054f,
                        19.3682f)
                lineTo(7.0964f, 13.1872f)
                horizontalLineTo(17.1434f)
                lineTo(4.0004f, 19.3802f)
                close()
                moveTo(4.0054f, 5.0052f)
                lineTo(17.1404f, 11.1872f)
                horizontalLineTo(7.0964f)
                lineTo(4.0054f, 5.0052f)
                close()
                // The outer outline runs left along the top edge to the rounded upper tail, in to
                // the point at (5.36, 12.19), out to the lower tail, and back to the rounded nose
                // centred on y 12.19.
                moveTo(20.1174f, 10.3762f)
                lineTo(4.8554f, 3.1952f)
                curveTo(4.0724f, 2.8262f, 3.1774f, 2.9892f, 2.5724f,
                        3.6092f)
                curveTo(1.9694f, 4.2282f, 1.8294f, 5.1272f, 2.2164f, 5.9002f)
                lineTo(5.3594f, 12.1872f)
                lineTo(2.2164f, 18.4742f)
                curveTo(1.8294f, 19.2462f, 1.9694f, 20.1462f, 2.5724f,
                        20.7652f)
                curveTo(2.9624f, 21.1632f, 3.4724f, 21.3732f, 3.9964f,
                        21.3732f)
                curveTo(4.2854f, 21.3732f, 4.5784f, 21.3092f, 4.8564f,
                        21.1792f)
                lineTo(20.1174f, 13.9972f)
                curveTo(20.8254f, 13.6632f, 21.2664f, 12.9702f,
                        21.2664f, 12.1872f)
                curveTo(21.2664f, 11.4042f, 20.8254f, 10.7102f, 20.1174f,
                        10.3762f)
                close()
            }
        }.build()
        return _plane!!
    }

/**
 * Cache behind the getter; null means the icon has not been built yet.
 */
private var _plane: ImageVector? = null

@ThemedPreviews
@Composable
private fun IconPreview() {
    DefaultIconPreviewContainer(PromIcons.Default.Plane)
}
