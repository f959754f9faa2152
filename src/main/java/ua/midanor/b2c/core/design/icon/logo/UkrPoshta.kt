/*
 * Builds the UkrPoshta logo as a 24×24 vector on the first read and keeps it in a file-private
 * variable for every later read. The image is two groups. The visible content is a single even-odd
 * path with one solid fill, placed inside the second group. A themed preview renders it at 50 dp.
 */
package ua.midanor.b2c.core.design.icon.logo

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.PreviewContainer

/**
 * ua.midanor.b2c.core.design.icon.PromIcons.Logo.UkrPoshta
 */
public val PromIcons.Logo.UkrPoshta: ImageVector
    get() {
        // The builder below runs only while the backing field is still null, so the path data is
        // turned into an ImageVector only on the first read.
        if (_UkrPoshta != null) return _UkrPoshta!!
        // The viewport matches the default size, so path units map one-to-one to dp at 24 dp.
        _UkrPoshta = ImageVector.Builder(
            name = "UkrPoshta",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            group {
            }
            group {
                // The outline spans about x 4.0 to 18.8 and y 2.0 to 22.0. Even-odd filling
                // decides which enclosed areas are painted.
                path(fill = SolidColor(Color(0xFFFABC26)), pathFillType = PathFillType.EvenOdd) {
                    // The path starts at (18.1, 13.5) and curves around a small loop through (8.7,
                    // 7.6) and (15.9, 9.2). It then sweeps around the outer arc via (18.8, 8.4)
                    // and (12.8, 2.0) and down to (6.3, 13.5). Straight lines then lead to the
                    // bottom tip near (12.3, 22.0).
                    moveTo(18.1f, 13.5f)
                    lineTo(11.5f, 12.0f)
                    curveTo(9.5f, 11.6f, 8.3f, 9.6f, 8.7f, 7.6f)
                    curveTo(9.1f, 5.6f, 11.1f, 4.4f, 13.1f, 4.8f)
                    curveTo(15.1f, 5.2f, 16.3f, 7.2f, 15.9f, 9.2f)
                    curveTo(15.7f, 10.2f, 15.1f, 11.0f, 14.3f, 11.5f)
                    verticalLineTo(11.6f)
                    curveTo(14.3f, 11.6f, 14.3f, 11.7f, 14.4f, 11.7f)
                    lineTo(17.3f, 12.4f)
                    curveTo(17.4f, 12.4f, 17.4f, 12.4f, 17.5f, 12.3f)
                    curveTo(18.3f, 11.2f, 18.8f, 9.9f, 18.8f, 8.4f)
                    curveTo(18.8f, 5.0f, 16.1f, 2.2f, 12.8f, 2.0f)
                    horizontalLineTo(12.5f)
                    curveTo(11.0f, 2.0f, 9.5f, 2.4f, 8.2f, 3.3f)
                    curveTo(4.8f, 5.6f, 4.0f, 10.2f, 6.3f, 13.5f)
                    lineTo(12.2f, 21.9f)
                    lineTo(12.3f, 22.0f)
                    curveTo(12.3f, 22.0f, 12.4f, 22.0f, 12.4f, 21.9f)
                    lineTo(18.2f, 13.7f)
                    verticalLineTo(13.6f)
                    curveTo(18.2f, 13.6f, 18.2f, 13.5f, 18.1f, 13.5f)
                    close()
                }
            }
        }.build()

        // The field was assigned just above, so the non-null assertion holds.
        return _UkrPoshta!!
    }

/**
 * Stays null until the getter first runs. Because it is private, only that getter writes it.
 */
private var _UkrPoshta: ImageVector? = null

/**
 * This preview is private, so only preview tooling renders it, at 50 dp.
 */
@ThemedPreviews
@Composable
private fun IconPreview() = PreviewContainer(
    content = {
        Icon(
            modifier = Modifier.size(50.dp),
            imageVector = PromIcons.Logo.UkrPoshta,
            contentDescription = "image description"
        )
    })
