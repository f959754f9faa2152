/*
 * Defines a 24×24 vector icon as an extension property on PromIcons.Default, plus a preview. The
 * first read builds one ImageVector from a single non-zero filled path made of four subpaths and
 * caches it in a file-private var. Later reads return the cached instance. Holes depend on subpath
 * direction rather than an even-odd rule, so reversing a subpath's point order changes what is
 * filled.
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

public val PromIcons.Default.Lock: ImageVector
    get() {
        // Returns the cached instance; `!!` is needed because a mutable top-level var cannot be
        // smart-cast.
        if (_lock != null) return _lock!!

        _lock = ImageVector.Builder(
            name = "Lock",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Under NonZero, the outer body and the keyhole run clockwise on screen, while the
            // inner rectangle and the upper cutout run counter-clockwise, so those two cancel the
            // outer fill and become holes.
            path(
                fill = SolidColor(Color(0xFF01011B)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Outer outline: an arch of half-width 4.75 centred on x 12 from y about 2.09 to
                // 8.09, then a rounded body from x 4 to 20 down to y about 22.09.
                moveTo(12.0f, 2.0869f)
                curveTo(14.619f, 2.0869f, 16.75f, 4.1059f, 16.75f, 6.5869f)
                verticalLineTo(8.0909f)
                curveTo(17.6148f, 8.1022f, 18.4405f, 8.4533f, 19.0486f, 9.0683f)
                curveTo(19.6568f, 9.6834f, 19.9985f, 10.513f, 20.0f, 11.3779f)
                verticalLineTo(18.7959f)
                curveTo(19.9987f, 19.6683f, 19.6515f, 20.5046f, 19.0346f, 21.1215f)
                curveTo(18.4177f, 21.7384f, 17.5814f, 22.0856f, 16.709f, 22.0869f)
                horizontalLineTo(7.291f)
                curveTo(6.4186f, 22.0856f, 5.5823f, 21.7384f, 4.9654f, 21.1215f)
                curveTo(4.3485f, 20.5046f, 4.0013f, 19.6683f, 4.0f, 18.7959f)
                verticalLineTo(11.3779f)
                curveTo(4.0f, 9.5779f, 5.455f, 8.1139f, 7.25f, 8.0909f)
                verticalLineTo(6.5869f)
                curveTo(7.25f, 4.1059f, 9.381f, 2.0869f, 12.0f, 2.0869f)

                close()

                // Counter-clockwise inner rectangle, x 6 to 18 and y about 10.09 to 20.09, leaving
                // a 2-unit frame.
                moveTo(16.709f, 10.0869f)
                horizontalLineTo(7.291f)
                curveTo(6.579f, 10.0869f, 6.0f, 10.6659f, 6.0f, 11.3779f)
                verticalLineTo(18.7959f)
                curveTo(6.0f, 19.5079f, 6.579f, 20.0869f, 7.291f, 20.0869f)
                horizontalLineTo(16.709f)
                curveTo(17.421f, 20.0869f, 18.0f, 19.5079f, 18.0f, 18.7959f)
                verticalLineTo(11.3779f)
                curveTo(18.0f, 10.6659f, 17.421f, 10.0869f, 16.709f, 10.0869f)

                close()

                // Clockwise shape inside that hole, so it is painted again: a circle of radius 2
                // centred near (12, 14.09) narrowing into a stem from x 11 to 13 down to y about
                // 18.09.
                moveTo(12.0f, 12.0869f)
                curveTo(12.5304f, 12.0869f, 13.0391f, 12.2976f, 13.4142f, 12.6727f)
                curveTo(13.7893f, 13.0478f, 14.0f, 13.5565f, 14.0f, 14.0869f)
                curveTo(14.0f, 14.8249f, 13.596f, 15.4629f, 13.0f, 15.8099f)
                verticalLineTo(17.0869f)
                curveTo(13.0f, 17.6369f, 12.55f, 18.0869f, 12.0f, 18.0869f)
                curveTo(11.45f, 18.0869f, 11.0f, 17.6369f, 11.0f, 17.0869f)
                verticalLineTo(15.8099f)
                curveTo(10.404f, 15.4629f, 10.0f, 14.8249f, 10.0f, 14.0869f)
                curveTo(10.0f, 13.5565f, 10.2107f, 13.0478f, 10.5858f, 12.6727f)
                curveTo(10.9609f, 12.2976f, 11.4696f, 12.0869f, 12.0f, 12.0869f)

                close()

                // Counter-clockwise cutout under the arch, x 9.25 to 14.75 from y about 4.09,
                // which leaves the arch band 2 units thick.
                moveTo(12.0f, 4.0869f)
                curveTo(10.483f, 4.0869f, 9.25f, 5.2089f, 9.25f, 6.5869f)
                verticalLineTo(8.0869f)
                horizontalLineTo(14.75f)
                verticalLineTo(6.5869f)
                curveTo(14.75f, 5.2089f, 13.517f, 4.0869f, 12.0f, 4.0869f)

                close()
            }
        }.build()

        return _lock!!
    }

/**
 * Cache for the getter; null until the first read.
 */
private var _lock: ImageVector? = null

/**
 * Preview-only composable; reading the property triggers the lazy build.
 */
@ThemedPreviews
@Composable
private fun IconPreview() = DefaultIconPreviewContainer(PromIcons.Default.Lock)
