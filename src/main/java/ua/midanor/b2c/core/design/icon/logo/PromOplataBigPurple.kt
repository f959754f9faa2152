/*
 * Supplies a theme-aware vector logo as an extension property on PromIcons.Logo. The ImageVector
 * is built from fixed path data the first time each theme asks for it. The getter reads
 * PromTheme.colors.isLight and checks the matching top-level cache field. On a miss it calls
 * buildVector with that flag and stores the result. The two cached vectors share all geometry and
 * differ only in the fill of the last four paths, while the first six paths use one fixed color in
 * both themes. A private preview reads the property inside PreviewContainer.
 */
package ua.midanor.b2c.core.design.icon.logo

import androidx.compose.runtime.Composable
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
import ua.midanor.b2c.core.design.theme.PromTheme

/**
 * Can be read only from a composable context, because the getter reads PromTheme.colors. The
 * returned vector has a default size of 100 by 16 dp.
 */
val PromIcons.Logo.PromOplataBigPurple: ImageVector
    @Composable
    get() {
        // The theme flag picks both the cache slot that is checked and the fill that is built.
        // Each slot is written only inside its own branch, so a light vector is never returned
        // under a dark theme, or the reverse.
        return if (PromTheme.colors.isLight) {
            // Elvis with also: on the first light read the slot is null, so the vector is built,
            // stored and returned. Every later light read returns that same instance without
            // rebuilding the paths.
            _purpleLight ?: buildVector(isLight = true).also { _purpleLight = it }
        } else {
            // Same pattern for the dark slot. Once both slots are filled, switching themes back
            // and forth triggers no further builds.
            _purpleDark ?: buildVector(isLight = false).also { _purpleDark = it }
        }
    }

/**
 * Per-theme caches, private to this file and never set back to null here. Null means that variant
 * has not been built yet.
 */
private var _purpleDark: ImageVector? = null
private var _purpleLight: ImageVector? = null

/**
 * Builds the logo from absolute path commands in a 100 by 16 viewport that matches the default 100
 * by 16 dp size, so one viewport unit maps to one dp at default size. Drawn 200 dp wide, each unit
 * becomes 2 dp. The isLight flag is read only in the fill of the last four paths.
 */
@Suppress("SpellCheckingInspection")
@Composable
private fun buildVector(isLight: Boolean): ImageVector = ImageVector.Builder(
    name = "Purple",
    defaultWidth = 100.dp,
    defaultHeight = 16.dp,
    viewportWidth = 100f,
    viewportHeight = 16f
).apply {
    // A single group with default parameters and no transform, so every coordinate below is in raw
    // viewport units.
    group {
        // EvenOdd makes the second closed subpath, which starts at 44.75, 5.725 and lies wholly
        // inside the first outline, cut a hole there instead of adding to the fill.
        path(
            fill = SolidColor(Color(0xFF00D050)),
            pathFillType = PathFillType.EvenOdd,
        ) {
            // Outer outline: ten cubic segments that start and end at 52.797, 7.37. The curve at
            // 51 dips to y = -0.202, just above the viewport's top edge.
            moveTo(52.797f, 7.37f)
            curveTo(52.412f, 9.277f, 51.612f, 10.667f, 50.394f, 11.538f)
            curveTo(49.178f, 12.409f, 47.678f, 12.663f, 45.895f, 12.298f)
            curveTo(44.777f, 12.069f, 43.842f, 11.623f, 43.088f, 10.955f)
            curveTo(42.334f, 10.288f, 41.821f, 9.447f, 41.549f, 8.431f)
            curveTo(41.277f, 7.415f, 41.264f, 6.292f, 41.513f, 5.062f)
            curveTo(41.899f, 3.148f, 42.697f, 1.761f, 43.902f, 0.903f)
            curveTo(45.108f, 0.043f, 46.611f, -0.202f, 48.408f, 0.165f)
            curveTo(49.526f, 0.394f, 50.461f, 0.84f, 51.217f, 1.503f)
            curveTo(51.972f, 2.167f, 52.486f, 3.003f, 52.76f, 4.012f)
            curveTo(53.032f, 5.021f, 53.044f, 6.14f, 52.797f, 7.37f)
            close()
            moveTo(44.75f, 5.725f)
            curveTo(44.516f, 6.884f, 44.528f, 7.8f, 44.787f, 8.471f)
            curveTo(45.046f, 9.142f, 45.602f, 9.565f, 46.454f, 9.739f)
            curveTo(47.301f, 9.911f, 47.97f, 9.741f, 48.46f, 9.226f)
            curveTo(48.95f, 8.712f, 49.314f, 7.871f, 49.549f, 6.705f)
            curveTo(49.783f, 5.545f, 49.771f, 4.637f, 49.513f, 3.981f)
            curveTo(49.256f, 3.324f, 48.699f, 2.909f, 47.846f, 2.734f)
            curveTo(46.999f, 2.562f, 46.33f, 2.725f, 45.839f, 3.224f)
            curveTo(45.348f, 3.724f, 44.985f, 4.558f, 44.75f, 5.725f)
            close()
        }
        // This path and every later one use the default NonZero fill type. Under NonZero, an inner
        // subpath leaves a hole only if it winds opposite to its outer subpath.
        path(
            fill = SolidColor(Color(0xFF00D050)),
        ) {
            // Outline made only of horizontal and vertical lines, traced from the top right corner
            // at 62.528, 4.153. It leaves an open slot between x 57.598 and 59.71 that runs from y
            // 6.256 down to the bottom edge.
            moveTo(62.528f, 4.153f)
            verticalLineTo(12.336f)
            horizontalLineTo(59.71f)
            verticalLineTo(6.256f)
            horizontalLineTo(57.598f)
            verticalLineTo(12.337f)
            horizontalLineTo(54.779f)
            verticalLineTo(4.153f)
            horizontalLineTo(62.528f)
            close()
        }
        path(
            fill = SolidColor(Color(0xFF00D050)),
        ) {
            // Mixes straight edges with curves. The vertical edge at x 63.623 runs up from 12.265
            // to 10.162, and the curves after it climb back to the top edge at y 4.153 before the
            // outline closes at 72.677.
            moveTo(72.677f, 12.336f)
            horizontalLineTo(69.859f)
            verticalLineTo(6.254f)
            horizontalLineTo(68.201f)
            curveTo(68.042f, 8.012f, 67.842f, 9.303f, 67.603f, 10.13f)
            curveTo(67.362f, 10.955f, 67.031f, 11.554f, 66.608f, 11.925f)
            curveTo(66.186f, 12.296f, 65.617f, 12.481f, 64.9f, 12.481f)
            curveTo(64.4f, 12.481f, 63.975f, 12.409f, 63.623f, 12.265f)
            verticalLineTo(10.162f)
            curveTo(63.782f, 10.248f, 63.993f, 10.292f, 64.258f, 10.292f)
            curveTo(64.474f, 10.292f, 64.649f, 10.179f, 64.785f, 9.956f)
            curveTo(64.919f, 9.732f, 65.038f, 9.375f, 65.142f, 8.884f)
            curveTo(65.244f, 8.393f, 65.339f, 7.762f, 65.422f, 6.992f)
            curveTo(65.506f, 6.221f, 65.586f, 5.275f, 65.664f, 4.153f)
            horizontalLineTo(72.677f)
            verticalLineTo(12.336f)
            close()
        }
        // Two subpaths. The outer outline spans x 74.18 to 81.899 and is closed back at 79.946,
        // 12.337.
        path(
            fill = SolidColor(Color(0xFF00D050)),
        ) {
            moveTo(79.946f, 12.337f)
            lineTo(79.406f, 11.254f)
            horizontalLineTo(79.348f)
            curveTo(78.968f, 11.726f, 78.582f, 12.049f, 78.188f, 12.222f)
            curveTo(77.794f, 12.395f, 77.285f, 12.482f, 76.66f, 12.482f)
            curveTo(75.891f, 12.482f, 75.285f, 12.251f, 74.843f, 11.789f)
            curveTo(74.401f, 11.327f, 74.18f, 10.677f, 74.18f, 9.838f)
            curveTo(74.18f, 8.966f, 74.482f, 8.317f, 75.088f, 7.891f)
            curveTo(75.694f, 7.465f, 76.571f, 7.225f, 77.719f, 7.173f)
            lineTo(79.081f, 7.129f)
            verticalLineTo(7.014f)
            curveTo(79.081f, 6.339f, 78.75f, 6.002f, 78.087f, 6.002f)
            curveTo(77.49f, 6.002f, 76.734f, 6.205f, 75.816f, 6.609f)
            lineTo(75.002f, 4.746f)
            curveTo(75.953f, 4.255f, 77.154f, 4.01f, 78.605f, 4.01f)
            curveTo(79.653f, 4.01f, 80.463f, 4.27f, 81.037f, 4.79f)
            curveTo(81.612f, 5.309f, 81.899f, 6.037f, 81.899f, 6.971f)
            verticalLineTo(12.339f)
            horizontalLineTo(79.946f)
            verticalLineTo(12.337f)
            close()
            // Smaller closed loop drawn after the outer one, lying inside it around 77.1 to 79.1
            // on x.
            moveTo(77.855f, 10.488f)
            curveTo(78.196f, 10.488f, 78.489f, 10.379f, 78.731f, 10.163f)
            curveTo(78.973f, 9.946f, 79.095f, 9.664f, 79.095f, 9.318f)
            verticalLineTo(8.682f)
            lineTo(78.447f, 8.711f)
            curveTo(77.519f, 8.745f, 77.055f, 9.087f, 77.055f, 9.736f)
            curveTo(77.055f, 10.237f, 77.322f, 10.488f, 77.855f, 10.488f)
            close()
        }
        path(
            fill = SolidColor(Color(0xFF00D050)),
        ) {
            // Horizontal and vertical lines only: a top band from x 83.201 to 91.396 between y
            // 4.152 and 6.255, over a narrower column from x 85.889 to 88.707 that reaches down to
            // 12.337.
            moveTo(91.396f, 6.255f)
            horizontalLineTo(88.707f)
            verticalLineTo(12.337f)
            horizontalLineTo(85.889f)
            verticalLineTo(6.255f)
            horizontalLineTo(83.201f)
            verticalLineTo(4.152f)
            horizontalLineTo(91.396f)
            verticalLineTo(6.255f)
            close()
        }
        // Same command sequence as the path at 102 shifted 18.1 units right (79.946 becomes
        // 98.046, 74.18 becomes 92.28). It reaches x = 100, the right edge of the viewport.
        path(
            fill = SolidColor(Color(0xFF00D050)),
        ) {
            moveTo(98.046f, 12.336f)
            lineTo(97.506f, 11.253f)
            horizontalLineTo(97.449f)
            curveTo(97.068f, 11.725f, 96.683f, 12.049f, 96.288f, 12.221f)
            curveTo(95.895f, 12.394f, 95.386f, 12.482f, 94.76f, 12.482f)
            curveTo(93.992f, 12.482f, 93.386f, 12.25f, 92.944f, 11.788f)
            curveTo(92.502f, 11.326f, 92.28f, 10.676f, 92.28f, 9.837f)
            curveTo(92.28f, 8.965f, 92.583f, 8.317f, 93.189f, 7.89f)
            curveTo(93.795f, 7.464f, 94.672f, 7.224f, 95.819f, 7.172f)
            lineTo(97.182f, 7.128f)
            verticalLineTo(7.013f)
            curveTo(97.182f, 6.338f, 96.851f, 6.001f, 96.187f, 6.001f)
            curveTo(95.591f, 6.001f, 94.834f, 6.204f, 93.916f, 6.608f)
            lineTo(93.102f, 4.745f)
            curveTo(94.053f, 4.254f, 95.254f, 4.009f, 96.706f, 4.009f)
            curveTo(97.754f, 4.009f, 98.564f, 4.27f, 99.138f, 4.789f)
            curveTo(99.713f, 5.309f, 100.0f, 6.037f, 100.0f, 6.97f)
            verticalLineTo(12.338f)
            horizontalLineTo(98.046f)
            verticalLineTo(12.336f)
            close()
            // Inner loop matching the one at 126, shifted by the same 18.1 units.
            moveTo(95.956f, 10.487f)
            curveTo(96.297f, 10.487f, 96.59f, 10.379f, 96.832f, 10.162f)
            curveTo(97.074f, 9.945f, 97.196f, 9.663f, 97.196f, 9.317f)
            verticalLineTo(8.681f)
            lineTo(96.547f, 8.71f)
            curveTo(95.62f, 8.744f, 95.156f, 9.086f, 95.156f, 9.736f)
            curveTo(95.156f, 10.236f, 95.423f, 10.487f, 95.956f, 10.487f)
            close()
        }
        // Theme-dependent fill: this path and the next three take one color when isLight is true
        // and another otherwise. That is the only difference between the two cached vectors.
        path(
            fill = SolidColor(Color(if (isLight) 0xFF7129FF else 0xFFC096F0)),
        ) {
            // Same slotted outline as the path at 70 shifted left by 54.779 units, so it starts at
            // x = 0. Both have a total width of about 7.75 and a slot width of 2.112.
            moveTo(7.748f, 4.152f)
            verticalLineTo(12.336f)
            horizontalLineTo(4.93f)
            verticalLineTo(6.255f)
            horizontalLineTo(2.818f)
            lineTo(2.818f, 12.337f)
            horizontalLineTo(0f)
            lineTo(0f, 4.152f)
            horizontalLineTo(7.748f)
            close()
        }
        path(
            fill = SolidColor(Color(if (isLight) 0xFF7129FF else 0xFFC096F0)),
        ) {
            // Reaches y = 15.89 at 204, the lowest point in the logo and just inside the 16-unit
            // viewport height.
            moveTo(14.605f, 12.481f)
            curveTo(14.192f, 12.481f, 13.821f, 12.412f, 13.495f, 12.275f)
            curveTo(13.168f, 12.138f, 12.844f, 11.891f, 12.523f, 11.535f)
            horizontalLineTo(12.393f)
            curveTo(12.479f, 12.108f, 12.523f, 12.464f, 12.523f, 12.604f)
            verticalLineTo(15.89f)
            horizontalLineTo(9.705f)
            verticalLineTo(4.152f)
            horizontalLineTo(11.996f)
            lineTo(12.393f, 5.193f)
            horizontalLineTo(12.523f)
            curveTo(13.047f, 4.403f, 13.769f, 4.008f, 14.692f, 4.008f)
            curveTo(15.595f, 4.008f, 16.304f, 4.384f, 16.818f, 5.135f)
            curveTo(17.333f, 5.886f, 17.59f, 6.917f, 17.59f, 8.227f)
            curveTo(17.59f, 9.545f, 17.322f, 10.585f, 16.787f, 11.343f)
            curveTo(16.249f, 12.102f, 15.523f, 12.481f, 14.605f, 12.481f)
            close()
            // Inner loop spanning roughly x 12.52 to 14.72, lying inside the outer outline of this
            // path.
            moveTo(13.661f, 6.225f)
            curveTo(13.248f, 6.225f, 12.958f, 6.373f, 12.792f, 6.669f)
            curveTo(12.627f, 6.965f, 12.536f, 7.405f, 12.521f, 7.988f)
            verticalLineTo(8.211f)
            curveTo(12.521f, 8.915f, 12.614f, 9.422f, 12.802f, 9.736f)
            curveTo(12.989f, 10.049f, 13.285f, 10.205f, 13.688f, 10.205f)
            curveTo(14.048f, 10.205f, 14.311f, 10.05f, 14.474f, 9.739f)
            curveTo(14.636f, 9.428f, 14.718f, 8.915f, 14.718f, 8.196f)
            curveTo(14.718f, 7.493f, 14.636f, 6.989f, 14.474f, 6.683f)
            curveTo(14.312f, 6.378f, 14.041f, 6.225f, 13.661f, 6.225f)
            close()
        }
        // Outer outline made of four curve pairs spanning x 18.841 to 26.993 and y 4.008 to
        // 12.482. It starts and ends at 26.993, 8.227.
        path(
            fill = SolidColor(Color(if (isLight) 0xFF7129FF else 0xFFC096F0)),
        ) {
            moveTo(26.993f, 8.227f)
            curveTo(26.993f, 9.567f, 26.633f, 10.61f, 25.915f, 11.359f)
            curveTo(25.197f, 12.107f, 24.192f, 12.482f, 22.899f, 12.482f)
            curveTo(21.659f, 12.482f, 20.673f, 12.099f, 19.94f, 11.333f)
            curveTo(19.207f, 10.568f, 18.841f, 9.531f, 18.841f, 8.226f)
            curveTo(18.841f, 6.892f, 19.2f, 5.856f, 19.919f, 5.117f)
            curveTo(20.638f, 4.378f, 21.646f, 4.008f, 22.943f, 4.008f)
            curveTo(23.746f, 4.008f, 24.454f, 4.179f, 25.069f, 4.52f)
            curveTo(25.684f, 4.862f, 26.157f, 5.352f, 26.493f, 5.99f)
            curveTo(26.826f, 6.63f, 26.993f, 7.375f, 26.993f, 8.227f)
            close()
            // Inner loop from 21.703 to 24.125 on x, centered near the middle of the outer
            // outline.
            moveTo(21.703f, 8.227f)
            curveTo(21.703f, 8.931f, 21.796f, 9.467f, 21.984f, 9.834f)
            curveTo(22.171f, 10.203f, 22.486f, 10.387f, 22.928f, 10.387f)
            curveTo(23.365f, 10.387f, 23.673f, 10.203f, 23.854f, 9.834f)
            curveTo(24.034f, 9.465f, 24.125f, 8.931f, 24.125f, 8.227f)
            curveTo(24.125f, 7.53f, 24.033f, 7.002f, 23.851f, 6.645f)
            curveTo(23.668f, 6.289f, 23.356f, 6.111f, 22.914f, 6.111f)
            curveTo(22.482f, 6.111f, 22.171f, 6.288f, 21.984f, 6.641f)
            curveTo(21.796f, 6.996f, 21.703f, 7.524f, 21.703f, 8.227f)
            close()
        }
        path(
            fill = SolidColor(Color(if (isLight) 0xFF7129FF else 0xFFC096F0)),
        ) {
            // Straight edges plus curves for the sloped sides, spanning x 28.599 to 39.333 and y
            // 4.153 to 12.337. The final horizontalLineTo steps back 0.003 to 39.33 before close.
            moveTo(39.33f, 12.337f)
            horizontalLineTo(36.807f)
            verticalLineTo(6.226f)
            curveTo(36.654f, 6.847f, 36.479f, 7.488f, 36.285f, 8.15f)
            curveTo(36.091f, 8.813f, 35.639f, 10.208f, 34.933f, 12.336f)
            horizontalLineTo(33.017f)
            lineTo(32.174f, 9.722f)
            curveTo(31.891f, 8.845f, 31.593f, 7.861f, 31.281f, 6.767f)
            lineTo(31.122f, 6.226f)
            verticalLineTo(12.336f)
            horizontalLineTo(28.599f)
            verticalLineTo(4.153f)
            horizontalLineTo(32.456f)
            lineTo(33.09f, 6.066f)
            curveTo(33.211f, 6.433f, 33.376f, 7.014f, 33.589f, 7.81f)
            curveTo(33.8f, 8.607f, 33.929f, 9.159f, 33.978f, 9.468f)
            curveTo(34.007f, 9.242f, 34.178f, 8.601f, 34.49f, 7.547f)
            lineTo(34.771f, 6.579f)
            lineTo(35.556f, 4.153f)
            horizontalLineTo(39.333f)
            verticalLineTo(12.337f)
            horizontalLineTo(39.33f)
            close()
        }
    }
}.build()

/**
 * Preview entry point marked with ThemedPreviews.
 */
@ThemedPreviews
@Composable
private fun IconPreview() {
    // The content lambda reads the logo through the public getter, so it goes through the same
    // theme check and cache as app code.
    PreviewContainer { PromIcons.Logo.PromOplataBigPurple }
}
