/*
 * Defines the Justin logo as a cached ImageVector, along with preview lambdas and an annotated
 * preview. The extension getter checks a file-private field and builds the vector only on the
 * first read. Every later read returns that stored instance. The vector is two filled paths
 * painted in order: a disc, then an even-odd path drawn over it. The getter reads no theme state,
 * so light and dark themes get the same colours.
 */
package ua.midanor.b2c.core.design.icon.logo

import androidx.compose.runtime.Composable
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.LogoIconPreviewContainer
import ua.midanor.b2c.core.design.preview.PreviewContainer
import androidx.compose.material.Icon
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.annotation.ThemedPreviews

internal val justinLogoPreview: @Composable () -> Unit =
    { LogoIconPreviewContainer(PromIcons.Logo.Justin) }

internal val justinPreviewContainer: @Composable () -> Unit =
    { PreviewContainer(justinLogoPreview) }

val PromIcons.Logo.Justin: ImageVector
    get() {
        // The field is only ever assigned non-null values in this file, so once set, every later
        // read returns the same instance without rebuilding.
        if (_justin != null) {
            return _justin!!
        }
        // The 24 dp default size matches the 24-unit viewport, so one path unit renders as one dp
        // at default size; an icon sized 48 dp would scale every coordinate by two.
        _justin = ImageVector.Builder(
            name = "Justin",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF304FFE)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Four cubic segments trace a circle of radius 10 centred at (12,12), going from
                // (22,12) to (12,22), (2,12), (12,2) and back; each control point sits 5.523 off
                // the axis, about 0.5523 of the radius, the usual cubic approximation of a quarter
                // circle.
                moveTo(22f, 12f)
                curveTo(22f, 17.523f, 17.522f, 22f, 12f, 22f)
                curveTo(6.478f, 22f, 2f, 17.523f, 2f, 12f)
                curveTo(2f, 6.477f, 6.478f, 2f, 12f, 2f)
                curveTo(17.522f, 2f, 22f, 6.477f, 22f, 12f)
                close()
            }
            // Painted after the disc, so it covers it; its three subpaths, each started by moveTo
            // and ended by close(), are filled with the even-odd rule.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(10.7782f, 6.5397f)
                verticalLineTo(4.762f)
                lineTo(15.2227f, 3.1108f)
                verticalLineTo(3.7453f)
                curveTo(15.2227f, 4.5075f, 14.8416f, 5.0164f, 14.0793f, 5.2697f)
                lineTo(10.7782f, 6.5397f)
                close()
                moveTo(10.7782f, 8.825f)
                lineTo(13.0638f, 7.9362f)
                curveTo(13.8249f, 7.6828f, 14.206f, 7.175f, 14.206f, 6.4128f)
                verticalLineTo(5.7773f)
                lineTo(10.7782f, 7.0473f)
                verticalLineTo(8.825f)
                close()
                moveTo(10.9204f, 9.2063f)
                verticalLineTo(17.0786f)
                curveTo(10.9204f, 17.7141f, 10.6659f, 18.603f, 8.8892f, 18.603f)
                curveTo(8.7626f, 18.603f, 8.7626f, 18.7297f, 8.7626f, 18.7297f)
                verticalLineTo(20.7619f)
                curveTo(8.7626f, 20.8252f, 8.7626f, 20.8569f, 8.7784f, 20.8727f)
                curveTo(8.7942f, 20.8886f, 8.8259f, 20.8886f, 8.8892f, 20.8886f)
                horizontalLineTo(9.7781f)
                curveTo(10.7937f, 20.8886f, 13.8415f, 20.8886f, 13.8415f, 17.4597f)
                verticalLineTo(15.4286f)
                verticalLineTo(9.2063f)
                verticalLineTo(9.0797f)
                horizontalLineTo(11.047f)
                curveTo(10.9204f, 9.0797f, 10.9204f, 9.2063f, 10.9204f, 9.2063f)
                close()
            }
        }.build()

        return _justin!!
    }

private var _justin: ImageVector? = null

/**
 * Passing Color.Unspecified as tint makes Icon draw the path colours as built instead of
 * recolouring the whole vector with one tint.
 */
@ThemedPreviews
@Composable
private fun IconPreview() {
    PreviewContainer {
        Icon(
            imageVector = PromIcons.Logo.Justin,
            contentDescription = null,
            tint = Color.Unspecified,
        )
    }
}
