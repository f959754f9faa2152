/*
 * Builds the Sms vector icon for PromB2bIcons.Medium lazily and keeps it in a private file-level
 * field, so the path data below becomes an ImageVector on the first read and later reads return
 * that same instance. The single path uses the even-odd fill rule. It draws an outer round outline
 * with a tail at the bottom-right, an inner cut-out of the same shape, and three dots inside the
 * cut-out.
 */
package ua.midanor.core.compose.icons.promb2bicons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ua.midanor.core.compose.icons.PromB2bIcons

public val PromB2bIcons.Medium.Sms: ImageVector
    get() {
        // A non-null field means an earlier read already built the vector, and this file assigns
        // _sms only in this getter.
        if (_sms != null) {
            return _sms!!
        }
        // A 24 by 24 viewport at a 24dp default size maps one path unit to one dp when the icon is
        // drawn at its default size.
        _sms = Builder(name = "Sms", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // With EvenOdd, a point inside both the outer shape and the inner cut-out crosses two
            // edges and stays empty, which leaves a ring about 2 units thick. A point inside a dot
            // crosses three edges and is filled again.
            path(fill = SolidColor(Color(0xFF01011B)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = EvenOdd) {
                // The outer edge is made of arcs of radius 10 around (12.0141, 12). They run from
                // the top through the left side to the bottom at y 22, and the edge then goes
                // straight right to the corner near (21, 22).
                moveTo(15.8356f, 2.7612f)
                curveTo(14.624f, 2.2587f, 13.3255f, 2.0f, 12.0141f, 2.0f)
                curveTo(9.3657f, 2.0f, 6.8257f, 3.0536f, 4.953f, 4.9289f)
                curveTo(3.0803f, 6.8043f, 2.0282f, 9.3478f, 2.0282f, 12.0f)
                curveTo(2.0282f, 14.6522f, 3.0803f, 17.1957f, 4.953f, 19.0711f)
                curveTo(6.8257f, 20.9464f, 9.3657f, 22.0f, 12.0141f, 22.0f)
                horizontalLineTo(21.0015f)
                curveTo(21.1992f, 22.0083f, 21.3949f, 21.9577f, 21.5638f, 21.8544f)
                curveTo(21.7327f, 21.7511f, 21.8672f, 21.5999f, 21.9501f, 21.42f)
                curveTo(22.0266f, 21.2379f, 22.0475f, 21.0372f, 22.0102f, 20.8432f)
                curveTo(21.9728f, 20.6492f, 21.879f, 20.4706f, 21.7404f, 20.33f)
                // The tail edge rises at 45 degrees, moving 2 units left and 2 up from (21.7404,
                // 20.33), before it curves back onto the circle at its right point (22.0001, 12).
                lineTo(19.7432f, 18.33f)
                curveTo(21.2104f, 16.5485f, 22.0088f, 14.3091f, 22.0001f, 12.0f)
                curveTo(22.0001f, 9.3478f, 20.948f, 6.8043f, 19.0752f, 4.9289f)
                curveTo(18.148f, 4.0003f, 17.0471f, 3.2638f, 15.8356f, 2.7612f)
                close()
                // The inner cut-out repeats the outline at radius 8, spanning 4 to 20, with its
                // tail point at (18.5949, 20).
                moveTo(18.5949f, 20.0f)
                horizontalLineTo(12.0141f)
                curveTo(10.166f, 19.9985f, 8.3755f, 19.3554f, 6.9477f, 18.1802f)
                curveTo(5.52f, 17.005f, 4.5433f, 15.3705f, 4.184f, 13.555f)
                curveTo(3.8248f, 11.7395f, 4.1052f, 9.8555f, 4.9776f, 8.2239f)
                curveTo(5.85f, 6.5923f, 7.2603f, 5.314f, 8.9682f, 4.6069f)
                curveTo(10.6762f, 3.8998f, 12.5761f, 3.8076f, 14.3443f, 4.346f)
                curveTo(16.1126f, 4.8844f, 17.6397f, 6.02f, 18.6655f, 7.5595f)
                curveTo(19.6914f, 9.099f, 20.1524f, 10.947f, 19.9702f, 12.7888f)
                curveTo(19.788f, 14.6305f, 18.9737f, 16.352f, 17.6662f, 17.66f)
                curveTo(17.4802f, 17.8474f, 17.3758f, 18.1008f, 17.3758f, 18.365f)
                curveTo(17.3758f, 18.6292f, 17.4802f, 18.8826f, 17.6662f, 19.07f)
                lineTo(18.5949f, 20.0f)
                close()
                // Three dots of radius 1.5 sit on the line y = 12.5, centred at x 16, 12 and 8.
                moveTo(16.0001f, 14.0f)
                curveTo(16.8285f, 14.0f, 17.5001f, 13.3284f, 17.5001f, 12.5f)
                curveTo(17.5001f, 11.6716f, 16.8285f, 11.0f, 16.0001f, 11.0f)
                curveTo(15.1717f, 11.0f, 14.5001f, 11.6716f, 14.5001f, 12.5f)
                curveTo(14.5001f, 13.3284f, 15.1717f, 14.0f, 16.0001f, 14.0f)
                close()
                moveTo(13.5001f, 12.5f)
                curveTo(13.5001f, 13.3284f, 12.8285f, 14.0f, 12.0001f, 14.0f)
                curveTo(11.1717f, 14.0f, 10.5001f, 13.3284f, 10.5001f, 12.5f)
                curveTo(10.5001f, 11.6716f, 11.1717f, 11.0f, 12.0001f, 11.0f)
                curveTo(12.8285f, 11.0f, 13.5001f, 11.6716f, 13.5001f, 12.5f)
                close()
                moveTo(8.0001f, 14.0f)
                curveTo(8.8286f, 14.0f, 9.5001f, 13.3284f, 9.5001f, 12.5f)
                curveTo(9.5001f, 11.6716f, 8.8286f, 11.0f, 8.0001f, 11.0f)
                curveTo(7.1717f, 11.0f, 6.5001f, 11.6716f, 6.5001f, 12.5f)
                curveTo(6.5001f, 13.3284f, 7.1717f, 14.0f, 8.0001f, 14.0f)
                close()
            }
        }
        .build()
        return _sms!!
    }

private var _sms: ImageVector? = null
