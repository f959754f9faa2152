/*
 * Defines the vertical three-dot icon as a Compose ImageVector extension property on
 * PromIcons.Default. The vector is built lazily: the first read runs the builder, stores the
 * result in the private file-level cache, and later reads return that stored instance. The preview
 * composable only reads the property, so previewing it builds the vector in the same way.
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

val PromIcons.Default.MoreVertical: ImageVector
    get() {
        // Once the cache holds a vector the builder is skipped, so the path commands below are not
        // replayed on later reads.
        if (_moreVertical != null) {
            return _moreVertical!!
        }
        // The viewport equals the 24dp default size, so one path unit maps to one dp when drawn at
        // default size.
        _moreVertical = ImageVector.Builder(
            name = "MoreVertical",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF01011B)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Three circles of radius 2 are centred at x 12 and y 6, 12 and 18, each drawn as
                // four cubic quarter arcs. The control offset 1.1046 is 2 × 0.5523, the usual
                // factor for approximating a quarter circle with a cubic curve.
                moveTo(14f, 6f)
                curveTo(14f, 7.1046f, 13.1046f, 8f, 12f, 8f)
                curveTo(10.8954f, 8f, 10f, 7.1046f, 10f, 6f)
                curveTo(10f, 4.8954f, 10.8954f, 4f, 12f, 4f)
                curveTo(13.1046f, 4f, 14f, 4.8954f, 14f, 6f)
                close()
                moveTo(14f, 12f)
                curveTo(14f, 13.1046f, 13.1046f, 14f, 12f, 14f)
                curveTo(10.8954f, 14f, 10f, 13.1046f, 10f, 12f)
                curveTo(10f, 10.8954f, 10.8954f, 10f, 12f, 10f)
                curveTo(13.1046f, 10f, 14f, 10.8954f, 14f, 12f)
                close()
                moveTo(12f, 20f)
                curveTo(13.1046f, 20f, 14f, 19.1046f, 14f, 18f)
                curveTo(14f, 16.8954f, 13.1046f, 16f, 12f, 16f)
                curveTo(10.8954f, 16f, 10f, 16.8954f, 10f, 18f)
                curveTo(10f, 19.1046f, 10.8954f, 20f, 12f, 20f)
                close()
            }
        }.build()

        // The !! is needed because Kotlin does not smart-cast a mutable top-level property, even
        // right after assigning it.
        return _moreVertical!!
    }

private var _moreVertical: ImageVector? = null

@ThemedPreviews
@Composable
private fun IconPreview() {
    DefaultIconPreviewContainer(PromIcons.Default.MoreVertical)
}
