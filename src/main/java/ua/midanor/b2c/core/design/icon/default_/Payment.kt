/*
 * Defines a 24 by 24 vector icon as an extension property on PromIcons.Default, built once and
 * then kept in a file-private variable. On the first read, the getter runs the ImageVector builder
 * over one filled path with four subpaths, stores the result, and returns it. Every later read
 * returns that stored instance. The nonzero fill rule, together with the direction each subpath is
 * drawn in, decides which regions are solid. A private preview composable shows the icon.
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

/**
 * The null check short-circuits every read after the first, so the path below is built only once.
 */
public val PromIcons.Default.Payment: ImageVector
    get() {
        if (_payment != null) {
            return _payment!!
        }
        _payment = Builder(
            name = "Payment",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // NonZero sums signed windings. The outline winds one way, the two inner rectangles
            // the other way, and the small circle the same way as the outline. A point in the
            // circle's center, about (15.79, 14.98), sums one, minus one and one to one, so it is
            // filled even though it sits inside a cut-out.
            path(
                fill = SolidColor(Color(0xFF01011B)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Outer outline spanning x 2 to 21.7 and y 2 to 22.8. The lower part is wider with
                // rounded corners, and a narrower top rises to y 2 up to x 18.42.
                moveTo(18.4211f, 7.4737f)
                curveTo(20.2318f, 7.4737f, 21.7054f, 8.9472f, 21.7054f, 10.7579f)
                verticalLineTo(19.5159f)
                curveTo(21.7054f, 21.3266f, 20.2318f, 22.8001f, 18.4211f, 22.8001f)
                horizontalLineTo(5.2842f)
                curveTo(3.4735f, 22.8001f, 2.0f, 21.3266f, 2.0f, 19.5159f)
                verticalLineTo(5.2842f)
                horizontalLineTo(2.0558f)
                curveTo(2.324f, 3.433f, 3.907f, 2.0f, 5.8316f, 2.0f)
                horizontalLineTo(15.1369f)
                curveTo(16.9476f, 2.0f, 18.4211f, 3.4735f, 18.4211f, 5.2842f)
                verticalLineTo(7.4737f)
                close()
                // Large rectangle from x 4.19 to 19.52 and y about 9.28 to 20.61. It winds
                // opposite to the outline, so under NonZero it is left empty.
                moveTo(19.5159f, 19.5159f)
                verticalLineTo(10.7579f)
                curveTo(19.5159f, 10.4676f, 19.4005f, 10.1891f, 19.1952f, 9.9838f)
                curveTo(18.9899f, 9.7785f, 18.7115f, 9.6632f, 18.4211f, 9.6632f)
                horizontalLineTo(5.8316f)
                curveTo(5.2622f, 9.66f, 4.7009f, 9.5283f, 4.1895f, 9.2778f)
                verticalLineTo(19.5159f)
                curveTo(4.1895f, 20.1202f, 4.681f, 20.6106f, 5.2842f, 20.6106f)
                horizontalLineTo(18.4211f)
                curveTo(18.7115f, 20.6106f, 18.9899f, 20.4953f, 19.1952f, 20.29f)
                curveTo(19.4005f, 20.0847f, 19.5159f, 19.8062f, 19.5159f, 19.5159f)
                close()
                // Smaller rectangle from x 4.19 to 16.23 and y 4.19 to 7.47, with a half-round
                // left end. It also winds opposite to the outline, so it is cut out too.
                moveTo(5.8316f, 4.1895f)
                curveTo(4.9262f, 4.1895f, 4.1895f, 4.9262f, 4.1895f, 5.8316f)
                curveTo(4.1895f, 6.7369f, 4.9262f, 7.4737f, 5.8316f, 7.4737f)
                horizontalLineTo(16.2316f)
                verticalLineTo(5.2842f)
                curveTo(16.2316f, 4.9939f, 16.1163f, 4.7154f, 15.911f, 4.5101f)
                curveTo(15.7057f, 4.3048f, 15.4272f, 4.1895f, 15.1369f, 4.1895f)
                horizontalLineTo(5.8316f)
                close()
                // Circle of radius about 1.65 centered near (15.79, 14.98), drawn as four curves.
                // It lies inside the large cut-out and winds the same way as the outline, so it
                // shows as a filled dot.
                moveTo(15.7872f, 13.3306f)
                curveTo(16.2243f, 13.3306f, 16.6435f, 13.5042f, 16.9526f, 13.8133f)
                curveTo(17.2617f, 14.1224f, 17.4353f, 14.5416f, 17.4353f, 14.9787f)
                curveTo(17.4353f, 15.4158f, 17.2617f, 15.835f, 16.9526f, 16.1441f)
                curveTo(16.6435f, 16.4532f, 16.2243f, 16.6268f, 15.7872f, 16.6268f)
                curveTo(15.3502f, 16.6268f, 14.9311f, 16.4533f, 14.6222f, 16.1443f)
                curveTo(14.3132f, 15.8353f, 14.1396f, 15.4162f, 14.1396f, 14.9793f)
                curveTo(14.1396f, 14.5423f, 14.3132f, 14.1232f, 14.6222f, 13.8142f)
                curveTo(14.9311f, 13.5053f, 15.3502f, 13.3306f, 15.7872f, 13.3306f)
                close()
            }
        }.build()

        return _payment!!
    }

/**
 * Cache for the built vector; null until the first read of Payment, then written only by the
 * getter.
 */
private var _payment: ImageVector? = null

/**
 * Preview-only composable; rendering it reads Payment and so fills the cache.
 */
@ThemedPreviews
@Composable
private fun IconPreview() {
    DefaultIconPreviewContainer(PromIcons.Default.Payment)
}
