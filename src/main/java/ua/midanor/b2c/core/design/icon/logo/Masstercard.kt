/*
 * Defines the Masstercard logo as a cached ImageVector of three solid paths, with preview lambdas
 * and a preview. The getter returns the file-private field once it is set; on the first read it
 * builds and stores the vector. The paths use the builder's default non-zero fill and no stroke.
 * They paint in order: a central rectangle, then a left and a right shape drawn over it.
 */
package ua.midanor.b2c.core.design.icon.logo

import androidx.compose.runtime.Composable
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.LogoIconPreviewContainer
import ua.midanor.b2c.core.design.preview.PreviewContainer
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.theme.PromTheme

internal val masstercardLogoPreview: @Composable () -> Unit =
    { LogoIconPreviewContainer(PromIcons.Logo.Masstercard) }

internal val masstercardPreviewContainer: @Composable () -> Unit =
    { PreviewContainer(masstercardLogoPreview) }

public val PromIcons.Logo.Masstercard: ImageVector
    get() {
        if (_masstercard != null) { return _masstercard!! }
        _masstercard = ImageVector.Builder(
            name = "Masstercard",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The rectangle is 5.2631 wide (9.1548 to 14.4179) and 10 tall (7.0044 to 17.0044). It
            // is drawn first, so the later shapes cover all of it except the middle lens they
            // leave open.
            path(fill = SolidColor(Color(0xFFFF5F00))) {
                moveTo(14.4179f, 17.0044f)
                horizontalLineTo(9.1548f)
                verticalLineTo(7.0044f)
                horizontalLineTo(14.4179f)
                verticalLineTo(17.0044f)
                close()
            }
            // Outer arc centred near (8.0,12.24) with a half-height of 6.2379; its inner side is a
            // concave curve bulging left to x = 9.4167, so it stops short of the middle.
            path(fill = SolidColor(Color(0xFFEB001B))) {
                moveTo(9.4167f, 12.2379f)
                curveTo(9.4167f, 10.2482f, 10.3129f, 8.4758f, 11.7085f, 7.3337f)
                curveTo(10.6879f, 6.4984f, 9.3999f, 5.9999f, 8.0001f, 5.9999f)
                curveTo(4.6863f, 5.9999f, 2.0f, 8.7927f, 2.0f, 12.2379f)
                curveTo(2.0f, 15.6831f, 4.6863f, 18.4758f, 8.0001f, 18.4758f)
                curveTo(9.3999f, 18.4758f, 10.6879f, 17.9773f, 11.7085f, 17.1421f)
                curveTo(10.3129f, 15.9999f, 9.4167f, 14.2276f, 9.4167f, 12.2379f)
                close()
            }
            // Mirror of the left shape about x = 11.8529: its outer arc reaches x = 21.7058,
            // 6.0001 past its centre at 15.7057, and its inner curve bulges right to x = 14.2891.
            path(fill = SolidColor(Color(0xFFF79E1B))) {
                moveTo(21.7058f, 12.2379f)
                curveTo(21.7058f, 15.6831f, 19.0195f, 18.4758f, 15.7057f, 18.4758f)
                curveTo(14.3059f, 18.4758f, 13.0179f, 17.9773f, 11.9969f, 17.1421f)
                curveTo(13.3929f, 15.9999f, 14.2891f, 14.2276f, 14.2891f, 12.2379f)
                curveTo(14.2891f, 10.2482f, 13.3929f, 8.4758f, 11.9969f, 7.3337f)
                curveTo(13.0179f, 6.4984f, 14.3059f, 5.9999f, 15.7057f, 5.9999f)
                curveTo(19.0195f, 5.9999f, 21.7058f, 8.7927f, 21.7058f, 12.2379f)
                close()
            }
        }.build()
        return _masstercard!!
    }

private var _masstercard: ImageVector? = null

@ThemedPreviews
@Composable
private fun IconPreview() {
    // Image applies no tint, so the three fills show as built; size(100.dp) scales the 24 dp
    // vector by about 4.17.
    PreviewContainer {
        PromTheme {
            Image(
                modifier = Modifier.size(100.dp),
                imageVector = PromIcons.Logo.Masstercard,
                contentDescription = null
            )
        }
    }
}
