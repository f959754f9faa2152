/*
 * Builds a 24 by 24 icon of a solid disc with a check mark cut out of it. It caches the
 * ImageVector in a private field, so every later read of the property returns the same instance.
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

private var _checkStepsFilled: ImageVector? = null

val PromIcons.Default.CheckStepsFilled: ImageVector
    get() {
        if (_checkStepsFilled != null) return _checkStepsFilled!!

        _checkStepsFilled = ImageVector.Builder(
            name = "Check-steps-filled",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // The disc and the check are two subpaths of one path. EvenOdd fill makes the check,
            // which lies wholly inside the disc, count as a hole instead of being painted twice.
            path(
                fill = SolidColor(Color(0xFF01011B)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(12.0f, 24.0f)
                // Four cubic curves approximate a radius-12 circle. Each control point sits 6.6274
                // from its endpoint, which is 12 × 0.5523, the usual quarter-circle factor.
                curveTo(18.6274f, 24.0f, 24.0f, 18.6274f, 24.0f, 12.0f)
                curveTo(24.0f, 5.3726f, 18.6274f, 0.0f, 12.0f, 0.0f)
                curveTo(5.3726f, 0.0f, 0.0f, 5.3726f, 0.0f, 12.0f)
                curveTo(0.0f, 18.6274f, 5.3726f, 24.0f, 12.0f, 24.0f)
                close()
                // Same check outline as CheckSteps, traced in the opposite direction. Under
                // EvenOdd the direction does not change which area is filled.
                moveTo(7.2929f, 11.8209f)
                curveTo(7.6834f, 11.4303f, 8.3166f, 11.4303f, 8.7071f, 11.8209f)
                lineTo(10.6447f, 13.7584f)
                lineTo(16.0604f, 8.2959f)
                curveTo(16.4493f, 7.9037f, 17.0824f, 7.901f, 17.4746f, 8.2899f)
                curveTo(17.8668f, 8.6787f, 17.8695f, 9.3119f, 17.4807f, 9.7041f)
                lineTo(10.6508f, 16.593f)
                lineTo(7.2929f, 13.2351f)
                curveTo(6.9024f, 12.8446f, 6.9024f, 12.2114f, 7.2929f, 11.8209f)
                close()
            }
        }.build()

        return _checkStepsFilled!!
    }

@ThemedPreviews
@Composable
private fun IconPreview() {
    DefaultIconPreviewContainer(PromIcons.Default.CheckStepsFilled)
}
