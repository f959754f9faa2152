/*
 * Builds a 24 by 24 icon of a box with a lid and an upward arrow inside it, caches it, and
 * previews it. The getter constructs the ImageVector on its first read, keeps it in the
 * file-private variable, and returns that instance on later reads while it is non-null. All shapes
 * share one path, so the even-odd fill rule decides which regions become holes. Because of this,
 * the outline, the two hollows and the arrow cannot be split into separate paths without changing
 * the result.
 */
package ua.midanor.b2c.core.design.icon.default_

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.DefaultIconPreviewContainer

public val PromIcons.Default.Unarchive: ImageVector
    get() {
        // The Elvis operator returns the cached vector if there is one; otherwise the builder runs
        // and also() stores its result.
        return _unarchive ?: ImageVector.Builder(
            name = "Unarchive",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // A point on the arrow lies inside three subpaths (the outer outline, the body hollow
            // and the arrow), an odd count, so it is filled. A point in the body hollow but off
            // the arrow lies inside two and stays empty. Under NonZero the outcome would depend on
            // each subpath's winding direction instead.
            path(
                fill = SolidColor(Color(0xFF01011B)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The outer outline is a lid band from x 2 to 22 and y 3 to 10, with radius-3 top
                // corners and radius-1 lower corners. It continues into a body from x 4 to 20 down
                // to y 21, with radius-3 bottom corners.
                moveTo(5.0f, 3.0f)
                horizontalLineTo(19.0f)
                curveTo(19.7956f, 3.0f, 20.5587f, 3.3161f, 21.1213f, 3.8787f)
                curveTo(21.6839f, 4.4413f, 22.0f, 5.2043f, 22.0f, 6.0f)
                verticalLineTo(9.0f)
                curveTo(22.0f, 9.2652f, 21.8946f, 9.5196f, 21.7071f, 9.7071f)
                curveTo(21.5196f, 9.8946f, 21.2652f, 10.0f, 21.0f, 10.0f)
                // The outline steps in 1 unit from the lid edge at x 21 to the body wall at x 20.
                // The left side mirrors this, from x 4 out to x 3.
                horizontalLineTo(20.0f)
                verticalLineTo(18.0f)
                curveTo(20.0f, 18.7956f, 19.6839f, 19.5587f, 19.1213f, 20.1213f)
                curveTo(18.5587f, 20.6839f, 17.7956f, 21.0f, 17.0f, 21.0f)
                horizontalLineTo(7.0f)
                curveTo(6.2043f, 21.0f, 5.4413f, 20.6839f, 4.8787f, 20.1213f)
                curveTo(4.3161f, 19.5587f, 4.0f, 18.7956f, 4.0f, 18.0f)
                verticalLineTo(10.0f)
                horizontalLineTo(3.0f)
                curveTo(2.7348f, 10.0f, 2.4804f, 9.8946f, 2.2929f, 9.7071f)
                curveTo(2.1054f, 9.5196f, 2.0f, 9.2652f, 2.0f, 9.0f)
                verticalLineTo(6.0f)
                curveTo(2.0f, 5.2043f, 2.3161f, 4.4413f, 2.8787f, 3.8787f)
                curveTo(3.4413f, 3.3161f, 4.2043f, 3.0f, 5.0f, 3.0f)
                close()
                // The body hollow spans x 6 to 18 and y 10 to 19, leaving walls and a floor 2
                // units thick. Its radius-1 bottom corners sit inside the outer radius-3 corners.
                moveTo(17.7071f, 18.7071f)
                curveTo(17.8946f, 18.5196f, 18.0f, 18.2652f, 18.0f, 18.0f)
                verticalLineTo(10.0f)
                horizontalLineTo(6.0f)
                verticalLineTo(18.0f)
                curveTo(6.0f, 18.2652f, 6.1054f, 18.5196f, 6.2929f, 18.7071f)
                curveTo(6.4804f, 18.8946f, 6.7348f, 19.0f, 7.0f, 19.0f)
                horizontalLineTo(17.0f)
                curveTo(17.2652f, 19.0f, 17.5196f, 18.8946f, 17.7071f, 18.7071f)
                close()
                // The lid hollow spans x 4 to 20 and y 5 to 8, leaving a 2-unit rim. A solid band
                // from y 8 to 10 separates it from the body hollow.
                moveTo(4.0f, 8.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(6.0f)
                curveTo(20.0f, 5.7348f, 19.8946f, 5.4804f, 19.7071f, 5.2929f)
                curveTo(19.5196f, 5.1054f, 19.2652f, 5.0f, 19.0f, 5.0f)
                horizontalLineTo(5.0f)
                curveTo(4.7348f, 5.0f, 4.4804f, 5.1054f, 4.2929f, 5.2929f)
                curveTo(4.1054f, 5.4804f, 4.0f, 5.7348f, 4.0f, 6.0f)
                verticalLineTo(8.0f)
                close()
                // The arrow stem is 2 units wide (x 11 to 13) and runs from y 14.34 down to a
                // round end at y 18. The head rises from corners near x 9 and x 15 at y 13.93 to a
                // tip at (12, 11). The arrow sits inside the body hollow, so even-odd fills it
                // again.
                moveTo(10.7108f, 14.6201f)
                lineTo(11.0008f, 14.3368f)
                verticalLineTo(17.0231f)
                curveTo(11.0008f, 17.2822f, 11.1061f, 17.5307f, 11.2937f, 17.7139f)
                curveTo(11.4812f, 17.8971f, 11.7356f, 18.0f, 12.0008f, 18.0f)
                curveTo(12.266f, 18.0f, 12.5204f, 17.8971f, 12.7079f, 17.7139f)
                curveTo(12.8954f, 17.5307f, 13.0008f, 17.2822f, 13.0008f, 17.0231f)
                verticalLineTo(14.3368f)
                lineTo(13.2908f, 14.6201f)
                curveTo(13.3834f, 14.7111f, 13.4934f, 14.7835f, 13.6146f, 14.8331f)
                curveTo(13.7358f, 14.8826f, 13.8659f, 14.9083f, 13.9972f, 14.9088f)
                curveTo(14.1286f, 14.9092f, 14.2588f, 14.8844f, 14.3804f, 14.8357f)
                curveTo(14.502f, 14.787f, 14.6125f, 14.7154f, 14.7058f, 14.6249f)
                curveTo(14.799f, 14.5345f, 14.8731f, 14.427f, 14.9238f, 14.3086f)
                curveTo(14.9745f, 14.1902f, 15.0009f, 14.0632f, 15.0013f, 13.9348f)
                curveTo(15.0018f, 13.8065f, 14.9764f, 13.6793f, 14.9265f, 13.5605f)
                curveTo(14.8767f, 13.4418f, 14.8034f, 13.3338f, 14.7108f, 13.2427f)
                lineTo(12.7108f, 11.289f)
                curveTo(12.6178f, 11.1974f, 12.5072f, 11.1247f, 12.3854f, 11.0751f)
                curveTo(12.2635f, 11.0255f, 12.1328f, 11.0f, 12.0008f, 11.0f)
                curveTo(11.8688f, 11.0f, 11.7381f, 11.0255f, 11.6162f, 11.0751f)
                curveTo(11.4943f, 11.1247f, 11.3837f, 11.1974f, 11.2908f, 11.289f)
                lineTo(9.2908f, 13.2427f)
                curveTo(9.1045f, 13.4257f, 9.0f, 13.6733f, 9.0f, 13.9314f)
                curveTo(9.0f, 14.1894f, 9.1045f, 14.437f, 9.2908f, 14.6201f)
                curveTo(9.3837f, 14.7116f, 9.4943f, 14.7843f, 9.6162f, 14.8339f)
                curveTo(9.7381f, 14.8835f, 9.8688f, 14.909f, 10.0008f, 14.909f)
                curveTo(10.1328f, 14.909f, 10.2635f, 14.8835f, 10.3854f, 14.8339f)
                curveTo(10.5072f, 14.7843f, 10.6178f, 14.7116f, 10.7108f, 14.6201f)
                close()
            }
        }.build().also { _unarchive = it }
    }

private var _unarchive: ImageVector? = null

/**
 * IconPreview is private at top level, so the same name in sibling files does not clash.
 */
@ThemedPreviews
@Composable
private fun IconPreview() {
    DefaultIconPreviewContainer(PromIcons.Default.Unarchive)
}
