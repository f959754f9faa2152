/*
 * Defines the Liqpay logo as a cached ImageVector with gradient fills, plus preview lambdas and a
 * preview. The getter returns the file-private field when it is set; otherwise it builds one group
 * of eight even-odd paths, stores the result and returns it. The paths form two sets of four with
 * the same layout, the second shifted about 10.5 units right: a lower bar, two translucent shading
 * paths, then an upper bar. Paths are painted in declaration order, so each later path covers
 * earlier ones where they overlap. No theme is read, so both themes get the same vector.
 */
package ua.midanor.b2c.core.design.icon.logo

import androidx.compose.runtime.Composable
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.LogoIconPreviewContainer
import ua.midanor.b2c.core.design.preview.PreviewContainer
import androidx.compose.material3.Icon
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.annotation.ThemedPreviews

internal val liqpayLogoPreview: @Composable () -> Unit =
    { LogoIconPreviewContainer(PromIcons.Logo.Liqpay) }

internal val liqpayPreviewContainer: @Composable () -> Unit =
    { PreviewContainer(liqpayLogoPreview) }

public val PromIcons.Logo.Liqpay: ImageVector
    get() {
        // Built once, then served from the cache.
        if (_liqpay != null) return _liqpay!!
        // A 24 dp default over a 24-unit viewport gives one dp per unit; a few coordinates, such
        // as x = -0.1222 in the first bar, fall just past the left edge of 0..24.
        _liqpay = ImageVector.Builder(name = "Liqpay", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The group is created with no rotation, scale or translation; it only holds the eight
            // paths in one node, in draw order.
            group {
                // The gradient's start and end are in viewport units and run from (3.72,25.96) to
                // (15.28,20.35), mostly below the visible area, so only part of the ramp falls on
                // the bar; past the 0.7072 stop the second colour holds to the end of the axis.
                path(fill = Brush.linearGradient(0.0f to Color(0xFF1FADC3), 0.7072f to Color(0xFF36B98F),
                        start = Offset(3.71526f,25.9557f), end = Offset(15.2754f,20.3508f)), stroke =
                        null, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter
                        = 4.0f, pathFillType = EvenOdd) {
                    moveTo(1.1135f, 22.9844f)
                    lineTo(0.7931f, 22.7098f)
                    curveTo(0.0151f, 22.0462f, -0.1222f, 20.8333f, 0.5872f, 20.0553f)
                    lineTo(8.9171f, 10.5356f)
                    curveTo(9.5807f, 9.7575f, 10.7936f, 9.6202f, 11.5716f, 10.3296f)
                    lineTo(11.892f, 10.6042f)
                    curveTo(12.67f, 11.2679f, 12.8074f, 12.4807f, 12.098f, 13.2588f)
                    lineTo(3.7683f, 22.7784f)
                    curveTo(3.1047f, 23.5565f, 1.9373f, 23.648f, 1.1135f, 22.9844f)
                    close()
                }
                // Both stops share RGB and differ only in alpha, 0x02 against 0xFF. This ramp
                // therefore goes from almost transparent to opaque along an axis about 2.2 units
                // long, and fillAlpha 0.4 scales the whole result down further.
                path(fill = Brush.linearGradient(0.0f to Color(0x02123F06), 1.0f to Color(0xFF123F06),
                        start = Offset(7.7746f,16.9535f), end = Offset(9.93543f,16.6388f)), fillAlpha = 0.4f,
                        stroke = null, strokeAlpha = 0.4f, strokeLineWidth = 0.0f, strokeLineCap = Butt,
                        strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
                    moveTo(7.7955f, 12.1833f)
                    lineTo(7.6353f, 12.0002f)
                    lineTo(6.3539f, 13.4648f)
                    lineTo(6.4912f, 13.625f)
                    curveTo(8.688f, 15.8218f, 7.7498f, 18.0416f, 7.2463f, 18.8196f)
                    lineTo(7.4294f, 18.6137f)
                    curveTo(7.7269f, 18.2704f, 8.1846f, 17.7441f, 8.6651f, 17.172f)
                    curveTo(9.1685f, 16.3024f, 9.8782f, 14.2428f, 7.7955f, 12.1833f)
                    close()
                }
                // Inside 0.4185 of the 5.57953 radius, about 2.335 units from (5.95,16.23), the
                // first, nearly transparent stop holds; beyond that it ramps to the opaque stop at
                // the full radius, again scaled by fillAlpha 0.4.
                path(fill = Brush.radialGradient(0.4185f to Color(0x02123F06), 1.0f to Color(0xFF123F06),
                        center = Offset(5.95171f,16.2334f), radius = 5.57953f), fillAlpha = 0.4f, stroke = null,
                        strokeAlpha = 0.4f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                        strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
                    moveTo(10.5419f, 15.0437f)
                    lineTo(10.8851f, 14.6546f)
                    curveTo(10.908f, 14.6089f, 10.9538f, 14.5631f, 10.9767f, 14.5173f)
                    curveTo(10.6105f, 14.9292f, 10.2215f, 15.364f, 9.8553f, 15.7988f)
                    curveTo(10.13f, 15.5013f, 10.3588f, 15.2496f, 10.5419f, 15.0437f)
                    close()
                }
                // Drawn after both shading paths, so this upper bar covers whatever part of them
                // it overlaps. Its edge from (7.8187,12.1832) to (8.6654,17.1948) retraces, in
                // reverse, the curve that closes the linear shading path, so the shading ends
                // where this bar begins.
                path(fill = Brush.linearGradient(0.0f to Color(0xFF9FDB57), 1.0f to Color(0xFF71CA5E),
                        start = Offset(-4.19079f,13.2598f), end = Offset(9.82884f,18.1046f)), stroke =
                        null, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter
                        = 4.0f, pathFillType = EvenOdd) {
                    moveTo(12.1437f, 10.8331f)
                    lineTo(3.814f, 1.3134f)
                    curveTo(3.1504f, 0.5354f, 1.9376f, 0.3981f, 1.1595f, 1.1075f)
                    lineTo(0.8392f, 1.3821f)
                    curveTo(0.0611f, 2.0457f, -0.0762f, 3.2585f, 0.6332f, 4.0366f)
                    lineTo(7.6585f, 12.0002f)
                    lineTo(7.8187f, 12.1832f)
                    curveTo(9.9011f, 14.2657f, 9.1917f, 16.3252f, 8.6654f, 17.1948f)
                    curveTo(9.0773f, 16.7142f, 9.4892f, 16.2337f, 9.8782f, 15.7989f)
                    curveTo(10.2444f, 15.3641f, 10.6334f, 14.9293f, 10.9995f, 14.5174f)
                    curveTo(11.3657f, 14.1055f, 11.7089f, 13.7165f, 11.9378f, 13.4647f)
                    curveTo(12.7387f, 12.6867f, 12.8531f, 11.6112f, 12.1437f, 10.8331f)
                    close()
                }
                // Same bar shape as the first path moved right: its start point (11.6858,22.9844)
                // sits 10.5723 units right of (1.1135,22.9844), while the gradient axis moves by a
                // slightly different 10.5622.
                path(fill = Brush.linearGradient(0.0f to Color(0xFF1FADC3), 0.7072f to Color(0xFF36B98F),
                        start = Offset(14.2775f,25.9615f), end = Offset(25.8377f,20.3566f)), stroke =
                        null, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter
                        = 4.0f, pathFillType = EvenOdd) {
                    moveTo(11.6858f, 22.9844f)
                    lineTo(11.3654f, 22.7098f)
                    curveTo(10.5874f, 22.0462f, 10.45f, 20.8333f, 11.1594f, 20.0553f)
                    lineTo(19.4894f, 10.5356f)
                    curveTo(20.153f, 9.7575f, 21.3659f, 9.6202f, 22.1439f, 10.3296f)
                    lineTo(22.4643f, 10.6042f)
                    curveTo(23.2423f, 11.2679f, 23.3796f, 12.4807f, 22.6702f, 13.2588f)
                    lineTo(14.3406f, 22.7784f)
                    curveTo(13.6766f, 23.5565f, 12.5096f, 23.648f, 11.6858f, 22.9844f)
                    close()
                }
                path(fill = Brush.linearGradient(0.0f to Color(0x02123F06), 1.0f to Color(0xFF123F06),
                        start = Offset(18.4384f,16.862f), end = Offset(20.5993f,16.5473f)), fillAlpha = 0.4f,
                        stroke = null, strokeAlpha = 0.4f, strokeLineWidth = 0.0f, strokeLineCap = Butt,
                        strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
                    moveTo(18.4596f, 12.0918f)
                    lineTo(18.2994f, 11.9087f)
                    lineTo(17.018f, 13.3733f)
                    lineTo(17.1553f, 13.5335f)
                    curveTo(19.3521f, 15.7303f, 18.4139f, 17.95f, 17.9104f, 18.7281f)
                    lineTo(18.0935f, 18.5221f)
                    curveTo(18.391f, 18.1789f, 18.8487f, 17.6526f, 19.3292f, 17.0804f)
                    curveTo(19.8327f, 16.2109f, 20.542f, 14.1513f, 18.4596f, 12.0918f)
                    close()
                }
                // Its centre (16.51,16.23) sits 10.5589 units right of the first radial centre,
                // with the same radius and stops.
                path(fill = Brush.radialGradient(0.4185f to Color(0x02123F06), 1.0f to Color(0xFF123F06),
                        center = Offset(16.5106f,16.2334f), radius = 5.57953f), fillAlpha = 0.4f, stroke = null,
                        strokeAlpha = 0.4f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                        strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
                    moveTo(21.0913f, 15.0437f)
                    lineTo(21.4345f, 14.6546f)
                    curveTo(21.4574f, 14.6089f, 21.5032f, 14.5631f, 21.5261f, 14.5173f)
                    curveTo(21.1599f, 14.9292f, 20.7709f, 15.364f, 20.4047f, 15.7988f)
                    curveTo(20.6794f, 15.5013f, 20.9311f, 15.2496f, 21.0913f, 15.0437f)
                    close()
                }
                // Matches the first upper bar, with its start x at 22.6931 against 12.1437, an
                // offset of 10.5494; the offsets between matching paths vary slightly from pair to
                // pair.
                path(fill = Brush.linearGradient(0.0f to Color(0xFF9FDB57), 1.0f to Color(0xFF71CA5E),
                        start = Offset(6.3653f,13.264f), end = Offset(20.3849f,18.1088f)), stroke = null,
                        strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter
                        = 4.0f, pathFillType = EvenOdd) {
                    moveTo(22.6931f, 10.8331f)
                    lineTo(14.3632f, 1.3134f)
                    curveTo(13.6995f, 0.5354f, 12.4867f, 0.3981f, 11.7086f, 1.1075f)
                    lineTo(11.3883f, 1.3821f)
                    curveTo(10.6102f, 2.0457f, 10.4729f, 3.2585f, 11.1823f, 4.0366f)
                    lineTo(18.2076f, 12.0002f)
                    lineTo(18.3678f, 12.1832f)
                    curveTo(20.4502f, 14.2657f, 19.7408f, 16.3252f, 19.2145f, 17.1948f)
                    curveTo(19.6264f, 16.7142f, 20.0383f, 16.2337f, 20.4273f, 15.7989f)
                    curveTo(20.7935f, 15.3641f, 21.1825f, 14.9293f, 21.5486f, 14.5174f)
                    curveTo(21.9148f, 14.1055f, 22.2583f, 13.7165f, 22.4872f, 13.4647f)
                    curveTo(23.2881f, 12.6867f, 23.4025f, 11.6112f, 22.6931f, 10.8331f)
                    close()
                }
            }
        }
        .build()
        // Read after build() stored the vector, so this returns the same instance that later calls
        // get from the early exit.
        return _liqpay!!
    }

private var _liqpay: ImageVector? = null

@ThemedPreviews
@Composable
private fun IconPreview() {
    // The non-null contentDescription is exposed to accessibility services, unlike the null used
    // in the other logo previews.
    PreviewContainer {
        Icon(
            imageVector = PromIcons.Logo.Liqpay,
            contentDescription = "liqpay",
        )
    }
}
