/*
 * Builds this 24 by 24 icon on first read of the extension property, stores it in a file-private
 * variable and returns that instance afterwards. One NonZero-filled path draws a rounded
 * triangular outline by cutting an inner triangle from an outer one, then fills a dot and a bar
 * inside the cut by tracing them in the outer sense.
 */
package ua.midanor.b2c.core.design.icon.default_

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.DefaultIconPreviewContainer

public val PromIcons.Default.Warning: ImageVector
    get() {
        if (_warning != null) {
            return _warning!!
        }
        _warning = ImageVector.Builder(
            name = "Warning",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF01011B)),
                strokeLineWidth = 0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Dot near (12, 17.19) with radius about 1.11 (13.112 - 12.0002), turning from the
                // top towards the left like the outer triangle, so inside the hole its winding is
                // nonzero again and it fills.
                moveTo(12.0002f, 16.0598f)
                curveTo(11.707f, 16.0651f, 11.4273f, 16.1839f, 11.22f, 16.3913f)
                curveTo(11.0126f, 16.5986f, 10.8938f, 16.8784f, 10.8885f, 17.1715f)
                curveTo(10.8885f, 17.8129f, 11.4013f, 18.3257f, 12.0002f, 18.3257f)
                curveTo(12.5992f, 18.3257f, 13.112f, 17.8129f, 13.112f, 17.2139f)
                curveTo(13.112f, 16.5726f, 12.5992f, 16.0598f, 12.0002f, 16.0598f)
                close()
                // Outer triangle, apex at (12, 2) and base at y 22, with straight lineTo sides
                // joined by curved corners.
                moveTo(22.4268f, 20.0336f)
                curveTo(23.1105f, 18.8371f, 23.1105f, 17.3835f, 22.4268f, 16.1446f)
                lineTo(15.3764f, 3.9664f)
                curveTo(14.6927f, 2.7275f, 13.4101f, 2f, 12.0002f, 2f)
                curveTo(10.5904f, 2f, 9.3502f, 2.7261f, 8.6241f, 3.9664f)
                lineTo(1.5736f, 16.1446f)
                curveTo(0.8899f, 17.3835f, 0.8899f, 18.8371f, 1.616f, 20.076f)
                curveTo(1.9493f, 20.665f, 2.4343f, 21.1541f, 3.0206f, 21.4922f)
                curveTo(3.6069f, 21.8303f, 4.273f, 22.0052f, 4.9498f, 21.9986f)
                horizontalLineTo(19.0083f)
                curveTo(19.7009f, 22.0014f, 20.3819f, 21.8209f, 20.9823f, 21.4756f)
                curveTo(21.5827f, 21.1303f, 22.081f, 20.6323f, 22.4268f, 20.0322f)
                // Steps from y 20.0322, where the last curve ends, back to the start height
                // 20.0336.
                verticalLineTo(20.0336f)
                close()
                // Inner triangle, apex at y 3.7517 and base at y 20.2469, with its bottom edge
                // traced leftwards, opposite to the outer, so it cuts a hole and leaves an outline
                // about 1.75 thick at apex and base.
                moveTo(20.8885f, 19.1789f)
                curveTo(20.6918f, 19.5021f, 20.4159f, 19.7698f, 20.0869f, 19.9567f)
                curveTo(19.7579f, 20.1436f, 19.3866f, 20.2434f, 19.0083f, 20.2469f)
                horizontalLineTo(4.9498f)
                curveTo(4.18f, 20.2469f, 3.4962f, 19.8626f, 3.112f, 19.1789f)
                curveTo(2.7278f, 18.4952f, 2.7278f, 17.7254f, 3.112f, 17.0416f)
                lineTo(10.1624f, 4.8196f)
                curveTo(10.5467f, 4.1359f, 11.2304f, 3.7517f, 12.0002f, 3.7517f)
                curveTo(12.7701f, 3.7517f, 13.4538f, 4.1797f, 13.8381f, 4.8196f)
                lineTo(20.8885f, 17.0416f)
                curveTo(21.0773f, 17.3661f, 21.1767f, 17.7349f, 21.1767f, 18.1103f)
                curveTo(21.1767f, 18.4857f, 21.0773f, 18.8544f, 20.8885f, 19.1789f)
                close()
                // Bar from about y 8.15 to 15.29 and x 10.85 to 13.11, run down its left side and
                // up its right in the outer triangle's sense, so it fills inside the hole.
                moveTo(11.7008f, 8.1548f)
                curveTo(11.188f, 8.3257f, 10.8461f, 8.7961f, 10.8461f, 9.3937f)
                curveTo(10.8885f, 9.7355f, 10.8885f, 10.1198f, 10.9323f, 10.4616f)
                curveTo(11.0184f, 11.829f, 11.1032f, 13.1541f, 11.1456f, 14.4791f)
                curveTo(11.188f, 14.9495f, 11.5298f, 15.2913f, 12.0002f, 15.2913f)
                curveTo(12.4706f, 15.2913f, 12.8125f, 14.9495f, 12.8549f, 14.4791f)
                verticalLineTo(13.6668f)
                curveTo(12.8973f, 12.7698f, 12.9834f, 11.9152f, 13.0258f, 11.0605f)
                curveTo(13.0682f, 10.4616f, 13.112f, 9.9064f, 13.112f, 9.3513f)
                curveTo(13.112f, 9.1379f, 13.112f, 8.967f, 13.0258f, 8.7961f)
                curveTo(12.8125f, 8.2833f, 12.2559f, 8.0262f, 11.7008f, 8.1548f)
                close()
            }
        }.build()
        return _warning!!
    }

// Built once on first access, then reused.
private var _warning: ImageVector? = null

/**
 * Private top-level, so the IconPreview name repeated in each icon file stays local; it reads the
 * cached property.
 */
@ThemedPreviews
@Composable
private fun IconPreview() {
    DefaultIconPreviewContainer(icon = PromIcons.Default.Warning)
}
