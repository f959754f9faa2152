/*
 * Defines the MeestExpress logo as a cached ImageVector of two solid paths, with preview lambdas
 * and a preview. The getter returns the file-private field when it is set, and otherwise builds,
 * stores and returns the vector. No theme is read, so both themes get the same colours.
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

internal val meestExpressLogoPreview: @Composable () -> Unit =
    { LogoIconPreviewContainer(PromIcons.Logo.MeestExpress) }

internal val meestExpressPreviewContainer: @Composable () -> Unit =
    { PreviewContainer(meestExpressLogoPreview) }

val PromIcons.Logo.MeestExpress: ImageVector
    get(){
        if (_meestExpress != null) return _meestExpress!!

        _meestExpress = ImageVector.Builder(
            name = "MeestExpress",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // A pentagon running from x = 5.5874 to its point at (11.452,11.9752), 5.4788 units
            // tall between y = 9.2605 and 14.7393.
            path(
                fill = SolidColor(Color(0xFF0C51AA)),
                strokeLineWidth = 1.0f,
                strokeLineMiter = 1.0f
            ) {
                moveTo(5.5874f, 14.7393f)
                horizontalLineTo(9.93804f)
                lineTo(11.452f, 11.9752f)
                lineTo(9.95766f, 9.2605f)
                horizontalLineTo(5.5874f)
                verticalLineTo(14.7393f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFE5082F)),
                strokeLineWidth = 1.0f,
                strokeLineMiter = 1.0f
            ) {
                // A chevron spanning the full 20-unit height from y = 2 to 22. Both arms are 5.48
                // units wide horizontally (8.39844 to 13.8783), and its inner vertex at x =
                // 13.8894 leaves about 2.44 units between it and the pentagon's point.
                moveTo(8.39844f, 2.0f)
                lineTo(13.8894f, 11.9752f)
                lineTo(8.39844f, 22.0f)
                horizontalLineTo(13.8783f)
                lineTo(19.3706f, 11.9752f)
                lineTo(13.8783f, 2.0f)
                horizontalLineTo(8.39844f)
                close()
            }
        }.build()

        return _meestExpress!!
    }
private var _meestExpress: ImageVector? = null

@ThemedPreviews
@Composable
private fun IconPreview() {
    PreviewContainer {
        // Image applies no tint, so both fills keep their built colours at the 100 dp preview
        // size.
        PromTheme {
            Image(
                modifier = Modifier.size(100.dp),
                imageVector = PromIcons.Logo.MeestExpress,
                contentDescription = null
            )
        }
    }
}
