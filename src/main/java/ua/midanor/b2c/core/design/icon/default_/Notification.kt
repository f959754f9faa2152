/*
 * Defines the notification bell icon as a lazily built Compose ImageVector extension on
 * PromIcons.Default. The getter fills the private file-level cache on first read and returns the
 * cached instance after that. The icon is a single path with two subpaths, and the even-odd fill
 * type turns the inner one into a hole.
 */
package ua.midanor.b2c.core.design.icon.default_

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.DefaultIconPreviewContainer

val PromIcons.Default.Notification: ImageVector
    get() {
        if (_notification != null) {
            return _notification!!
        }
        // The builder uses a 24-unit viewport matching the 24dp default size, so path coordinates
        // are effectively in dp.
        _notification = ImageVector.Builder(
            name = "Notification",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF01011B)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // This is the outer bell outline. It starts at the right shoulder (18.63, 13.78),
                // flares out to the base at y 18.38, and dips into the clapper arc between x 15.44
                // and 9.06 down to y 21.57. It then returns up the left side, over the dome, and
                // around the stem cap near y 2.42.
                moveTo(18.6308f, 13.7763f)
                lineTo(19.9905f, 15.636f)
                curveTo(20.4405f, 16.052f, 20.6086f, 16.6691f, 20.4182f, 17.2574f)
                curveTo(20.2012f, 17.9277f, 19.566f, 18.3788f, 18.8383f, 18.3788f)
                horizontalLineTo(15.439f)
                curveTo(15.439f, 20.1417f, 14.0112f, 21.5706f, 12.2472f, 21.5706f)
                curveTo(10.4843f, 21.5706f, 9.0555f, 20.1417f, 9.0555f, 18.3788f)
                horizontalLineTo(5.6573f)
                curveTo(4.9285f, 18.3788f, 4.2944f, 17.9277f, 4.0774f, 17.2574f)
                curveTo(3.8869f, 16.6691f, 4.055f, 16.052f, 4.5051f, 15.636f)
                lineTo(5.8637f, 13.7763f)
                verticalLineTo(10.3994f)
                curveTo(5.8637f, 7.3533f, 8.2054f, 4.8446f, 11.1833f, 4.5744f)
                verticalLineTo(3.4839f)
                curveTo(11.1833f, 2.8955f, 11.66f, 2.4199f, 12.2472f, 2.4199f)
                curveTo(12.8356f, 2.4199f, 13.3112f, 2.8955f, 13.3112f, 3.4839f)
                verticalLineTo(4.5744f)
                curveTo(16.2891f, 4.8446f, 18.6308f, 7.3533f, 18.6308f, 10.3994f)
                verticalLineTo(13.7763f)
                close()
                // This inner outline lies wholly inside the outer one, so with EvenOdd it is left
                // unfilled. The result is a hollow bell whose wall is about 2 units thick, for
                // example 5.86 to 7.86 on the left side.
                moveTo(6.4258f, 16.3861f)
                lineTo(7.8566f, 14.4261f)
                verticalLineTo(10.3995f)
                curveTo(7.8566f, 8.2716f, 9.5885f, 6.5408f, 11.7153f, 6.5408f)
                horizontalLineTo(12.7793f)
                curveTo(14.9072f, 6.5408f, 16.638f, 8.2716f, 16.638f, 10.3995f)
                verticalLineTo(14.426f)
                lineTo(18.07f, 16.3861f)
                horizontalLineTo(6.4258f)
                close()
            }
        }.build()

        // The !! is required because a mutable top-level var is not smart-cast after the
        // assignment above.
        return _notification!!
    }

private var _notification: ImageVector? = null

@ThemedPreviews
@Composable
private fun IconPreview() {
    DefaultIconPreviewContainer(PromIcons.Default.Notification)
}
