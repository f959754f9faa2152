/*
 * Builds a 24 by 24 dp filled box outline with an angled lid and an X mark in the body, and caches
 * it in a file-private field on the first read. The box subpaths repeat those of the Box-in shape
 * shifted right by 0.0001 units, and only the last subpath differs. Even-odd filling turns the
 * body hollow and lid slots into gaps and fills the X again, since the X lies wholly inside the
 * hollow.
 */
package ua.midanor.core.compose.icons.promb2bicons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ua.midanor.core.compose.icons.PromB2bIcons

public val PromB2bIcons.Medium.BoxNo: ImageVector
    get() {
        // A null field means the image has not been built yet. After the first build, every later
        // read of the property returns the stored instance.
        if (_boxNo != null) {
            return _boxNo!!
        }

        val width = 24.0.dp
        val height = 24.0.dp

        // The builder receives the name, default size and viewport size. With 24 for both sizes,
        // one path unit maps to one dp at the default size.
        return ImageVector.Builder(
            "Box-no",
            width,
            height,
            24.0f,
            24.0f,
        ).apply {
            // Path
            path(
                fill = SolidColor(Color(0xFF01011B)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                moveTo(x = 15.2813f, y = 4.0f)
                lineTo(x = 15.7803f, y = 6.0f)
                horizontalLineTo(x = 18.7643f)
                lineTo(x = 17.4593f, y = 4.0f)
                horizontalLineTo(x = 15.2813f)
                close()
                // Body hollow from x 5 to 19 and y 8 to 20, with rounded bottom corners. It leaves
                // a two-unit wall between itself and the outer silhouette.
                moveTo(x = 18.0003f, y = 20.0f)
                curveTo(x1 = 18.5513f, y1 = 20.0f, x2 = 19.0003f, y2 = 19.552f, x3 = 19.0003f, y3 = 19.0f)
                verticalLineTo(y = 8.0f)
                horizontalLineTo(x = 5.0003f)
                verticalLineTo(y = 19.0f)
                curveTo(x1 = 5.0003f, y1 = 19.552f, x2 = 5.4483f, y2 = 20.0f, x3 = 6.0003f, y3 = 20.0f)
                horizontalLineTo(x = 18.0003f)
                close()
                moveTo(x = 8.7063f, y = 4.0f)
                horizontalLineTo(x = 6.5353f)
                lineTo(x = 5.2023f, y = 6.0f)
                horizontalLineTo(x = 8.1833f)
                lineTo(x = 8.7063f, y = 4.0f)
                close()
                moveTo(x = 13.7193f, y = 6.0f)
                lineTo(x = 13.2183f, y = 4.0f)
                horizontalLineTo(x = 10.7723f)
                lineTo(x = 10.2513f, y = 6.0f)
                horizontalLineTo(x = 13.7193f)
                close()
                // Outer silhouette. It has a top edge at y 2, slanted shoulders down to about y
                // 5.7, straight sides, and rounded bottom corners ending at y 22.
                moveTo(x = 14.7813f, y = 2.0f)
                horizontalLineTo(x = 18.5413f)
                lineTo(x = 21.0003f, y = 5.766f)
                verticalLineTo(y = 6.0f)
                verticalLineTo(y = 8.0f)
                verticalLineTo(y = 19.0f)
                curveTo(x1 = 21.0003f, y1 = 20.654f, x2 = 19.6543f, y2 = 22.0f, x3 = 18.0003f, y3 = 22.0f)
                horizontalLineTo(x = 6.0003f)
                curveTo(x1 = 4.3453f, y1 = 22.0f, x2 = 3.0003f, y2 = 20.654f, x3 = 3.0003f, y3 = 19.0f)
                verticalLineTo(y = 8.0f)
                verticalLineTo(y = 6.0f)
                verticalLineTo(y = 5.697f)
                lineTo(x = 5.4653f, y = 2.0f)
                horizontalLineTo(x = 9.2273f)
                horizontalLineTo(x = 14.7813f)
                close()
                // The X is traced as one closed outline around both diagonal bars, which cross at
                // (12, 14). Each of the four bar ends is rounded with two cubic curves.
                moveTo(x = 13.4141f, y = 11.1719f)
                curveTo(x1 = 13.8051f, y1 = 10.7809f, x2 = 14.4371f, y2 = 10.7809f, x3 = 14.8281f, y3 = 11.1719f)
                curveTo(x1 = 15.2191f, y1 = 11.5629f, x2 = 15.2191f, y2 = 12.1949f, x3 = 14.8281f, y3 = 12.5859f)
                // The inner notches sit 1.414 units from the crossing along the x or y axis. For
                // bars at 45 degrees, that puts each bar edge 1 unit from its centre line, so each
                // bar is 2 units wide.
                lineTo(x = 13.4141f, y = 13.9999f)
                lineTo(x = 14.8281f, y = 15.4139f)
                curveTo(x1 = 15.2191f, y1 = 15.8049f, x2 = 15.2191f, y2 = 16.4379f, x3 = 14.8281f, y3 = 16.8279f)
                curveTo(x1 = 14.6331f, y1 = 17.0239f, x2 = 14.3771f, y2 = 17.1209f, x3 = 14.1211f, y3 = 17.1209f)
                curveTo(x1 = 13.8651f, y1 = 17.1209f, x2 = 13.6091f, y2 = 17.0239f, x3 = 13.4141f, y3 = 16.8279f)
                lineTo(x = 12.0001f, y = 15.4139f)
                lineTo(x = 10.5861f, y = 16.8279f)
                curveTo(x1 = 10.3911f, y1 = 17.0239f, x2 = 10.1351f, y2 = 17.1209f, x3 = 9.8791f, y3 = 17.1209f)
                curveTo(x1 = 9.6231f, y1 = 17.1209f, x2 = 9.3671f, y2 = 17.0239f, x3 = 9.1721f, y3 = 16.8279f)
                curveTo(x1 = 8.7811f, y1 = 16.4379f, x2 = 8.7811f, y2 = 15.8049f, x3 = 9.1721f, y3 = 15.4139f)
                lineTo(x = 10.5861f, y = 13.9999f)
                lineTo(x = 9.1721f, y = 12.5859f)
                curveTo(x1 = 8.7811f, y1 = 12.1949f, x2 = 8.7811f, y2 = 11.5629f, x3 = 9.1721f, y3 = 11.1719f)
                curveTo(x1 = 9.5621f, y1 = 10.7809f, x2 = 10.1951f, y2 = 10.7809f, x3 = 10.5861f, y3 = 11.1719f)
                lineTo(x = 12.0001f, y = 12.5859f)
                lineTo(x = 13.4141f, y = 11.1719f)
                close()
            }
        }.build().also { _boxNo = it }
    }

private var _boxNo: ImageVector? = null
