/*
 * Builds a filled 24×24 bag outline the first time the Bag property is read and keeps it in a
 * private field, so later reads return that same ImageVector. The shape is one even-odd path made
 * of four subpaths. The preview composable at the end only renders the property.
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

/**
 * Starts null and is written only by the getter below.
 */
@Suppress("UnusedReceiverParameter", "ObjectPropertyName")
private var _bag: ImageVector? = null

/**
 * The getter never reads its receiver; PromIcons.Default only scopes the name.
 */
val PromIcons.Default.Bag: ImageVector
    get() {
        if (_bag != null) {
            return _bag!!
        }
        _bag = ImageVector.Builder(
            name = "Bag",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // EvenOdd paints a point only if it lies inside an odd number of subpaths. Point (12,
            // 10) is inside both the outer body and the middle band, a count of 2, so it stays
            // empty. Point (7, 10) sits in a dip cut from the band, a count of 1, so it is
            // painted.
            path(
                fill = SolidColor(Color(0xFF01011B)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Bottom hole, spanning y 17 to 20. The control points lie 1.103 from each corner,
                // which is 0.55 of the 2-unit radius, the usual cubic approximation of a quarter
                // circle.
                moveTo(18.0f, 20.0f)
                horizontalLineTo(6.0f)
                curveTo(4.897f, 20.0f, 4.0f, 19.103f, 4.0f, 18.0f)
                verticalLineTo(17.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(18.0f)
                curveTo(20.0f, 19.103f, 19.103f, 20.0f, 18.0f, 20.0f)
                close()
                // Middle hole, spanning y 9 to 15. Its top edge dips to y 12 at x 6–8 and x 16–18,
                // which leaves two filled tabs.
                moveTo(6.0f, 9.0f)
                verticalLineTo(11.0f)
                curveTo(6.0f, 11.553f, 6.447f, 12.0f, 7.0f, 12.0f)
                curveTo(7.553f, 12.0f, 8.0f, 11.553f, 8.0f, 11.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(16.0f)
                verticalLineTo(11.0f)
                curveTo(16.0f, 11.553f, 16.447f, 12.0f, 17.0f, 12.0f)
                curveTo(17.553f, 12.0f, 18.0f, 11.553f, 18.0f, 11.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(15.0f)
                horizontalLineTo(4.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(6.0f)
                close()
                moveTo(12.0f, 4.0f)
                curveTo(13.858f, 4.0f, 15.411f, 5.279f, 15.858f, 7.0f)
                horizontalLineTo(8.142f)
                curveTo(8.589f, 5.279f, 10.142f, 4.0f, 12.0f, 4.0f)
                close()
                // Outer body, traced last. Its arch peaks at y 2, its sides sit at x 2 and 22, and
                // its bottom corners have radius 4.
                moveTo(17.91f, 7.0f)
                curveTo(17.432f, 4.167f, 14.967f, 2.0f, 12.0f, 2.0f)
                curveTo(9.033f, 2.0f, 6.568f, 4.167f, 6.09f, 7.0f)
                horizontalLineTo(2.0f)
                verticalLineTo(18.0f)
                curveTo(2.0f, 20.206f, 3.794f, 22.0f, 6.0f, 22.0f)
                horizontalLineTo(18.0f)
                curveTo(20.206f, 22.0f, 22.0f, 20.206f, 22.0f, 18.0f)
                verticalLineTo(7.0f)
                horizontalLineTo(17.91f)
                close()
            }
        }.build()
        return _bag!!
    }

@ThemedPreviews
@Composable
private fun IconPreview() = DefaultIconPreviewContainer(PromIcons.Default.Bag)
