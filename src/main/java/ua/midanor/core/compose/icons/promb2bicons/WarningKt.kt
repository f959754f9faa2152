/*
 * Defines Warning as an extension property on PromB2bIcons.Small, returning an ImageVector with a
 * 16 by 16 viewport and a default size of 16dp. Like ViberOutlined, it is built once through
 * ImageVector.Builder on first read and cached in the private _warning for every later call. All
 * drawing is one opaque, filled path in a single colour. That path is made of four closed contours
 * under the NonZero rule.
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

/**
 * No backing field exists, so _warning is the only state. Nothing in this file resets it, so the
 * first vector built is the one every read returns.
 */
public val PromB2bIcons.Small.Warning: ImageVector
    get() {
        if (_warning != null) {
            return _warning!!
        }
        // With both the viewport and the default size at 16, one viewport unit equals one dp. At
        // density 3.0 the icon spans 48 pixels, and x = 8.0002 falls at about pixel 24.
        _warning = Builder(name = "Warning", defaultWidth = 16.0.dp, defaultHeight = 16.0.dp,
                viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            // All four contours sit in this one path, so they share colour and fill rule. Stroke
            // is null, leaving the stroke settings without effect.
            path(fill = SolidColor(Color(0xFF7D7D91)), stroke = null, strokeLineWidth = 1.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // First contour: four curves running from (8.0002, 10.7067) down to y 12.2173 and
                // back, closed at the start point.
                moveTo(8.0002f, 10.7067f)
                curveTo(7.8047f, 10.7102f, 7.6182f, 10.7894f, 7.48f, 10.9277f)
                curveTo(7.3417f, 11.0659f, 7.2625f, 11.2524f, 7.259f, 11.4479f)
                curveTo(7.259f, 11.8754f, 7.6009f, 12.2173f, 8.0002f, 12.2173f)
                curveTo(8.3995f, 12.2173f, 8.7413f, 11.8754f, 8.7413f, 11.4761f)
                curveTo(8.7413f, 11.0486f, 8.3995f, 10.7067f, 8.0002f, 10.7067f)
                close()
                // Second contour and the outermost one, spanning roughly x 0.59 to 15.41 and y
                // 1.3335 to 14.67; the other three lie within it.
                moveTo(14.9512f, 13.3559f)
                curveTo(15.407f, 12.5582f, 15.407f, 11.5892f, 14.9512f, 10.7632f)
                lineTo(10.2509f, 2.6444f)
                curveTo(9.7951f, 1.8185f, 8.94f, 1.3335f, 8.0002f, 1.3335f)
                curveTo(7.0603f, 1.3335f, 6.2334f, 1.8176f, 5.7494f, 2.6444f)
                lineTo(1.0491f, 10.7632f)
                curveTo(0.5933f, 11.5892f, 0.5933f, 12.5582f, 1.0774f, 13.3841f)
                curveTo(1.2995f, 13.7769f, 1.6228f, 14.1029f, 2.0137f, 14.3283f)
                curveTo(2.4046f, 14.5537f, 2.8487f, 14.6703f, 3.2999f, 14.6659f)
                horizontalLineTo(12.6722f)
                curveTo(13.1339f, 14.6677f, 13.5879f, 14.5475f, 13.9882f, 14.3172f)
                curveTo(14.3884f, 14.087f, 14.7207f, 13.755f, 14.9512f, 13.355f)
                // verticalLineTo keeps x at 14.9512 and moves y from 13.355 to 13.3559, which is
                // exactly where this contour began, before close.
                verticalLineTo(13.3559f)
                close()
                // Third contour, nested inside the second. Under NonZero it leaves an unfilled gap
                // only if it winds opposite to the second contour. If both wound the same way,
                // their counts would add to a non-zero total.
                moveTo(13.9257f, 12.7861f)
                curveTo(13.7945f, 13.0016f, 13.6106f, 13.18f, 13.3912f, 13.3046f)
                curveTo(13.1719f, 13.4292f, 12.9244f, 13.4958f, 12.6722f, 13.4981f)
                horizontalLineTo(3.2999f)
                curveTo(2.7866f, 13.4981f, 2.3308f, 13.2419f, 2.0747f, 12.7861f)
                curveTo(1.8185f, 12.3303f, 1.8185f, 11.8171f, 2.0747f, 11.3613f)
                lineTo(6.775f, 3.2132f)
                curveTo(7.0311f, 2.7574f, 7.4869f, 2.5013f, 8.0002f, 2.5013f)
                curveTo(8.5134f, 2.5013f, 8.9692f, 2.7866f, 9.2254f, 3.2132f)
                lineTo(13.9257f, 11.3613f)
                curveTo(14.0515f, 11.5776f, 14.1178f, 11.8234f, 14.1178f, 12.0737f)
                curveTo(14.1178f, 12.324f, 14.0515f, 12.5698f, 13.9257f, 12.7861f)
                close()
                // Last contour, between y 5.351 and 10.1944. Like the first, it lies within the
                // third contour's area, so under NonZero its winding relative to the third decides
                // whether it is painted.
                moveTo(7.8005f, 5.4367f)
                curveTo(7.4587f, 5.5506f, 7.2308f, 5.8642f, 7.2308f, 6.2626f)
                curveTo(7.259f, 6.4905f, 7.259f, 6.7467f, 7.2882f, 6.9746f)
                curveTo(7.3456f, 7.8862f, 7.4021f, 8.7695f, 7.4304f, 9.6529f)
                curveTo(7.4587f, 9.9665f, 7.6866f, 10.1944f, 8.0002f, 10.1944f)
                curveTo(8.3138f, 10.1944f, 8.5417f, 9.9665f, 8.5699f, 9.6529f)
                verticalLineTo(9.1114f)
                curveTo(8.5982f, 8.5134f, 8.6556f, 7.9436f, 8.6839f, 7.3739f)
                curveTo(8.7121f, 6.9746f, 8.7413f, 6.6045f, 8.7413f, 6.2343f)
                curveTo(8.7413f, 6.0921f, 8.7413f, 5.9782f, 8.6839f, 5.8642f)
                curveTo(8.5417f, 5.5224f, 8.1706f, 5.351f, 7.8005f, 5.4367f)
                close()
            }
        }
        .build()
        // Reached only after the build above has assigned _warning, which is what the assertion
        // relies on. Every later call returns this same vector from the fast path.
        return _warning!!
    }

// Cached vector, built on first access
private var _warning: ImageVector? = null
