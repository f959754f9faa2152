/*
 * Builds a 24 by 24 dp vector image from a single even-odd path filled with a radial gradient, and
 * exposes it as an extension property on PromIcons.Logo. The getter creates the image once, stores
 * it in a file-private field and returns that instance on each later read. The path holds four
 * closed subpaths, a rounded square and three circles, and the even-odd rule decides which of them
 * show as holes. A private preview renders the result.
 */
package ua.midanor.b2c.core.design.icon.logo

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.PreviewContainer

/**
 * When the cached field is set, the getter returns it; otherwise it builds the image, assigns the
 * field and returns it.
 */
val PromIcons.Logo.Instagram: ImageVector
    get() {
        if (_instagram != null) {
            return _instagram!!
        }
        _instagram = Builder(name = "Instagram", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The gradient's center and radius are in viewport units. The viewport corner (22, 2),
            // beyond any drawn point, lies about 24.5 units from the center, roughly 0.85 of the
            // 28.9152 radius. The fill therefore ends between the 0.6091 and 1.0 stops, and the
            // last color is never reached in full.
            path(fill = Brush.radialGradient(0.0f to Color(0xFFFED576), 0.2634f to
                    Color(0xFFF47133), 0.6091f to Color(0xFFBC3081), 1.0f to Color(0xFF4C63D2),
                    center = Offset(3.92488f, 18.6002f), radius = 28.9152f)
                    , fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth =
                    0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin =
                    StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType =
                    PathFillType.EvenOdd) {
                // Even-odd counts how many subpaths enclose a point. At the circles' center
                // (11.8862, 11.8821), the square and both circles enclose it, three in all, so it
                // is filled. Between the two circles only two enclose it, so that ring is a hole.
                moveTo(3.6789f, 3.6789f)
                curveTo(4.2358f, 3.1219f, 4.7927f, 2.7805f, 5.4512f, 2.5244f)
                curveTo(6.0854f, 2.2764f, 6.813f, 2.1057f, 7.8821f, 2.061f)
                curveTo(8.9472f, 2.0122f, 9.2886f, 2.0f, 12.0041f, 2.0f)
                curveTo(14.7195f, 2.0f, 15.061f, 2.0122f, 16.126f, 2.061f)
                curveTo(17.1911f, 2.1098f, 17.9187f, 2.2764f, 18.5528f, 2.5244f)
                curveTo(19.2114f, 2.7805f, 19.7683f, 3.1219f, 20.3252f, 3.6789f)
                curveTo(20.878f, 4.2317f, 21.2195f, 4.7927f, 21.4756f, 5.4472f)
                curveTo(21.7195f, 6.0813f, 21.8902f, 6.8089f, 21.939f, 7.874f)
                curveTo(21.9878f, 8.939f, 22.0f, 9.2805f, 22.0f, 11.9959f)
                curveTo(22.0f, 14.7114f, 21.9878f, 15.0528f, 21.939f, 16.1179f)
                curveTo(21.8902f, 17.1829f, 21.7236f, 17.9106f, 21.4756f, 18.5447f)
                curveTo(21.2195f, 19.2033f, 20.878f, 19.7602f, 20.3211f, 20.3171f)
                curveTo(19.7642f, 20.874f, 19.2073f, 21.2154f, 18.5488f, 21.4715f)
                curveTo(17.9146f, 21.7154f, 17.187f, 21.8862f, 16.122f, 21.935f)
                curveTo(15.0569f, 21.9837f, 14.7154f, 21.9959f, 12.0f, 21.9959f)
                curveTo(9.2845f, 21.9959f, 8.9431f, 21.9837f, 7.878f, 21.935f)
                curveTo(6.813f, 21.8862f, 6.0854f, 21.7195f, 5.4512f, 21.4715f)
                curveTo(4.7927f, 21.2154f, 4.2358f, 20.874f, 3.6789f, 20.3171f)
                curveTo(3.1219f, 19.7602f, 2.7805f, 19.2033f, 2.5244f, 18.5447f)
                curveTo(2.2805f, 17.9106f, 2.1098f, 17.1829f, 2.061f, 16.1179f)
                curveTo(2.0122f, 15.0528f, 2.0f, 14.7114f, 2.0f, 11.9959f)
                curveTo(2.0f, 9.2805f, 2.0122f, 8.939f, 2.061f, 7.874f)
                curveTo(2.1098f, 6.8089f, 2.2764f, 6.0813f, 2.5244f, 5.4472f)
                curveTo(2.7805f, 4.7927f, 3.1219f, 4.2317f, 3.6789f, 3.6789f)
                close()
                // This is a circle of radius about 5.2 around (11.8862, 11.8821), built from four
                // cubic quarter arcs starting at its bottom point.
                moveTo(11.8862f, 17.0854f)
                curveTo(14.7599f, 17.0854f, 17.0894f, 14.7558f, 17.0894f, 11.8821f)
                curveTo(17.0894f, 9.0084f, 14.7599f, 6.6789f, 11.8862f, 6.6789f)
                curveTo(9.0125f, 6.6789f, 6.6829f, 9.0084f, 6.6829f, 11.8821f)
                curveTo(6.6829f, 14.7558f, 9.0125f, 17.0854f, 11.8862f, 17.0854f)
                close()
                // This smaller circle, of radius about 3.12, shares the same center; lying inside
                // the larger one, it adds a third enclosing subpath and so fills back in.
                moveTo(11.8862f, 15.0041f)
                curveTo(13.6104f, 15.0041f, 15.0081f, 13.6063f, 15.0081f, 11.8821f)
                curveTo(15.0081f, 10.1579f, 13.6104f, 8.7602f, 11.8862f, 8.7602f)
                curveTo(10.162f, 8.7602f, 8.7642f, 10.1579f, 8.7642f, 11.8821f)
                curveTo(8.7642f, 13.6063f, 10.162f, 15.0041f, 11.8862f, 15.0041f)
                close()
                // This circle, of radius about 1.04, sits around (17.0894, 6.6789). Only the
                // square also encloses it, which gives a count of two and leaves it as a hole.
                moveTo(17.0894f, 7.7195f)
                curveTo(17.6642f, 7.7195f, 18.1301f, 7.2536f, 18.1301f, 6.6789f)
                curveTo(18.1301f, 6.1041f, 17.6642f, 5.6382f, 17.0894f, 5.6382f)
                curveTo(16.5147f, 5.6382f, 16.0488f, 6.1041f, 16.0488f, 6.6789f)
                curveTo(16.0488f, 7.2536f, 16.5147f, 7.7195f, 17.0894f, 7.7195f)
                close()
            }
        }
            .build()
        // The field is non-null here because it was just assigned.
        return _instagram!!
    }

/**
 * The field stays null until the first getter call and then holds the shared instance.
 */
private var _instagram: ImageVector? = null

/**
 * This composable exists only for previews; with a null contentDescription, accessibility services
 * treat the icon as decorative.
 */
@ThemedPreviews
@Composable
private fun IconPreview() {
    PreviewContainer {
        Icon(
            imageVector = PromIcons.Logo.Instagram,
            contentDescription = null,
        )
    }
}
