/*
 * Builds a loading-spinner icon as a Compose ImageVector and exposes it as an extension property
 * on PromIcons.Default. The getter builds the vector on its first read, caches it in a
 * file-private field and returns that same instance from then on. A single filled path holds eight
 * separate closed capsule shapes that radiate from the centre in 45-degree steps. The preview
 * composable at the end only renders the result.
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
 * Cache for the built vector. It is null until the first read, then holds the instance that every
 * later read returns.
 */
private var _spinner: ImageVector? = null

public val PromIcons.Default.Spinner: ImageVector
    get() {
        // Once the vector is built, it is reused instead of rebuilding its eight subpaths on each
        // read.
        if (_spinner != null) return _spinner!!
        // A 24 by 24 viewport at 24dp gives one unit per dp, with the centre at (12, 12).
        _spinner = Builder(
            name = "Spinner",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The path has an opaque solid fill and no stroke, so the stroke width, cap, join and
            // miter settings are unused. Even-odd filling gives the same coverage as non-zero
            // here, because no two capsules overlap.
            path(
                fill = SolidColor(Color(0xFF01011B)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Top bar: it is 1.8182 units wide (11.0909 to 12.9091) and runs from y 2 to
                // 7.4545. Each rounded end is two cubic quarter-arcs of radius 0.9091 centred on x
                // 12.
                moveTo(12.9091f, 2.9091f)
                curveTo(12.9091f, 2.407f, 12.5021f, 2f, 12f, 2f)
                curveTo(11.4979f, 2f, 11.0909f, 2.407f, 11.0909f, 2.9091f)
                verticalLineTo(6.5455f)
                curveTo(11.0909f, 7.0475f, 11.4979f, 7.4545f, 12f, 7.4545f)
                curveTo(12.5021f, 7.4545f, 12.9091f, 7.0475f, 12.9091f, 6.5455f)
                verticalLineTo(2.9091f)
                close()
                // The bottom bar mirrors the top one across y 12. It spans y 16.5455 to 22, the
                // same 5.4545-unit length.
                moveTo(12.9091f, 17.4545f)
                curveTo(12.9091f, 16.9525f, 12.5021f, 16.5455f, 12f, 16.5455f)
                curveTo(11.4979f, 16.5455f, 11.0909f, 16.9525f, 11.0909f, 17.4545f)
                verticalLineTo(21.0909f)
                curveTo(11.0909f, 21.593f, 11.4979f, 22f, 12f, 22f)
                curveTo(12.5021f, 22f, 12.9091f, 21.593f, 12.9091f, 21.0909f)
                verticalLineTo(17.4545f)
                close()
                // Upper-left diagonal bar. Its straight sides run at 45 degrees; for example,
                // (6.2155, 4.9299) to (8.7883, 7.5026) moves 2.5728 in both x and y.
                moveTo(4.9299f, 4.9299f)
                curveTo(5.2849f, 4.5749f, 5.8605f, 4.5749f, 6.2155f, 4.9299f)
                lineTo(8.7883f, 7.5026f)
                curveTo(9.1433f, 7.8576f, 9.1433f, 8.4333f, 8.7883f, 8.7883f)
                curveTo(8.4333f, 9.1433f, 7.8576f, 9.1433f, 7.5026f, 8.7883f)
                lineTo(4.9299f, 6.2155f)
                curveTo(4.5749f, 5.8605f, 4.5749f, 5.2849f, 4.9299f, 4.9299f)
                close()
                // The lower-right diagonal is the point reflection of the upper-left one through
                // (12, 12). For example, 24 minus 7.5026 gives 16.4974.
                moveTo(16.4974f, 15.2117f)
                curveTo(16.1423f, 14.8567f, 15.5667f, 14.8567f, 15.2117f, 15.2117f)
                curveTo(14.8567f, 15.5667f, 14.8567f, 16.1423f, 15.2117f, 16.4974f)
                lineTo(17.7844f, 19.0701f)
                curveTo(18.1395f, 19.4251f, 18.7151f, 19.4251f, 19.0701f, 19.0701f)
                curveTo(19.4251f, 18.7151f, 19.4251f, 18.1395f, 19.0701f, 17.7844f)
                lineTo(16.4974f, 15.2117f)
                close()
                // The left bar is the top bar turned a quarter turn. It spans x 2 to 7.4545 and y
                // 11.0909 to 12.9091.
                moveTo(2f, 12f)
                curveTo(2f, 11.4979f, 2.407f, 11.0909f, 2.9091f, 11.0909f)
                horizontalLineTo(6.5455f)
                curveTo(7.0475f, 11.0909f, 7.4545f, 11.4979f, 7.4545f, 12f)
                curveTo(7.4545f, 12.5021f, 7.0475f, 12.9091f, 6.5455f, 12.9091f)
                horizontalLineTo(2.9091f)
                curveTo(2.407f, 12.9091f, 2f, 12.5021f, 2f, 12f)
                close()
                // The right bar mirrors the left one across x 12, spanning x 16.5455 to 22.
                moveTo(17.4545f, 11.0909f)
                curveTo(16.9525f, 11.0909f, 16.5455f, 11.4979f, 16.5455f, 12f)
                curveTo(16.5455f, 12.5021f, 16.9525f, 12.9091f, 17.4545f, 12.9091f)
                horizontalLineTo(21.0909f)
                curveTo(21.593f, 12.9091f, 22f, 12.5021f, 22f, 12f)
                curveTo(22f, 11.4979f, 21.593f, 11.0909f, 21.0909f, 11.0909f)
                horizontalLineTo(17.4545f)
                close()
                // Lower-left diagonal. Its inner end, like that of every other bar, sits about
                // 4.55 units from the centre, so the middle stays empty.
                moveTo(8.7883f, 15.2117f)
                curveTo(9.1433f, 15.5667f, 9.1433f, 16.1423f, 8.7883f, 16.4974f)
                lineTo(6.2155f, 19.0701f)
                curveTo(5.8605f, 19.4251f, 5.2849f, 19.4251f, 4.9299f, 19.0701f)
                curveTo(4.5749f, 18.7151f, 4.5749f, 18.1395f, 4.9299f, 17.7844f)
                lineTo(7.5026f, 15.2117f)
                curveTo(7.8576f, 14.8567f, 8.4333f, 14.8567f, 8.7883f, 15.2117f)
                close()
                // The upper-right diagonal mirrors the upper-left one across x 12. For example, 24
                // minus 4.9299 gives 19.0701.
                moveTo(19.0701f, 6.2155f)
                curveTo(19.4251f, 5.8605f, 19.4251f, 5.2849f, 19.0701f, 4.9299f)
                curveTo(18.7151f, 4.5749f, 18.1395f, 4.5749f, 17.7844f, 4.9299f)
                lineTo(15.2117f, 7.5026f)
                curveTo(14.8567f, 7.8576f, 14.8567f, 8.4333f, 15.2117f, 8.7883f)
                curveTo(15.5667f, 9.1433f, 16.1423f, 9.1433f, 16.4974f, 8.7883f)
                lineTo(19.0701f, 6.2155f)
                close()
            }
        }.build()
        // This value is non-null because the builder result was assigned just above.
        return _spinner!!
    }

@ThemedPreviews
@Composable
private fun IconPreview() {
    // Reading the property here also runs the lazy build path.
    DefaultIconPreviewContainer(PromIcons.Default.Spinner)
}
