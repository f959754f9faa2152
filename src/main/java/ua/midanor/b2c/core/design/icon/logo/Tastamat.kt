/*
 * Builds the Tastamat logo as a 24×24 vector on the first read of the extension property and
 * stores it in a file-private variable, so every later read returns that same ImageVector. The
 * image is one path with a single solid fill, made of four closed subpaths: three rounded squares
 * and a slanted four-sided panel between them. A themed preview renders it at 50 dp.
 */
package ua.midanor.b2c.core.design.icon.logo

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.PreviewContainer

/**
 * ua.midanor.b2c.core.design.icon.PromIcons.Logo.Tastamat
 */
public val PromIcons.Logo.Tastamat: ImageVector
    get() {
        // The builder below runs only while the backing field is still null, so the path data is
        // turned into an ImageVector only on the first read.
        if (_Tastamat != null) return _Tastamat!!
        // The viewport matches the default size, so one path unit equals 1 dp at default size; at
        // the preview's 50 dp each unit scales by 50/24, about 2.08.
        _Tastamat = ImageVector.Builder(
            name = "Tastamat",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // All four subpaths share this one fill. Each subpath starts with moveTo and ends with
            // close().
            path(fill = SolidColor(Color(0xFFF05A28))) {
                // Left square, x 2.0 to 8.3158 and y 7.105 to 13.4208 (side 6.3158). Each corner
                // is a curveTo with a radius of about 0.437.
                moveTo(7.879f, 13.4208f)
                horizontalLineTo(2.4368f)
                curveTo(2.1947f, 13.4208f, 2.0f, 13.225f, 2.0f, 12.984f)
                verticalLineTo(7.5419f)
                curveTo(2.0f, 7.2998f, 2.1958f, 7.105f, 2.4368f, 7.105f)
                horizontalLineTo(7.879f)
                curveTo(8.121f, 7.105f, 8.3158f, 7.3008f, 8.3158f, 7.5419f)
                verticalLineTo(12.984f)
                curveTo(8.3158f, 13.225f, 8.12f, 13.4208f, 7.879f, 13.4208f)
                close()
                // A tilted panel between x 9.3684 and 14.6326. Its top edge rises from y 6.6482 to
                // 5.0271 and its bottom edge from 12.3408 to 10.7198, so the panel slopes upward
                // to the right.
                moveTo(14.3621f, 10.7198f)
                lineTo(9.9379f, 12.3408f)
                curveTo(9.6642f, 12.4419f, 9.3684f, 12.2482f, 9.3684f, 11.9661f)
                verticalLineTo(7.0229f)
                curveTo(9.3684f, 6.8566f, 9.4758f, 6.7071f, 9.6379f, 6.6482f)
                lineTo(14.0632f, 5.0271f)
                curveTo(14.3379f, 4.9261f, 14.6326f, 5.1198f, 14.6326f, 5.4019f)
                verticalLineTo(10.345f)
                curveTo(14.6326f, 10.5113f, 14.5242f, 10.6608f, 14.3621f, 10.7198f)
                close()
                // Lower square, x 8.3158 to 14.6316 and y 13.4208 to 19.7366. Its top-left corner
                // sits at the left square's bottom-right point (8.3158, 13.4208).
                moveTo(14.1947f, 19.7366f)
                horizontalLineTo(8.7526f)
                curveTo(8.5105f, 19.7366f, 8.3158f, 19.5408f, 8.3158f, 19.2998f)
                verticalLineTo(13.8577f)
                curveTo(8.3158f, 13.6156f, 8.5116f, 13.4208f, 8.7537f, 13.4208f)
                horizontalLineTo(14.1947f)
                curveTo(14.4368f, 13.4208f, 14.6316f, 13.6166f, 14.6316f, 13.8577f)
                verticalLineTo(19.2998f)
                curveTo(14.6316f, 19.5408f, 14.4358f, 19.7366f, 14.1947f, 19.7366f)
                close()
                // Right square, the mirror of the left one: x 15.6842 to 22.0 over the same y
                // range.
                moveTo(21.5632f, 13.4208f)
                horizontalLineTo(16.1211f)
                curveTo(15.8789f, 13.4208f, 15.6842f, 13.225f, 15.6842f, 12.984f)
                verticalLineTo(7.5419f)
                curveTo(15.6842f, 7.2998f, 15.88f, 7.105f, 16.1211f, 7.105f)
                horizontalLineTo(21.5632f)
                curveTo(21.8053f, 7.105f, 22.0f, 7.3008f, 22.0f, 7.5419f)
                verticalLineTo(12.984f)
                curveTo(22.0f, 13.225f, 21.8042f, 13.4208f, 21.5632f, 13.4208f)
                close()
            }
        }.build()

        // The field was assigned just above, so the non-null assertion holds.
        return _Tastamat!!
    }

/**
 * Stays null until the getter first runs. Because it is private, only that getter writes it.
 */
private var _Tastamat: ImageVector? = null

/**
 * This preview is private, so only preview tooling renders it, at 50 dp.
 */
@ThemedPreviews
@Composable
private fun IconPreview() = PreviewContainer(
    content = {
        Icon(
            modifier = Modifier.size(50.dp),
            imageVector = PromIcons.Logo.Tastamat,
            contentDescription = "image description"
        )
    })
