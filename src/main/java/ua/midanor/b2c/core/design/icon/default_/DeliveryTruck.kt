/*
 * Defines a second 24×24 icon property on PromIcons.Default with the same lazy pattern: the getter
 * returns a file-private cached ImageVector, or builds it once with ImageVector.Builder and stores
 * it. Unlike Delivery, the single path uses EvenOdd fill, so each contour lying inside the outer
 * outline becomes a hole whichever way it winds. The shape is one outer outline with a rectangular
 * cutout and two small circles inside it, plus a separate rounded bar outside it. The outlines are
 * 2 units thick. The preview at the end reads the property and so shares the cache.
 */
package ua.midanor.b2c.core.design.icon.default_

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
import ua.midanor.b2c.core.design.preview.DefaultIconPreviewContainer

val PromIcons.Default.DeliveryTruck: ImageVector
    get() {
        // Only the first read reaches the Builder; after that the stored instance is returned.
        if (_deliveryTruck != null) {
            return _deliveryTruck!!
        }
        // The vector name differs in form from the property name. A 24-unit viewport at 24dp gives
        // one unit per dp at the default size.
        _deliveryTruck = ImageVector.Builder(
            name = "Delivery-truck",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Under EvenOdd, a point is filled when a ray from it crosses an odd number of
            // contours. The cutout and both small circles lie inside the outer outline, so they
            // cross it twice and stay empty. The bar spanning x 2 to 10, y 8 to 10 lies outside it
            // and is filled.
            path(
                fill = SolidColor(Color(0xFF01011B)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Outer outline, traced from the rounded end of the top bar at (5, 4). It runs
                // right along y 6, down x 12, along y 16, out to a stub at x 2, and along the
                // bottom at y 18. It then goes up x 22, over the slanted corner, and back along y
                // 6 and y 4.
                moveTo(5.0f, 4.0f)
                curveTo(4.4477f, 4.0f, 4.0f, 4.4477f, 4.0f, 5.0f)
                curveTo(4.0f, 5.5523f, 4.4477f, 6.0f, 5.0f, 6.0f)
                horizontalLineTo(12.0f)
                verticalLineTo(7.0f)
                verticalLineTo(16.0f)
                horizontalLineTo(9.8284f)
                // Arc of radius 3 about (7, 17), passing over the left circle. The line y 16 meets
                // that circle at x = 7 ± √(9 − 1) ≈ 7 ± 2.8284, which gives the endpoints 9.8284
                // and 4.1716.
                curveTo(9.6807f, 15.5821f, 9.4407f, 15.1981f, 9.1213f, 14.8787f)
                curveTo(8.5587f, 14.3161f, 7.7957f, 14.0f, 7.0f, 14.0f)
                curveTo(6.4067f, 14.0f, 5.8266f, 14.1759f, 5.3333f, 14.5056f)
                curveTo(4.8399f, 14.8352f, 4.4554f, 15.3038f, 4.2284f, 15.8519f)
                curveTo(4.2081f, 15.9009f, 4.1892f, 15.9502f, 4.1716f, 16.0f)
                horizontalLineTo(4.0f)
                verticalLineTo(13.0f)
                curveTo(4.0f, 12.4477f, 3.5523f, 12.0f, 3.0f, 12.0f)
                curveTo(2.4477f, 12.0f, 2.0f, 12.4477f, 2.0f, 13.0f)
                verticalLineTo(16.0f)
                curveTo(2.0f, 16.5304f, 2.2107f, 17.0391f, 2.5858f, 17.4142f)
                curveTo(2.9609f, 17.7893f, 3.4696f, 18.0f, 4.0f, 18.0f)
                horizontalLineTo(4.1716f)
                // Matching arc below the same centre; it reaches y 20 (17 + 3) at its lowest
                // point.
                curveTo(4.3201f, 18.4201f, 4.561f, 18.8037f, 4.8787f, 19.1213f)
                curveTo(5.2982f, 19.5409f, 5.8328f, 19.8266f, 6.4147f, 19.9424f)
                curveTo(6.9967f, 20.0581f, 7.5999f, 19.9987f, 8.1481f, 19.7716f)
                curveTo(8.6962f, 19.5446f, 9.1648f, 19.1601f, 9.4944f, 18.6667f)
                curveTo(9.6338f, 18.4581f, 9.7457f, 18.234f, 9.8284f, 18.0f)
                horizontalLineTo(13.0f)
                horizontalLineTo(14.1716f)
                // The same radius-3 arc as the left one, but centred on (17, 17): 17 ± 2.8284
                // gives the endpoints 14.1716 and 19.8284.
                curveTo(14.3201f, 18.4201f, 14.561f, 18.8037f, 14.8787f, 19.1213f)
                curveTo(15.2982f, 19.5409f, 15.8328f, 19.8266f, 16.4147f, 19.9424f)
                curveTo(16.9967f, 20.0581f, 17.5999f, 19.9987f, 18.1481f, 19.7716f)
                curveTo(18.6962f, 19.5446f, 19.1648f, 19.1601f, 19.4944f, 18.6667f)
                curveTo(19.6338f, 18.4581f, 19.7457f, 18.234f, 19.8284f, 18.0f)
                horizontalLineTo(20.0f)
                curveTo(20.5304f, 18.0f, 21.0391f, 17.7893f, 21.4142f, 17.4142f)
                curveTo(21.7893f, 17.0391f, 22.0f, 16.5304f, 22.0f, 16.0f)
                // The right side rounds into a short run to (19.81, 9.67), then slopes up to about
                // (19.2, 7.47) and curves over to (17.23, 6).
                verticalLineTo(11.8221f)
                curveTo(22.0093f, 11.3711f, 21.8659f, 10.9301f, 21.5928f, 10.5707f)
                curveTo(21.3165f, 10.2073f, 20.9243f, 9.9493f, 20.4813f, 9.8396f)
                lineTo(20.4796f, 9.8391f)
                lineTo(19.8119f, 9.6722f)
                lineTo(19.2152f, 7.4686f)
                lineTo(19.2153f, 7.4686f)
                lineTo(19.2131f, 7.4607f)
                curveTo(19.0921f, 7.0281f, 18.829f, 6.6488f, 18.4662f, 6.3839f)
                curveTo(18.1092f, 6.1234f, 17.6761f, 5.9885f, 17.2347f, 6.0f)
                lineTo(14.0f, 6.0f)
                curveTo(14.0f, 5.4696f, 13.7893f, 4.9609f, 13.4142f, 4.5858f)
                curveTo(13.0391f, 4.2107f, 12.5304f, 4.0f, 12.0f, 4.0f)
                horizontalLineTo(5.0f)
                close()
                // Cutout whose edges sit 2 units inside the outer outline: x 20 against 22, y 8
                // against 6, and x 14 against 12. Its bottom edge arcs up to (17, 14) on the
                // radius-3 circle about (17, 17), so the filled ring left around the right circle
                // is 2 wide.
                moveTo(19.8284f, 16.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(11.81f)
                curveTo(20.0f, 11.8003f, 20.0001f, 11.7906f, 20.0004f, 11.7809f)
                lineTo(19.9975f, 11.7801f)
                lineTo(18.7575f, 11.4701f)
                curveTo(18.4059f, 11.3823f, 18.1295f, 11.1111f, 18.0348f, 10.7613f)
                lineTo(17.2869f, 7.9993f)
                curveTo(17.2746f, 7.9998f, 17.2623f, 8.0f, 17.25f, 8.0f)
                horizontalLineTo(14.0f)
                verticalLineTo(16.0f)
                horizontalLineTo(14.1716f)
                curveTo(14.1892f, 15.9502f, 14.2081f, 15.9009f, 14.2284f, 15.8519f)
                curveTo(14.4554f, 15.3038f, 14.8399f, 14.8352f, 15.3333f, 14.5056f)
                curveTo(15.8266f, 14.1759f, 16.4067f, 14.0f, 17.0f, 14.0f)
                curveTo(17.7957f, 14.0f, 18.5587f, 14.3161f, 19.1213f, 14.8787f)
                curveTo(19.4407f, 15.1981f, 19.6807f, 15.5821f, 19.8284f, 16.0f)
                close()
                // Capsule from x 2 to 10 and y 8 to 10, with ends of radius 1; it touches no other
                // contour, so it is filled on its own.
                moveTo(3.0f, 8.0f)
                curveTo(2.4477f, 8.0f, 2.0f, 8.4477f, 2.0f, 9.0f)
                curveTo(2.0f, 9.5523f, 2.4477f, 10.0f, 3.0f, 10.0f)
                horizontalLineTo(9.0f)
                curveTo(9.5523f, 10.0f, 10.0f, 9.5523f, 10.0f, 9.0f)
                curveTo(10.0f, 8.4477f, 9.5523f, 8.0f, 9.0f, 8.0f)
                horizontalLineTo(3.0f)
                close()
                // Circle of radius 1 about (7, 17), drawn in eight cubic segments starting at its
                // upper left. It sits inside the outer outline, so EvenOdd leaves it empty,
                // surrounded by a filled ring that reaches out to radius 3.
                moveTo(6.4444f, 16.1685f)
                curveTo(6.6089f, 16.0586f, 6.8022f, 16.0f, 7.0f, 16.0f)
                curveTo(7.2652f, 16.0f, 7.5196f, 16.1054f, 7.7071f, 16.2929f)
                curveTo(7.8946f, 16.4804f, 8.0f, 16.7348f, 8.0f, 17.0f)
                curveTo(8.0f, 17.1978f, 7.9413f, 17.3911f, 7.8315f, 17.5556f)
                curveTo(7.7216f, 17.72f, 7.5654f, 17.8482f, 7.3827f, 17.9239f)
                curveTo(7.2f, 17.9996f, 6.9989f, 18.0194f, 6.8049f, 17.9808f)
                curveTo(6.6109f, 17.9422f, 6.4328f, 17.847f, 6.2929f, 17.7071f)
                curveTo(6.153f, 17.5673f, 6.0578f, 17.3891f, 6.0192f, 17.1951f)
                curveTo(5.9806f, 17.0011f, 6.0004f, 16.8f, 6.0761f, 16.6173f)
                curveTo(6.1518f, 16.4346f, 6.28f, 16.2784f, 6.4444f, 16.1685f)
                close()
                // The same radius-1 circle shifted right by 10, to centre (17, 17).
                moveTo(16.4444f, 16.1685f)
                curveTo(16.6089f, 16.0586f, 16.8022f, 16.0f, 17.0f, 16.0f)
                curveTo(17.2652f, 16.0f, 17.5196f, 16.1054f, 17.7071f, 16.2929f)
                curveTo(17.8946f, 16.4804f, 18.0f, 16.7348f, 18.0f, 17.0f)
                curveTo(18.0f, 17.1978f, 17.9414f, 17.3911f, 17.8315f, 17.5556f)
                curveTo(17.7216f, 17.72f, 17.5654f, 17.8482f, 17.3827f, 17.9239f)
                curveTo(17.2f, 17.9996f, 16.9989f, 18.0194f, 16.8049f, 17.9808f)
                curveTo(16.6109f, 17.9422f, 16.4327f, 17.847f, 16.2929f, 17.7071f)
                curveTo(16.153f, 17.5673f, 16.0578f, 17.3891f, 16.0192f, 17.1951f)
                curveTo(15.9806f, 17.0011f, 16.0004f, 16.8f, 16.0761f, 16.6173f)
                curveTo(16.1518f, 16.4346f, 16.28f, 16.2784f, 16.4444f, 16.1685f)
                close()
            }
        }.build()
        // Assigned just above, so the !! cannot fail here.
        return _deliveryTruck!!
    }

/**
 * Cache shared by every read of the property; it stays null until the first read.
 */
private var _deliveryTruck: ImageVector? = null

@ThemedPreviews
@Composable
private fun IconPreview() {
    // Reading the property here builds the icon if nothing else has done so yet.
    DefaultIconPreviewContainer(PromIcons.Default.DeliveryTruck)
}
