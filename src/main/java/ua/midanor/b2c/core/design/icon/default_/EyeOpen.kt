/*
 * Builds the EyeOpen 24 by 24 dp vector on a read that finds the file-private field null, and
 * keeps it there for later reads to return directly. The single filled path has three closed
 * contours, and under NonZero their winding directions decide which regions are filled. The
 * preview at the end reads the property and shares that cache.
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
 * Uses the same lazy pattern as EyeClose: a null field triggers the build. The !! is required
 * because a mutable top-level property is not smart-cast.
 */
public val PromIcons.Default.EyeOpen: ImageVector
    get() {
        if (_eyeOpen != null) {
            return _eyeOpen!!
        }
        _eyeOpen = Builder(
            name = "EyeOpen", defaultWidth = 24.0.dp, defaultHeight =
            24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // stroke = null leaves the stroke settings unused; the shape is the fill alone.
            path(
                fill = SolidColor(Color(0xFF01011B)), stroke = null, strokeLineWidth =
                0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                4.0f, pathFillType = NonZero
            ) {
                // The inner contour runs left, bottom, right, top around (12, 11.88), spanning x
                // 5.7012 to 18.2988 and y 7.2 to 16.56.
                moveTo(5.7012f, 11.88f)
                curveTo(5.9844f, 12.1968f, 6.264f, 12.5544f, 6.5556f, 12.9288f)
                curveTo(7.8192f, 14.5488f, 9.39f, 16.56f, 12.0f, 16.56f)
                curveTo(14.61f, 16.56f, 16.1808f, 14.5476f, 17.4444f, 12.9288f)
                curveTo(17.736f, 12.5544f, 18.0156f, 12.1968f, 18.2988f, 11.88f)
                curveTo(18.0025f, 11.54f, 17.7175f, 11.1902f, 17.4444f, 10.8312f)
                curveTo(16.1808f, 9.2125f, 14.61f, 7.2f, 12.0f, 7.2f)
                curveTo(9.39f, 7.2f, 7.8192f, 9.2125f, 6.5556f, 10.8312f)
                curveTo(6.264f, 11.2056f, 5.9844f, 11.5632f, 5.7012f, 11.88f)
                close()
                // The outer contour runs bottom, left, top, right, the reverse of the inner one. A
                // point inside both sums to winding 0 and stays unfilled, which leaves a filled
                // ring between them.
                moveTo(12.0f, 18.96f)
                curveTo(8.22f, 18.96f, 6.0792f, 16.2192f, 4.6644f, 14.4048f)
                curveTo(4.2768f, 13.9068f, 3.75f, 13.2348f, 3.4956f, 13.0752f)
                curveTo(3.1971f, 13.0485f, 2.9194f, 12.911f, 2.7172f, 12.6898f)
                curveTo(2.515f, 12.4686f, 2.4028f, 12.1797f, 2.4028f, 11.88f)
                curveTo(2.4028f, 11.5804f, 2.515f, 11.2915f, 2.7172f, 11.0703f)
                curveTo(2.9194f, 10.8491f, 3.1971f, 10.7116f, 3.4956f, 10.6848f)
                curveTo(3.75f, 10.5252f, 4.2768f, 9.8532f, 4.6644f, 9.3553f)
                curveTo(6.0792f, 7.5409f, 8.22f, 4.8f, 12.0f, 4.8f)
                curveTo(15.78f, 4.8f, 17.9208f, 7.5409f, 19.3356f, 9.3553f)
                curveTo(19.7244f, 9.8532f, 20.25f, 10.5252f, 20.5044f, 10.6848f)
                curveTo(20.8029f, 10.7116f, 21.0806f, 10.8491f, 21.2828f, 11.0703f)
                curveTo(21.485f, 11.2915f, 21.5972f, 11.5804f, 21.5972f, 11.88f)
                curveTo(21.5972f, 12.1797f, 21.485f, 12.4686f, 21.2828f, 12.6898f)
                curveTo(21.0806f, 12.911f, 20.8029f, 13.0485f, 20.5044f, 13.0752f)
                curveTo(20.25f, 13.2348f, 19.7244f, 13.9068f, 19.3356f, 14.4048f)
                curveTo(17.9208f, 16.2192f, 15.78f, 18.96f, 12.0f, 18.96f)
                close()
                // The central contour winds like the outer one, so points inside it sum to winding
                // 1 and are filled again. It reaches 2.88 either side of (12, 11.88): x 9.12 to
                // 14.88, y 9.0 to 14.76.
                moveTo(12.0f, 14.76f)
                curveTo(11.2365f, 14.7591f, 10.5045f, 14.4554f, 9.9646f, 13.9155f)
                curveTo(9.4247f, 13.3756f, 9.1209f, 12.6436f, 9.12f, 11.88f)
                curveTo(9.1209f, 11.1165f, 9.4247f, 10.3845f, 9.9646f, 9.8446f)
                curveTo(10.5045f, 9.3047f, 11.2365f, 9.001f, 12.0f, 9.0f)
                curveTo(13.5876f, 9.0f, 14.88f, 10.2924f, 14.88f, 11.88f)
                curveTo(14.88f, 13.4688f, 13.5876f, 14.76f, 12.0f, 14.76f)
                close()
            }
        }
            .build()
        return _eyeOpen!!
    }

/**
 * Stays null until a read of EyeOpen builds the vector; only this file can assign it.
 */
private var _eyeOpen: ImageVector? = null

/**
 * This preview is file-scoped, so it coexists with the same-named one in EyeClose.kt.
 */
@ThemedPreviews
@Composable
private fun IconPreview() {
    DefaultIconPreviewContainer(
        icon = PromIcons.Default.EyeOpen,
    )
}
