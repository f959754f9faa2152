/*
 * Builds this 24 by 24 icon once, on first read of the extension property, and caches it in a
 * file-private variable that later reads return. A single NonZero-filled path draws a rounded
 * outer body and cuts three holes by tracing them in the opposite turning sense.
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

public val PromIcons.Default.Wallet: ImageVector
    get() {
        if (_wallet != null) {
            return _wallet!!
        }
        _wallet = ImageVector.Builder(
            name = "Wallet",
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
                // Tab 17 to 20 across and 13 to 15 down, with a round left end of radius 1; it
                // sits in the pocket the next subpath leaves solid, so it shows as a hole there.
                moveTo(20f, 13f)
                verticalLineTo(15f)
                horizontalLineTo(18f)
                curveTo(17.448f, 15f, 17f, 14.551f, 17f, 14f)
                curveTo(17f, 13.449f, 17.448f, 13f, 18f, 13f)
                horizontalLineTo(20f)
                close()
                // Inner face from x 4 to 20 and y 9 to 19, cut as a hole; its right edge detours
                // around x 15 between y 11 and 17, keeping that pocket filled.
                moveTo(19f, 19f)
                horizontalLineTo(5f)
                curveTo(4.448f, 19f, 4f, 18.551f, 4f, 18f)
                verticalLineTo(8.813f)
                curveTo(4.314f, 8.924f, 4.647f, 8.997f, 5f, 8.997f)
                verticalLineTo(9f)
                horizontalLineTo(19f)
                curveTo(19.552f, 9f, 20f, 9.449f, 20f, 10f)
                verticalLineTo(11f)
                horizontalLineTo(18f)
                curveTo(16.346f, 11f, 15f, 12.346f, 15f, 14f)
                curveTo(15f, 15.654f, 16.346f, 17f, 18f, 17f)
                horizontalLineTo(20f)
                verticalLineTo(18f)
                curveTo(20f, 18.551f, 19.552f, 19f, 19f, 19f)
                close()
                // Top strip hole, y 5 to 7, leaving a 2 unit solid band above the face at y 9.
                moveTo(5f, 5f)
                horizontalLineTo(17f)
                curveTo(17.552f, 5f, 18f, 5.449f, 18f, 6f)
                verticalLineTo(7f)
                horizontalLineTo(5f)
                verticalLineTo(6.997f)
                curveTo(4.449f, 6.997f, 4.001f, 6.549f, 4f, 5.998f)
                curveTo(4.001f, 5.448f, 4.449f, 5f, 5f, 5f)
                close()
                // Outer body, x 2 to 22 and y 3 to 21; its right edge steps in to x 20 above y
                // 7.184 and widens to 22 from y 10 down.
                moveTo(20f, 7.184f)
                verticalLineTo(6f)
                curveTo(20f, 4.346f, 18.654f, 3f, 17f, 3f)
                horizontalLineTo(5f)
                curveTo(3.347f, 3f, 2.002f, 4.344f, 2f, 5.997f)
                verticalLineTo(18f)
                curveTo(2f, 19.654f, 3.346f, 21f, 5f, 21f)
                horizontalLineTo(19f)
                curveTo(20.654f, 21f, 22f, 19.654f, 22f, 18f)
                verticalLineTo(10f)
                curveTo(22f, 8.698f, 21.161f, 7.599f, 20f, 7.184f)
                close()
            }
        }.build()
        return _wallet!!
    }

// Built once on first access, then reused.
private var _wallet: ImageVector? = null

/**
 * Preview that reads Wallet through the same cached getter.
 */
@ThemedPreviews
@Composable
private fun IconPreview() {
    DefaultIconPreviewContainer(icon = PromIcons.Default.Wallet)
}
