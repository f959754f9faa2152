/*
 * Builds the Sort vector icon for PromB2bIcons.Medium on first read and keeps it in a private
 * file-level field, which later reads return without rebuilding. The one path holds two separate
 * closed chevrons, one pointing up above the centre and one pointing down below it. Because they
 * do not overlap, the NonZero fill rule gives the same result that even-odd would.
 */
package ua.midanor.core.compose.icons.promb2bicons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ua.midanor.core.compose.icons.PromB2bIcons

public val PromB2bIcons.Medium.Sort: ImageVector
    get() {
        // A non-null field means an earlier read already built the vector.
        if (_sort != null) {
            return _sort!!
        }
        _sort = Builder(name = "Sort", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF01011B)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // The upper chevron starts at its inner notch (12, 5.83). Its arms are 2 units
                // thick with rounded ends at x 8.12 and 15.87, and its tip sits near y 3.4.
                moveTo(12.0f, 5.83f)
                lineTo(14.46f, 8.29f)
                curveTo(14.85f, 8.68f, 15.48f, 8.68f, 15.87f, 8.29f)
                curveTo(16.26f, 7.9f, 16.26f, 7.27f, 15.87f, 6.88f)
                lineTo(12.7f, 3.7f)
                curveTo(12.31f, 3.31f, 11.68f, 3.31f, 11.29f, 3.7f)
                lineTo(8.12f, 6.88f)
                curveTo(7.73f, 7.27f, 7.73f, 7.9f, 8.12f, 8.29f)
                curveTo(8.51f, 8.68f, 9.14f, 8.68f, 9.53f, 8.29f)
                lineTo(12.0f, 5.83f)
                close()
                // The lower chevron nearly mirrors the upper one across y = 12, with its notch at
                // 18.17 = 24 − 5.83.
                moveTo(12.0f, 18.17f)
                lineTo(9.54f, 15.71f)
                curveTo(9.15f, 15.32f, 8.52f, 15.32f, 8.13f, 15.71f)
                curveTo(7.74f, 16.1f, 7.74f, 16.73f, 8.13f, 17.12f)
                lineTo(11.3f, 20.3f)
                curveTo(11.69f, 20.69f, 12.32f, 20.69f, 12.71f, 20.3f)
                lineTo(15.88f, 17.13f)
                curveTo(16.27f, 16.74f, 16.27f, 16.11f, 15.88f, 15.72f)
                curveTo(15.49f, 15.33f, 14.86f, 15.33f, 14.47f, 15.72f)
                lineTo(12.0f, 18.17f)
                close()
            }
        }
        .build()
        return _sort!!
    }

private var _sort: ImageVector? = null
