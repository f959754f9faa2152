/*
 * Lazily builds the archive icon for PromIcons.Default and caches it in a file-private variable,
 * so the ImageVector is built on the first read and the same instance is returned afterwards. The
 * drawing is one even-odd path of four closed subpaths: an outer box-with-lid outline, two
 * cut-outs, and a downward arrow inside the lower cut-out.
 */
package ua.midanor.b2c.core.design.icon.default_

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.DefaultIconPreviewContainer

public val PromIcons.Default.Archive: ImageVector
    get() {
        // After the first read the cache is set, so this branch returns it and the build below is
        // skipped.
        if (_archive != null) {
            return _archive!!
        }
        // The 24 by 24 viewport and 24 dp default size map one path unit to one dp at default
        // size.
        _archive = Builder(
            name = "Archive", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF01011B)),
                pathFillType = PathFillType.EvenOdd
            ) {
                // Outer outline, starting at (5, 3): a lid spanning x 2 to 22 and y 3 to 10 with
                // rounded top corners, then a narrower body from x 4 to 20 down to y 21 with
                // rounded bottom corners.
                moveTo(5.0f, 3.0f)
                horizontalLineTo(19.0f)
                curveTo(19.7956f, 3.0f, 20.5587f, 3.3161f, 21.1213f, 3.8787f)
                curveTo(21.6839f, 4.4413f, 22.0f, 5.2043f, 22.0f, 6.0f)
                verticalLineTo(9.0f)
                curveTo(22.0f, 9.2652f, 21.8946f, 9.5196f, 21.7071f, 9.7071f)
                curveTo(21.5196f, 9.8946f, 21.2652f, 10.0f, 21.0f, 10.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(18.0f)
                curveTo(20.0f, 18.7956f, 19.6839f, 19.5587f, 19.1213f, 20.1213f)
                curveTo(18.5587f, 20.6839f, 17.7956f, 21.0f, 17.0f, 21.0f)
                horizontalLineTo(7.0f)
                curveTo(6.2043f, 21.0f, 5.4413f, 20.6839f, 4.8787f, 20.1213f)
                curveTo(4.3161f, 19.5587f, 4.0f, 18.7956f, 4.0f, 18.0f)
                verticalLineTo(10.0f)
                horizontalLineTo(3.0f)
                curveTo(2.7348f, 10.0f, 2.4804f, 9.8946f, 2.2929f, 9.7071f)
                curveTo(2.1054f, 9.5196f, 2.0f, 9.2652f, 2.0f, 9.0f)
                verticalLineTo(6.0f)
                curveTo(2.0f, 5.2043f, 2.3161f, 4.4413f, 2.8787f, 3.8787f)
                curveTo(3.4413f, 3.3161f, 4.2043f, 3.0f, 5.0f, 3.0f)
                close()
                // The box hole spans x 6 to 18 and y 10 to 19, leaving 2-unit walls and a 2-unit
                // bottom.
                moveTo(17.7071f, 18.7071f)
                curveTo(17.8946f, 18.5196f, 18.0f, 18.2652f, 18.0f, 18.0f)
                verticalLineTo(10.0f)
                horizontalLineTo(6.0f)
                verticalLineTo(18.0f)
                curveTo(6.0f, 18.2652f, 6.1054f, 18.5196f, 6.2929f, 18.7071f)
                curveTo(6.4804f, 18.8946f, 6.7348f, 19.0f, 7.0f, 19.0f)
                horizontalLineTo(17.0f)
                curveTo(17.2652f, 19.0f, 17.5196f, 18.8946f, 17.7071f, 18.7071f)
                close()
                // The lid hole spans x 4 to 20 and y 5 to 8. This leaves a 2-unit border on the
                // lid and a filled band from y 8 to 10 between the lid and the box hole.
                moveTo(4.0f, 8.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(6.0f)
                curveTo(20.0f, 5.7348f, 19.8946f, 5.4804f, 19.7071f, 5.2929f)
                curveTo(19.5196f, 5.1054f, 19.2652f, 5.0f, 19.0f, 5.0f)
                horizontalLineTo(5.0f)
                curveTo(4.7348f, 5.0f, 4.4804f, 5.1054f, 4.2929f, 5.2929f)
                curveTo(4.1054f, 5.4804f, 4.0f, 5.7348f, 4.0f, 6.0f)
                verticalLineTo(8.0f)
                close()
                // A downward arrow centred on x 12, with its stem between x 11 and 13 and its tip
                // at (12, 18). It lies wholly inside the box hole, so even-odd filling paints it
                // back in.
                moveTo(13.2906f, 14.3799f)
                lineTo(13.0006f, 14.6632f)
                lineTo(13.0005f, 11.9769f)
                curveTo(13.0005f, 11.7178f, 12.8952f, 11.4693f, 12.7077f, 11.2861f)
                curveTo(12.5201f, 11.1029f, 12.2658f, 11.0f, 12.0005f, 11.0f)
                curveTo(11.7353f, 11.0f, 11.481f, 11.1029f, 11.2934f, 11.2861f)
                curveTo(11.1059f, 11.4693f, 11.0005f, 11.7178f, 11.0005f, 11.9769f)
                lineTo(11.0006f, 14.6632f)
                lineTo(10.7106f, 14.3799f)
                curveTo(10.618f, 14.2889f, 10.5079f, 14.2165f, 10.3867f, 14.1669f)
                curveTo(10.2655f, 14.1174f, 10.1355f, 14.0917f, 10.0041f, 14.0912f)
                curveTo(9.8727f, 14.0908f, 9.7425f, 14.1156f, 9.6209f, 14.1643f)
                curveTo(9.4993f, 14.213f, 9.3888f, 14.2846f, 9.2956f, 14.3751f)
                curveTo(9.2023f, 14.4655f, 9.1282f, 14.573f, 9.0775f, 14.6914f)
                curveTo(9.0268f, 14.8098f, 9.0005f, 14.9368f, 9.0f, 15.0652f)
                curveTo(8.9995f, 15.1935f, 9.025f, 15.3207f, 9.0748f, 15.4395f)
                curveTo(9.1247f, 15.5582f, 9.198f, 15.6662f, 9.2906f, 15.7573f)
                lineTo(11.2906f, 17.711f)
                curveTo(11.3835f, 17.8026f, 11.4941f, 17.8753f, 11.616f, 17.9249f)
                curveTo(11.7378f, 17.9745f, 11.8685f, 18.0f, 12.0006f, 18.0f)
                curveTo(12.1326f, 18.0f, 12.2633f, 17.9745f, 12.3851f, 17.9249f)
                curveTo(12.507f, 17.8753f, 12.6176f, 17.8026f, 12.7106f, 17.711f)
                lineTo(14.7106f, 15.7573f)
                curveTo(14.8968f, 15.5743f, 15.0013f, 15.3267f, 15.0013f, 15.0686f)
                curveTo(15.0013f, 14.8106f, 14.8968f, 14.563f, 14.7106f, 14.3799f)
                curveTo(14.6176f, 14.2884f, 14.507f, 14.2157f, 14.3851f, 14.1661f)
                curveTo(14.2633f, 14.1165f, 14.1326f, 14.091f, 14.0006f, 14.091f)
                curveTo(13.8685f, 14.091f, 13.7378f, 14.1165f, 13.616f, 14.1661f)
                curveTo(13.4941f, 14.2157f, 13.3835f, 14.2884f, 13.2906f, 14.3799f)
                close()
            }
        }.build()
        // The assignment above has just stored the built vector, so the cache is non-null here.
        return _archive!!
    }

/**
 * Null until Archive is first read, and written only by its getter.
 */
private var _archive: ImageVector? = null

@ThemedPreviews
@Composable
private fun IconPreview() {
    // This goes through the same caching getter as any other caller.
    DefaultIconPreviewContainer(PromIcons.Default.Archive)
}
