/*
 * Builds the Telegram logo as a 24×24 vector on the first read and caches it in a file-private
 * variable. It draws two paths in order: a full circle with a vertical gradient, then a white
 * even-odd shape on top. Because of that order, the white shape covers the circle where the two
 * overlap. A themed preview renders it at 50 dp.
 */
package ua.midanor.b2c.core.design.icon.logo

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.PreviewContainer

/**
 * ua.midanor.b2c.core.design.icon.PromIcons.Logo.Telegram
 */
public val PromIcons.Logo.Telegram: ImageVector
    get() {
        // The builder below runs only while the backing field is still null, so the path data is
        // turned into an ImageVector only on the first read.
        if (_Telegram != null) return _Telegram!!
        // The viewport matches the default size, so path units map one-to-one to dp at 24 dp.
        _Telegram = ImageVector.Builder(
            name = "Telegram",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The start and end points share x = 12, so the gradient changes only from top to
            // bottom. The end point is y 23.822, not 24. With the default clamp tile mode, the
            // last 0.178 units keep the end color.
            path(
                fill = Brush.linearGradient(
                    start = Offset(x = 12.0f, y = 0.0f),
                    end = Offset(x = 12.0f, y = 23.822f),
                    colorStops = *arrayOf(
                        0.0f to Color(0xFF2AABEE),
                        1.0f to Color(0xFF229ED9)
                    )
                )
            ) {
                // The four cubic curves use a control offset of 6.6274, which is 12 × 0.5523, the
                // usual factor for approximating a quarter circle. Together they give a circle of
                // radius 12 centred at (12, 12) that fills the whole viewport.
                moveTo(12.0f, 24.0f)
                curveTo(18.6274f, 24.0f, 24.0f, 18.6274f, 24.0f, 12.0f)
                curveTo(24.0f, 5.3726f, 18.6274f, 0.0f, 12.0f, 0.0f)
                curveTo(5.3726f, 0.0f, 0.0f, 5.3726f, 0.0f, 12.0f)
                curveTo(0.0f, 18.6274f, 5.3726f, 24.0f, 12.0f, 24.0f)
                close()
            }
            // This path comes after the circle, so it is painted over it. With even-odd filling,
            // any area the outline encloses an even number of times stays unfilled.
            path(fill = SolidColor(Color(0xFFFFFFFF)), pathFillType = PathFillType.EvenOdd) {
                // A single closed run of curves spans from x 4.5392 on the left to about x 17.578
                // on the right.
                moveTo(5.4319f, 11.8735f)
                curveTo(8.9301f, 10.3493f, 11.2628f, 9.3445f, 12.43f, 8.859f)
                curveTo(15.7626f, 7.4729f, 16.455f, 7.2322f, 16.9064f, 7.2242f)
                curveTo(17.0056f, 7.2225f, 17.2276f, 7.2471f, 17.3714f, 7.3637f)
                curveTo(17.4928f, 7.4622f, 17.5262f, 7.5953f, 17.5422f, 7.6887f)
                curveTo(17.5581f, 7.7821f, 17.578f, 7.9949f, 17.5622f, 8.1611f)
                curveTo(17.3816f, 10.0586f, 16.6002f, 14.6633f, 16.2027f, 16.7885f)
                curveTo(16.0345f, 17.6877f, 15.7032f, 17.9893f, 15.3826f, 18.0188f)
                curveTo(14.6857f, 18.0829f, 14.1566f, 17.5582f, 13.4816f, 17.1158f)
                curveTo(12.4255f, 16.4235f, 11.8288f, 15.9925f, 10.8036f, 15.3169f)
                curveTo(9.6188f, 14.5362f, 10.3869f, 14.1071f, 11.0621f, 13.4058f)
                curveTo(11.2388f, 13.2222f, 14.3092f, 10.4295f, 14.3686f, 10.1761f)
                curveTo(14.376f, 10.1444f, 14.3829f, 10.0263f, 14.3128f, 9.964f)
                curveTo(14.2426f, 9.9016f, 14.139f, 9.9229f, 14.0643f, 9.9399f)
                curveTo(13.9584f, 9.9639f, 12.2712f, 11.0791f, 9.0026f, 13.2855f)
                curveTo(8.5237f, 13.6143f, 8.0899f, 13.7746f, 7.7013f, 13.7662f)
                curveTo(7.2728f, 13.7569f, 6.4486f, 13.5239f, 5.8359f, 13.3247f)
                curveTo(5.0844f, 13.0805f, 4.4872f, 12.9513f, 4.5392f, 12.5364f)
                curveTo(4.5663f, 12.3203f, 4.8638f, 12.0993f, 5.4319f, 11.8735f)
                close()
            }
        }.build()

        // The field was assigned just above, so the non-null assertion holds.
        return _Telegram!!
    }

/**
 * Stays null until the getter first runs. Because it is private, only that getter writes it.
 */
private var _Telegram: ImageVector? = null

/**
 * This preview is private, so only preview tooling renders it, at 50 dp.
 */
@ThemedPreviews
@Composable
private fun IconPreview() = PreviewContainer(
    content = {
        Icon(
            modifier = Modifier.size(50.dp),
            imageVector = PromIcons.Logo.Telegram,
            contentDescription = "image description"
        )
    })
