/*
 * Builds a 24 by 24 photo-named vector icon the first time PromIcons.Default.Photo is read, caches
 * it in a file-private field, and returns that instance on every later read. The vector has two
 * filled paths drawn in order: a rounded outer frame with a cut-out interior, and a ring centred
 * near (12.24, 12.82). Both paths use one color, no stroke and NonZero filling. The holes come
 * from subpaths traced in opposite directions. A private preview composable renders the icon
 * through the getter.
 */
package ua.midanor.b2c.core.design.icon.default_

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.DefaultIconPreviewContainer

public val PromIcons.Default.Photo: ImageVector
    get() {
        if (_photo != null) {
            // The field is a mutable top-level var, so no smart cast applies after the null check
            // and !! is required.
            return _photo!!
        }
        // The viewport and default size are both 24, so the frame's left edge at x = 1.2 sits
        // 1.2dp from the icon's left side at default size.
        _photo = ImageVector.Builder(
            name = "Photo",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The first path's stroke settings have no effect, because stroke is null and its
            // width is 0.
            path(
                fill = SolidColor(Color(0xFF01011B)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // The outer frame runs left along the top edge, down the left side, right along
                // the bottom and up the right side, with curves rounding each corner by about 2.16
                // units (3.36 - 1.2).
                moveTo(20.64f, 4.464f)
                horizontalLineTo(17.04f)
                lineTo(15.936f, 2.304f)
                horizontalLineTo(8.064f)
                lineTo(7.056f, 4.464f)
                horizontalLineTo(3.36f)
                curveTo(2.7871f, 4.464f, 2.2377f, 4.6915f, 1.8327f, 5.0966f)
                curveTo(1.4276f, 5.5017f, 1.2f, 6.0511f, 1.2f, 6.624f)
                verticalLineTo(19.536f)
                curveTo(1.2f, 20.1088f, 1.4276f, 20.6582f, 1.8327f, 21.0633f)
                curveTo(2.2377f, 21.4684f, 2.7871f, 21.696f, 3.36f, 21.696f)
                horizontalLineTo(20.64f)
                curveTo(21.2129f, 21.696f, 21.7623f, 21.4684f, 22.1674f, 21.0633f)
                curveTo(22.5724f, 20.6582f, 22.8f, 20.1088f, 22.8f, 19.536f)
                verticalLineTo(6.624f)
                curveTo(22.8f, 6.0511f, 22.5724f, 5.5017f, 22.1674f, 5.0966f)
                curveTo(21.7623f, 4.6915f, 21.2129f, 4.464f, 20.64f, 4.464f)
                close()
                // The inner outline runs the opposite way (left along the bottom, up, right,
                // down), so under NonZero its area cancels the outer one and stays empty, leaving
                // a frame about 2.16 units thick.
                moveTo(20.64f, 19.536f)
                horizontalLineTo(3.36f)
                verticalLineTo(6.624f)
                horizontalLineTo(8.448f)
                lineTo(9.456f, 4.464f)
                horizontalLineTo(14.592f)
                lineTo(15.696f, 6.624f)
                horizontalLineTo(20.64f)
                verticalLineTo(19.536f)
                close()
            }
            // The second path is drawn after the frame and is filled separately.
            path(
                fill = SolidColor(Color(0xFF01011B)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // The outer circle of the ring starts at its top and has radius 4.32: 17.1361 -
                // 12.8161 on the vertical axis, and 16.56 - 12.24 on the horizontal axis.
                moveTo(12.24f, 8.4961f)
                curveTo(11.0942f, 8.4961f, 9.9954f, 8.9512f, 9.1853f, 9.7614f)
                curveTo(8.3751f, 10.5715f, 7.92f, 11.6704f, 7.92f, 12.8161f)
                curveTo(7.92f, 13.9618f, 8.3751f, 15.0606f, 9.1853f, 15.8708f)
                curveTo(9.9954f, 16.681f, 11.0942f, 17.1361f, 12.24f, 17.1361f)
                curveTo(13.3857f, 17.1361f, 14.4845f, 16.681f, 15.2947f, 15.8708f)
                curveTo(16.1048f, 15.0606f, 16.56f, 13.9618f, 16.56f, 12.8161f)
                curveTo(16.56f, 11.6704f, 16.1048f, 10.5715f, 15.2947f, 9.7614f)
                curveTo(14.4845f, 8.9512f, 13.3857f, 8.4961f, 12.24f, 8.4961f)
                close()
                // The inner circle starts at the bottom and has radius 2.16 (14.9761 - 12.8161).
                // It is traced the opposite way to the outer circle, so NonZero leaves its inside
                // empty and only a ring 2.16 units wide is filled.
                moveTo(12.24f, 14.9761f)
                curveTo(11.8128f, 14.9761f, 11.3952f, 14.8494f, 11.04f, 14.6121f)
                curveTo(10.6847f, 14.3747f, 10.4079f, 14.0374f, 10.2444f, 13.6427f)
                curveTo(10.0809f, 13.248f, 10.0381f, 12.8137f, 10.1215f, 12.3947f)
                curveTo(10.2048f, 11.9757f, 10.4106f, 11.5908f, 10.7126f, 11.2887f)
                curveTo(11.0147f, 10.9867f, 11.3996f, 10.7809f, 11.8186f, 10.6976f)
                curveTo(12.2376f, 10.6143f, 12.6719f, 10.657f, 13.0666f, 10.8205f)
                curveTo(13.4613f, 10.984f, 13.7986f, 11.2609f, 14.036f, 11.6161f)
                curveTo(14.2733f, 11.9713f, 14.4f, 12.3889f, 14.4f, 12.8161f)
                curveTo(14.4f, 13.389f, 14.1724f, 13.9384f, 13.7673f, 14.3434f)
                curveTo(13.3623f, 14.7485f, 12.8129f, 14.9761f, 12.24f, 14.9761f)
                close()
            }
        }.build()
        // The field was assigned just above, so this !! does not throw.
        return _photo!!
    }

/**
 * Null until the first read of the getter, then it holds the built icon for every later read.
 */
private var _photo: ImageVector? = null

/**
 * Being private, this preview is file-scoped, so its name does not clash with the identically
 * named preview in other icon files of the package.
 */
@ThemedPreviews
@Composable
private fun IconPreview() {
    // The preview reads through the public getter, so it shows the cached instance that callers
    // get.
    DefaultIconPreviewContainer(PromIcons.Default.Photo)
}
