/*
 * Builds the Search magnifier icon as a 24 by 24 dp vector on the first read of
 * PromIcons.Default.Search and caches it in the private _search field for all later reads. One
 * EvenOdd path draws it: a circle of radius about 6.14 around (10.14, 10.14), then a larger
 * circle-and-handle outline that encloses it.
 */
package ua.midanor.b2c.core.design.icon.default_

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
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

public val PromIcons.Default.Search: ImageVector
    get() {
        if (_search != null) {
            return _search!!
        }
        _search = Builder(
            name = "Search",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Under EvenOdd the inner circle is covered by both subpaths, an even count, so it
            // stays empty; only the band between radius 6.14 and 8.14 plus the handle are painted.
            path(
                fill = SolidColor(Color(0xFF01011B)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                // Inner circle as four quarter arcs: from the bottom point (10.14, 16.28) to the
                // left, top and right, then back.
                moveTo(10.1429f, 16.284f)
                curveTo(6.7559f, 16.284f, 4.0f, 13.529f, 4.0f, 10.142f)
                curveTo(4.0f, 6.756f, 6.7559f, 4.0f, 10.1429f, 4.0f)
                curveTo(13.5299f, 4.0f, 16.2848f, 6.756f, 16.2848f, 10.142f)
                curveTo(16.2848f, 13.529f, 13.5299f, 16.284f, 10.1429f, 16.284f)
                close()
                // Outer outline: one handle edge from (21.71, 20.29) to the joint near (16.66,
                // 15.24), around the radius 8.14 circle, out along the other handle edge to the
                // rounded end at (21.0, 22.0), then back.
                moveTo(21.7068f, 20.293f)
                lineTo(16.6568f, 15.242f)
                curveTo(16.6218f, 15.207f, 16.5768f, 15.192f, 16.5388f, 15.164f)
                curveTo(17.6278f, 13.779f, 18.2848f, 12.037f, 18.2848f, 10.142f)
                curveTo(18.2848f, 5.652f, 14.6318f, 2.0f, 10.1429f, 2.0f)
                curveTo(5.6529f, 2.0f, 2.0f, 5.652f, 2.0f, 10.142f)
                curveTo(2.0f, 14.632f, 5.6529f, 18.284f, 10.1429f, 18.284f)
                curveTo(12.0379f, 18.284f, 13.7799f, 17.628f, 15.1638f, 16.538f)
                curveTo(15.1928f, 16.576f, 15.2068f, 16.621f, 15.2428f, 16.656f)
                lineTo(20.2928f, 21.707f)
                curveTo(20.4888f, 21.902f, 20.7448f, 22.0f, 20.9998f, 22.0f)
                curveTo(21.2558f, 22.0f, 21.5118f, 21.902f, 21.7068f, 21.707f)
                curveTo(22.0977f, 21.316f, 22.0977f, 20.683f, 21.7068f, 20.293f)
                close()
            }
        }.build()
        // Only reached after the assignment above, so the assertion holds.
        return _search!!
    }

/**
 * Silences the IDE naming inspection on the underscore-prefixed cache field.
 */
@Suppress("ObjectPropertyName")
private var _search: ImageVector? = null

/**
 * Private design-time preview rendering the icon through DefaultIconPreviewContainer.
 */
@ThemedPreviews
@Composable
private fun IconPreview() {
    DefaultIconPreviewContainer(PromIcons.Default.Search)
}
