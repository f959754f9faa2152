/*
 * Supplies a fixed-color 24×24 badge icon as an extension property on PromIcons.Logo: a ribbon,
 * and a disc with a star cut from it. The getter builds the vector on first read, stores it in the
 * private file-level var and returns the cached instance afterwards. It reads no theme, so both
 * themes share one fill. Everything is a single NonZero path, so whether a subpath fills or
 * punches a hole depends on its winding direction.
 */
package ua.midanor.b2c.core.design.icon.logo

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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
import ua.midanor.b2c.core.design.preview.PreviewContainer

@Suppress("ObjectPropertyName")
private var _promCertificate: ImageVector? = null

val PromIcons.Logo.PromCertificate: ImageVector
    get() {
        if (_promCertificate != null) {
            return _promCertificate!!
        }
        _promCertificate = ImageVector.Builder(
            name = "PromCertificate",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF8DC63F)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // This is the ribbon below the disc. Its sides at x 6.6207 and 18.2069 run down to
                // y 24 and meet in a V notch at (12.4138,19.5236), and its top edge curves down to
                // y 17.765.
                moveTo(18.2069f, 15.7241f)
                verticalLineTo(24.0f)
                lineTo(12.4138f, 19.5236f)
                lineTo(6.6207f, 24.0f)
                verticalLineTo(15.7241f)
                curveTo(8.1583f, 16.9937f, 10.1876f, 17.765f, 12.4138f, 17.765f)
                curveTo(14.64f, 17.765f, 16.6692f, 16.9937f, 18.2069f, 15.7241f)
                close()
                // A disc of radius 8.2759 centred at (12.4138,8.2759), traced bottom, left, top,
                // right, which is clockwise on screen.
                moveTo(12.4138f, 16.5517f)
                curveTo(7.843f, 16.5517f, 4.1379f, 12.8466f, 4.1379f, 8.2759f)
                curveTo(4.1379f, 3.7051f, 7.843f, 0.0f, 12.4138f, 0.0f)
                curveTo(16.9846f, 0.0f, 20.6897f, 3.7051f, 20.6897f, 8.2759f)
                curveTo(20.6897f, 12.8466f, 16.9846f, 16.5517f, 12.4138f, 16.5517f)
                close()
                // The five-point star is traced bottom, right, top, left, opposite to the disc.
                // Under NonZero their windings cancel inside it, so the star shows as a hole.
                moveTo(12.4138f, 10.7586f)
                lineTo(15.3327f, 12.293f)
                lineTo(14.7749f, 9.043f)
                lineTo(17.136f, 6.7415f)
                lineTo(13.8728f, 6.2673f)
                lineTo(12.4138f, 3.3103f)
                lineTo(10.9548f, 6.2673f)
                lineTo(7.6916f, 6.7415f)
                lineTo(10.0527f, 9.043f)
                lineTo(9.4949f, 12.293f)
                lineTo(12.4138f, 10.7586f)
                close()
            }
        }.build()
        return _promCertificate!!
    }

@ThemedPreviews
@Composable
private fun IconPreview() = PreviewContainer {
    Icon(
        imageVector = PromIcons.Logo.PromCertificate,
        contentDescription = null,
        modifier = Modifier.size(100.dp)
    )
}
