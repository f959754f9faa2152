/*
 * Builds the Exit vector lazily and keeps it in a private field: the first read builds it and
 * later reads return the stored instance. One filled path holds two subpaths, a rightward arrow
 * and a frame that is open on its right side. A private preview composable renders the property
 * through the shared preview container.
 */
package ua.midanor.b2c.core.design.icon.default_

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.DefaultIconPreviewContainer

/**
 * Private preview entry that reads the public property, so it shows the same vector that callers
 * receive.
 */
@ThemedPreviews
@Composable
private fun IconPreview() {
    DefaultIconPreviewContainer(PromIcons.Default.Exit)
}

public val PromIcons.Default.Exit: ImageVector
    get() {
        // Cache hit; the builder below runs only while the field is still null.
        if (_exit != null) {
            return _exit!!
        }
        // With a 24f viewport on a 24dp default size, coordinates map one-to-one to dp; at 36dp
        // each unit scales by 1.5.
        _exit = Builder(
            name = "Exit",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The stroke is null, so the stroke width, cap, join and miter settings have no
            // visible effect and the shape comes from the fill alone.
            path(
                fill = SolidColor(Color(0xFF01011B)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // Arrow subpath: it starts on the lower barb and runs to the shaft's bottom edge
                // at y 12.9479. It then rounds the left end near x 9.216, returns along the top
                // edge at y 11.0519, climbs the upper barb and meets the tip at (21.408, 12). That
                // gives a shaft about 1.9 units thick.
                moveTo(16.692f, 15.8159f)
                curveTo(16.5069f, 15.6481f, 16.3956f, 15.4141f, 16.3821f, 15.1647f)
                curveTo(16.3686f, 14.9153f, 16.4541f, 14.6706f, 16.62f, 14.4839f)
                lineTo(18.0f, 12.9479f)
                horizontalLineTo(10.164f)
                curveTo(9.9126f, 12.9479f, 9.6714f, 12.848f, 9.4937f, 12.6702f)
                curveTo(9.3159f, 12.4925f, 9.216f, 12.2513f, 9.216f, 11.9999f)
                curveTo(9.216f, 11.7485f, 9.3159f, 11.5073f, 9.4937f, 11.3296f)
                curveTo(9.6714f, 11.1518f, 9.9126f, 11.0519f, 10.164f, 11.0519f)
                horizontalLineTo(18.0f)
                lineTo(16.62f, 9.5159f)
                curveTo(16.4541f, 9.3292f, 16.3686f, 9.0845f, 16.3821f, 8.8351f)
                curveTo(16.3956f, 8.5857f, 16.5069f, 8.3517f, 16.692f, 8.1839f)
                curveTo(16.8761f, 8.0224f, 17.1162f, 7.9395f, 17.3607f, 7.953f)
                curveTo(17.6052f, 7.9664f, 17.8347f, 8.0752f, 18.0f, 8.2559f)
                lineTo(21.408f, 11.9999f)
                lineTo(18.0f, 15.7439f)
                curveTo(17.9139f, 15.8437f, 17.8069f, 15.9234f, 17.6867f, 15.9773f)
                curveTo(17.5664f, 16.0312f, 17.4358f, 16.058f, 17.304f, 16.0559f)
                curveTo(17.0773f, 16.0548f, 16.8591f, 15.9692f, 16.692f, 15.8159f)
                close()
                // Frame subpath: from the lower right end it traces the outer edge round to the
                // top right end, then returns along the inner edge. The left side spans x 2.64 to
                // 4.488, about 1.85 units wide, and the right side stays open where the arrow
                // points out.
                moveTo(18.672f, 19.4159f)
                curveTo(18.9277f, 19.4543f, 19.1612f, 19.5833f, 19.3299f, 19.7793f)
                curveTo(19.4986f, 19.9753f, 19.5914f, 20.2253f, 19.5914f, 20.4839f)
                curveTo(19.5914f, 20.7425f, 19.4986f, 20.9925f, 19.3299f, 21.1885f)
                curveTo(19.1612f, 21.3845f, 18.9277f, 21.5135f, 18.672f, 21.5519f)
                horizontalLineTo(5.472f)
                curveTo(4.6728f, 21.4994f, 3.9267f, 21.1332f, 3.3962f, 20.5331f)
                curveTo(2.8658f, 19.933f, 2.594f, 19.1475f, 2.64f, 18.3479f)
                verticalLineTo(5.6039f)
                curveTo(2.5935f, 4.812f, 2.8588f, 4.0333f, 3.3791f, 3.4346f)
                curveTo(3.8993f, 2.8358f, 4.6333f, 2.4644f, 5.424f, 2.3999f)
                horizontalLineTo(18.624f)
                curveTo(18.7564f, 2.4076f, 18.8861f, 2.4413f, 19.0055f, 2.4991f)
                curveTo(19.1249f, 2.557f, 19.2317f, 2.6379f, 19.3197f, 2.7371f)
                curveTo(19.4078f, 2.8363f, 19.4754f, 2.9519f, 19.5187f, 3.0773f)
                curveTo(19.562f, 3.2027f, 19.5801f, 3.3355f, 19.572f, 3.4679f)
                curveTo(19.5801f, 3.6003f, 19.562f, 3.7331f, 19.5187f, 3.8585f)
                curveTo(19.4754f, 3.9839f, 19.4078f, 4.0995f, 19.3197f, 4.1987f)
                curveTo(19.2317f, 4.2979f, 19.1249f, 4.3788f, 19.0055f, 4.4367f)
                curveTo(18.8861f, 4.4945f, 18.7564f, 4.5283f, 18.624f, 4.5359f)
                horizontalLineTo(5.424f)
                curveTo(5.1586f, 4.5544f, 4.9113f, 4.677f, 4.736f, 4.8771f)
                curveTo(4.5607f, 5.0771f, 4.4715f, 5.3384f, 4.488f, 5.6039f)
                verticalLineTo(18.3959f)
                curveTo(4.4715f, 18.6614f, 4.5607f, 18.9227f, 4.736f, 19.1227f)
                curveTo(4.9113f, 19.3228f, 5.1586f, 19.4454f, 5.424f, 19.4639f)
                lineTo(18.672f, 19.4159f)
                close()
            }
        }.build()

        return _exit!!
    }

/**
 * Null until the first read of Exit; it is file-private, so only that getter writes it.
 */
private var _exit: ImageVector? = null
