/*
 * Builds a 24 by 24 dp vector image from four even-odd filled paths, each with its own solid
 * color, and exposes it as an extension property on PromIcons.Logo. The getter builds the image on
 * first access and keeps it in a file-private field, so later reads return that same ImageVector.
 * The four paths meet at shared edge points, so together they tile into one shape. A private
 * preview renders the result.
 */
package ua.midanor.b2c.core.design.icon.logo

import androidx.compose.material3.Icon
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
import ua.midanor.b2c.core.design.preview.PreviewContainer

/**
 * A read checks the cached field first, and only when it is null does the getter run the builder
 * below and store the result.
 */
val PromIcons.Logo.Google: ImageVector
    get() {
        if (_google != null) {
            return _google!!
        }
        // The viewport and the default size are both 24, so one path unit maps to one dp; drawn at
        // 48 dp, each unit becomes 2 dp.
        _google = Builder(name = "Google", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Paths are drawn in declaration order, so where two overlap the later one paints on
            // top; stroke is null, so only the fill shows.
            path(fill = SolidColor(Color(0xFF3E82F1)), fillAlpha = 1.0f, stroke = null,
                    strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd) {
                // This piece reaches (18.412, 18.7769) and (15.618, 16.5309), the same points the
                // next path uses for its edge, so the two meet without a gap.
                moveTo(12.69f, 10.3679f)
                verticalLineTo(13.8299f)
                horizontalLineTo(17.343f)
                curveTo(17.2501f, 14.3724f, 17.0496f, 14.8908f, 16.7533f, 15.3547f)
                curveTo(16.4571f, 15.8185f, 16.0711f, 16.2184f, 15.618f, 16.5309f)
                verticalLineTo(18.7769f)
                horizontalLineTo(18.412f)
                curveTo(20.047f, 17.2189f, 20.99f, 14.9239f, 20.99f, 12.1989f)
                curveTo(20.99f, 11.5639f, 20.935f, 10.9539f, 20.833f, 10.3679f)
                horizontalLineTo(12.69f)
                close()
            }
            // This path shares the points (4.963, 16.0148) and (7.852, 13.6958) with the third
            // path, which joins the two along that edge.
            path(fill = SolidColor(Color(0xFF34A853)), fillAlpha = 1.0f, stroke = null,
                    strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd) {
                moveTo(4.963f, 13.6958f)
                verticalLineTo(16.0148f)
                curveTo(6.386f, 18.9398f, 9.31f, 20.9448f, 12.69f, 20.9448f)
                curveTo(15.024f, 20.9448f, 16.981f, 20.1448f, 18.412f, 18.7768f)
                lineTo(15.618f, 16.5308f)
                curveTo(14.843f, 17.0678f, 13.853f, 17.3858f, 12.69f, 17.3858f)
                curveTo(10.438f, 17.3858f, 8.532f, 15.8108f, 7.852f, 13.6958f)
                horizontalLineTo(4.963f)
                close()
            }
            path(fill = SolidColor(Color(0xFFF9BB00)), fillAlpha = 1.0f, stroke = null,
                    strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd) {
                // This path starts at (4.963, 7.9759), the same start point as the fourth path,
                // which also reuses (7.852, 10.2949) for their shared edge.
                moveTo(4.963f, 7.9759f)
                curveTo(4.3562f, 9.229f, 4.0417f, 10.6035f, 4.043f, 11.9959f)
                curveTo(4.043f, 13.4399f, 4.378f, 14.8059f, 4.963f, 16.0149f)
                lineTo(7.852f, 13.6949f)
                curveTo(7.6738f, 13.1457f, 7.5824f, 12.5722f, 7.581f, 11.9949f)
                curveTo(7.581f, 11.4049f, 7.679f, 10.8319f, 7.851f, 10.2949f)
                verticalLineTo(7.9749f)
                horizontalLineTo(4.964f)
                // This closes the 0.001 step from x 4.964 back to the start point before close().
                lineTo(4.963f, 7.9759f)
                close()
            }
            path(fill = SolidColor(Color(0xFFE74133)), fillAlpha = 1.0f, stroke = null,
                    strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd) {
                moveTo(4.963f, 7.9759f)
                lineTo(7.852f, 10.2949f)
                curveTo(8.532f, 8.1789f, 10.438f, 6.6049f, 12.69f, 6.6049f)
                curveTo(13.96f, 6.6049f, 15.099f, 7.0559f, 15.995f, 7.9429f)
                lineTo(18.475f, 5.3759f)
                curveTo(16.978f, 3.9319f, 15.02f, 3.0449f, 12.69f, 3.0449f)
                curveTo(9.31f, 3.0449f, 6.386f, 5.0519f, 4.963f, 7.9759f)
                close()
            }
        }
            .build()
        // The field is non-null here because it was assigned just above.
        return _google!!
    }

/**
 * The field stays null until the first getter call and then holds the one built instance.
 */
private var _google: ImageVector? = null

/**
 * This composable exists only for previews; with a null contentDescription, accessibility services
 * treat the icon as decorative.
 */
@ThemedPreviews
@Composable
private fun IconPreview() {
    PreviewContainer {
        Icon(
            imageVector = PromIcons.Logo.Google,
            contentDescription = null,
        )
    }
}
