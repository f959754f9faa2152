/*
 * Defines PromIcons.Logo.PromOplata as a 24 by 24 dp ImageVector with one solid-filled path. The
 * path's curves trace an outer loop and an inner loop, and even-odd filling turns the inner loop
 * into a hole. The vector is built on the first read and cached in a private field. A private
 * preview composable draws it through Icon without a tint.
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
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.PreviewContainer

/**
 * Only the first read runs the builder; every read after that returns the stored instance.
 */
public val PromIcons.Logo.PromOplata: ImageVector
    get() {
        if (_promOplata != null) {
            return _promOplata!!
        }
        // All points, control points included, lie between about 2.6 and 21.1 horizontally and 2.1
        // and 22.3 vertically. The shape therefore sits inside the 24 by 24 viewport with roughly
        // 2 units of margin.
        _promOplata = ImageVector.Builder(
            name = "PromOplata",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Both closed subpaths belong to one path so that the EvenOdd rule can cut the inner
            // one out. For example, a point such as (11.8, 12.2) lies inside both loops, so a ray
            // from it to the left edge crosses two curves and the point stays unfilled. A point
            // such as (4.0, 12.0) lies only inside the outer loop, so its ray crosses one curve
            // and it is filled.
            path(
                fill = SolidColor(Color(0xFF00D050)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
                pathBuilder = {
                    moveTo(20.6679f, 14.0175f)
                    curveTo(20.065f, 17.0083f, 18.8099f, 19.1885f, 16.9005f, 20.5538f)
                    curveTo(14.9932f, 21.9212f, 12.6397f, 22.319f, 9.8442f, 21.7471f)
                    curveTo(8.0913f, 21.388f, 6.6239f, 20.6871f, 5.4417f, 19.64f)
                    curveTo(4.2596f, 18.595f, 3.4551f, 17.2749f, 3.0281f, 15.6817f)
                    curveTo(2.6012f, 14.0884f, 2.5819f, 12.3275f, 2.9723f, 10.3989f)
                    curveTo(3.5773f, 7.3974f, 4.8281f, 5.2215f, 6.7183f, 3.8755f)
                    curveTo(8.6105f, 2.5274f, 10.9662f, 2.1425f, 13.7853f, 2.7188f)
                    curveTo(15.5381f, 3.0778f, 17.0056f, 3.7766f, 18.1899f, 4.8172f)
                    curveTo(19.3742f, 5.8579f, 20.1809f, 7.1694f, 20.6099f, 8.7519f)
                    curveTo(21.0369f, 10.3344f, 21.0562f, 12.0889f, 20.6679f, 14.0175f)
                    close()
                    moveTo(8.0484f, 11.4374f)
                    curveTo(7.6816f, 13.2564f, 7.7009f, 14.6926f, 8.1064f, 15.744f)
                    curveTo(8.5119f, 16.7976f, 9.385f, 17.4598f, 10.7216f, 17.7328f)
                    curveTo(12.0497f, 18.0038f, 13.0988f, 17.7371f, 13.8668f, 16.9287f)
                    curveTo(14.6349f, 16.1224f, 15.2056f, 14.8044f, 15.5746f, 12.9747f)
                    curveTo(15.9415f, 11.1557f, 15.9222f, 9.7324f, 15.5188f, 8.7025f)
                    curveTo(15.1155f, 7.6726f, 14.2423f, 7.0211f, 12.9035f, 6.748f)
                    curveTo(11.5755f, 6.4771f, 10.5264f, 6.733f, 9.7562f, 7.5156f)
                    curveTo(8.986f, 8.3004f, 8.4174f, 9.6076f, 8.0484f, 11.4374f)
                    close()
                }
            )
        }.build()
        return _promOplata!!
    }

/**
 * Holds the built vector after the first getter call; nothing in this file clears it.
 */
private var _promOplata: ImageVector? = null

@ThemedPreviews
@Composable
private fun IconPreview(): Unit = PreviewContainer {
    // With an unspecified tint, Icon draws the path's own solid fill instead of recolouring it.
    Icon(
        imageVector = PromIcons.Logo.PromOplata,
        contentDescription = "PromOplata",
        tint = Color.Unspecified
    )
}
