/*
 * Builds a 24 by 24 vector logo on first access and keeps it in a file-private nullable field, so
 * every later read returns that same ImageVector. The getter checks the field, and if it is empty
 * it builds one red path of four closed subpaths and stores the result before returning it. A
 * themed preview draws the icon at 100 dp.
 */
package ua.midanor.b2c.core.design.icon.logo

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.PreviewContainer

/**
 * Extension property on PromIcons.Logo whose getter is the only code in this file that assigns
 * _novaPoshta.
 */
public val PromIcons.Logo.NovaPoshta: ImageVector
    get() {
        if (_novaPoshta != null) {
            return _novaPoshta!!
        }
        // Viewport of 24 units on a 24 dp default size means one path unit maps to one dp when
        // drawn at default size.
        _novaPoshta = ImageVector.Builder(
            name = "NovaPoshta",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color(0xFFDA292B)),
                pathFillType = PathFillType.EvenOdd
            ) {
                // First subpath is the right-hand shape, spanning y 7.5325 to 16.4608 at x
                // 18.2285, with a curve rounding its tip near x 22.
                moveTo(21.5055f, 10.8081f)
                lineTo(18.2285f, 7.5325f)
                verticalLineTo(16.4608f)
                lineTo(21.5055f, 13.1918f)
                curveTo(22.1649f, 12.5327f, 22.1649f, 11.4672f, 21.5055f, 10.8081f)
                close()
                // Top, left and bottom subpaths follow, each closed before the next moveTo starts
                // a new one.
                moveTo(10.2383f, 5.7716f)
                verticalLineTo(9.9211f)
                horizontalLineTo(13.7665f)
                verticalLineTo(5.7716f)
                horizontalLineTo(16.4651f)
                lineTo(13.1881f, 2.4943f)
                curveTo(12.5288f, 1.8352f, 11.4629f, 1.8352f, 10.8035f, 2.4943f)
                lineTo(7.5282f, 5.7716f)
                horizontalLineTo(10.2383f)
                close()
                moveTo(5.7715f, 16.4608f)
                verticalLineTo(7.5325f)
                lineTo(2.4945f, 10.8081f)
                curveTo(1.8352f, 11.4672f, 1.8352f, 12.5327f, 2.4945f, 13.1918f)
                lineTo(5.7715f, 16.4608f)
                close()
                moveTo(13.7666f, 18.2283f)
                verticalLineTo(14.0771f)
                horizontalLineTo(10.2384f)
                verticalLineTo(18.2283f)
                horizontalLineTo(7.5398f)
                lineTo(10.8168f, 21.5056f)
                curveTo(11.4761f, 22.1647f, 12.542f, 22.1647f, 13.2014f, 21.5056f)
                lineTo(16.4784f, 18.2283f)
                horizontalLineTo(13.7666f)
                close()
            }
        }.build()
        // The non-null assertion holds because the field was assigned just above.
        return _novaPoshta!!
    }

/**
 * Stays null until NovaPoshta is first read, then holds the built vector.
 */
private var _novaPoshta: ImageVector? = null

@ThemedPreviews
@Composable
private fun IconPreview() {
    PreviewContainer {
        // A null contentDescription leaves the image without an accessibility label.
        Image(
            modifier = Modifier.size(100.dp),
            imageVector = PromIcons.Logo.NovaPoshta,
            contentDescription = null
        )
    }
}
