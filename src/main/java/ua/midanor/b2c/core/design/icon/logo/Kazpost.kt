/*
 * Provides the Kazpost logo as a theme-aware ImageVector, cached separately for light and dark
 * themes. The composable getter picks the branch from PromTheme.colors.isLight. It builds that
 * variant through buildVector on first use and returns the stored instance afterward. Both
 * variants share one polygon and differ only in fill colour.
 */
package ua.midanor.b2c.core.design.icon.logo

import androidx.compose.runtime.Composable
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.LogoIconPreviewContainer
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
import ua.midanor.b2c.core.design.preview.PreviewContainer
import ua.midanor.b2c.core.design.theme.PromTheme

internal val kazpostLogoPreview: @Composable () -> Unit =
    { LogoIconPreviewContainer(PromIcons.Logo.Kazpost) }

val PromIcons.Logo.Kazpost: ImageVector
    @Composable
    get() {
        // The two fields are filled independently, so each theme's vector is built at most once,
        // and toggling themes never rebuilds an existing one.
        if (PromTheme.colors.isLight) {
            if (_kazpostLight == null) {
                _kazpostLight = buildVector(isLight = true)
            }
            return _kazpostLight!!
        } else {
            if (_kazpostDark == null) {
                _kazpostDark = buildVector(isLight = false)
            }
            return _kazpostDark!!
        }
    }

/**
 * File-private, so it does not clash with the buildVector of the same name in KabanchikLogo.kt,
 * which shares this package.
 */
@Composable
private fun buildVector(isLight: Boolean): ImageVector {
    return ImageVector.Builder(
        name = "Kazpost",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
        path(
            fill = SolidColor(if (isLight) Color(0xFF004E9D) else Color(0xFFFFFFFF)),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.EvenOdd
        ) {
            // One closed outline of straight segments: it starts at the right end of the top edge,
            // runs left across the whole 20-unit width at y = 8, then returns through a stepped
            // run of lines back to (22,8).
            moveTo(22F, 8F)
            horizontalLineTo(2F)
            lineTo(14.3252F, 16F)
            horizontalLineTo(17.7917F)
            lineTo(18.0556F, 15.5573F)
            lineTo(20.3238F, 11.2137F)
            horizontalLineTo(15.1812F)
            lineTo(16.9287F, 12.7023F)
            horizontalLineTo(14.7675F)
            lineTo(11.5007F, 10.4656F)
            horizontalLineTo(20.709F)
            lineTo(22F, 8F)
            close()
        }
    }.build()
}

@ThemedPreviews
@Composable
private fun IconPreview() {
    PreviewContainer {
        Icon(
            imageVector = PromIcons.Logo.Kazpost,
            contentDescription = null,
            tint = Color.Unspecified,
        )
    }
}

private var _kazpostDark: ImageVector? = null
private var _kazpostLight: ImageVector? = null
