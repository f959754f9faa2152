/*
 * Builds a 24-unit vector of a hollow shield outline with nothing inside and exposes it as an
 * extension property on PromIcons.Default. The getter creates the ImageVector lazily, caches it in
 * the file-private _shieldEmpty and returns that instance on later reads.
 */
package ua.midanor.b2c.core.design.icon.default_

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.DefaultIconPreviewContainer

public val PromIcons.Default.ShieldEmpty: ImageVector
    get() {
        // A cache hit returns early, so the Builder below runs only while _shieldEmpty is null.
        if (_shieldEmpty != null) {
            return _shieldEmpty!!
        }
        _shieldEmpty = Builder(name = "ShieldEmpty", defaultWidth = 24.dp, defaultHeight =
                24.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The Default constants are Compose's standard cap, join and fill type (Butt, Miter,
            // NonZero). With the stroke null, only the fill paints.
            path(fill = SolidColor(Color(0xFF01011B)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = DefaultFillType) {
                // These are the same two outlines as in Shield, rounded to three decimals and
                // without the check mark. The inner contour winds opposite to the outer one, so
                // NonZero leaves its interior empty.
                moveTo(18.956f, 13.697f)
                verticalLineTo(5.598f)
                lineTo(12.3f, 3.696f)
                lineTo(5.644f, 5.598f)
                verticalLineTo(13.698f)
                curveTo(5.644f, 17.718f, 10.865f, 19.794f, 12.295f, 20.287f)
                curveTo(13.723f, 19.788f, 18.956f, 17.683f, 18.956f, 13.697f)
                close()
                moveTo(12.3f, 1.2f)
                lineTo(21.357f, 3.787f)
                verticalLineTo(13.697f)
                curveTo(21.357f, 20.06f, 12.979f, 22.602f, 12.619f, 22.709f)
                lineTo(12.305f, 22.8f)
                lineTo(11.989f, 22.711f)
                curveTo(11.632f, 22.608f, 3.244f, 20.136f, 3.244f, 13.697f)
                verticalLineTo(3.787f)
                lineTo(12.3f, 1.2f)
                close()
            }
        }
        .build()
        return _shieldEmpty!!
    }

/**
 * Backing cache that stays null until the first read.
 */
private var _shieldEmpty: ImageVector? = null

@Composable
@ThemedPreviews
private fun IconPreview() {
    DefaultIconPreviewContainer(PromIcons.Default.ShieldEmpty)
}
