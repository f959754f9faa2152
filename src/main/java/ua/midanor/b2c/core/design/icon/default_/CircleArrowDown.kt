/*
 * Builds a 24 by 24 icon of a downward arrow inside a ring, and caches the ImageVector in a
 * private field so later reads return the same instance. Everything is one path with three
 * subpaths: the arrow, the outer edge of the ring and the inner edge of the ring. It uses the
 * builder's default non-zero winding rule, so the ring's hole comes from its two circles running
 * in opposite directions, not from an even-odd rule. The preview only renders the property.
 */
package ua.midanor.b2c.core.design.icon.default_

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.DefaultIconPreviewContainer

private var _circleArrowDown: ImageVector? = null

val PromIcons.Default.CircleArrowDown: ImageVector
    get() {
        if (_circleArrowDown != null) return _circleArrowDown!!

        _circleArrowDown = ImageVector.Builder(
            name = "CircleArrowDown",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // No pathFillType is given, so the non-zero default applies. If either circle's
            // direction were reversed, the whole disc would be filled and the arrow would not
            // show.
            path(
                fill = SolidColor(Color(0xFF01011B)),
            ) {
                // Arrow outline, starting beside the tip near (12, 16) and running
                // counterclockwise on screen. It goes along the right head edge to (15.71, 12.71),
                // around a rounded corner about (15, 12), in to the shaft, up to a rounded shaft
                // end about (12, 9), down the left side and over the left corner about (9, 12).
                moveTo(11.29f, 15.71f)
                curveTo(11.3851f, 15.801f, 11.4972f, 15.8724f, 11.62f, 15.92f)
                curveTo(11.8635f, 16.02f, 12.1365f, 16.02f, 12.38f, 15.92f)
                curveTo(12.5028f, 15.8724f, 12.6149f, 15.801f, 12.71f, 15.71f)
                lineTo(15.71f, 12.71f)
                curveTo(15.8983f, 12.5217f, 16.0041f, 12.2663f, 16.0041f, 12.0f)
                curveTo(16.0041f, 11.7337f, 15.8983f, 11.4783f, 15.71f, 11.29f)
                curveTo(15.5217f, 11.1017f, 15.2663f, 10.9959f, 15.0f, 10.9959f)
                curveTo(14.7337f, 10.9959f, 14.4783f, 11.1017f, 14.29f, 11.29f)
                // The shaft is 2 units wide, from x = 11 to 13, and y = 12.59 is where it meets
                // the head on each side.
                lineTo(13.0f, 12.59f)
                verticalLineTo(9.0f)
                curveTo(13.0f, 8.7348f, 12.8946f, 8.4804f, 12.7071f, 8.2929f)
                curveTo(12.5196f, 8.1054f, 12.2652f, 8.0f, 12.0f, 8.0f)
                curveTo(11.7348f, 8.0f, 11.4804f, 8.1054f, 11.2929f, 8.2929f)
                curveTo(11.1054f, 8.4804f, 11.0f, 8.7348f, 11.0f, 9.0f)
                verticalLineTo(12.59f)
                lineTo(9.71f, 11.29f)
                curveTo(9.617f, 11.1963f, 9.5064f, 11.1219f, 9.3846f, 11.0711f)
                curveTo(9.2627f, 11.0203f, 9.132f, 10.9942f, 9.0f, 10.9942f)
                curveTo(8.868f, 10.9942f, 8.7373f, 11.0203f, 8.6154f, 11.0711f)
                curveTo(8.4936f, 11.1219f, 8.383f, 11.1963f, 8.29f, 11.29f)
                curveTo(8.1963f, 11.383f, 8.1219f, 11.4936f, 8.0711f, 11.6154f)
                curveTo(8.0203f, 11.7373f, 7.9942f, 11.868f, 7.9942f, 12.0f)
                curveTo(7.9942f, 12.132f, 8.0203f, 12.2627f, 8.0711f, 12.3846f)
                curveTo(8.1219f, 12.5064f, 8.1963f, 12.617f, 8.29f, 12.71f)
                lineTo(11.29f, 15.71f)
                close()
                // Outer circle, radius 10 about (12, 12), traced from the bottom point through the
                // right side. That is counterclockwise on screen, the same sense as the arrow.
                moveTo(12.0f, 22.0f)
                curveTo(13.9778f, 22.0f, 15.9112f, 21.4135f, 17.5557f, 20.3147f)
                curveTo(19.2002f, 19.2159f, 20.4819f, 17.6541f, 21.2388f, 15.8268f)
                curveTo(21.9957f, 13.9996f, 22.1937f, 11.9889f, 21.8079f, 10.0491f)
                curveTo(21.422f, 8.1093f, 20.4696f, 6.3275f, 19.0711f, 4.9289f)
                curveTo(17.6725f, 3.5304f, 15.8907f, 2.578f, 13.9509f, 2.1922f)
                curveTo(12.0111f, 1.8063f, 10.0004f, 2.0043f, 8.1732f, 2.7612f)
                curveTo(6.3459f, 3.5181f, 4.7841f, 4.7998f, 3.6853f, 6.4443f)
                curveTo(2.5865f, 8.0888f, 2.0f, 10.0222f, 2.0f, 12.0f)
                curveTo(2.0f, 14.6522f, 3.0536f, 17.1957f, 4.9289f, 19.0711f)
                curveTo(5.8575f, 19.9997f, 6.9599f, 20.7362f, 8.1732f, 21.2388f)
                curveTo(9.3864f, 21.7413f, 10.6868f, 22.0f, 12.0f, 22.0f)
                close()
                // Inner circle, radius 8, traced from the top through the right side, which is
                // clockwise on screen. Inside it the two circles' winding counts cancel to zero,
                // so only the arrow's winding of one is painted. Between radius 8 and 10 only the
                // outer circle counts, which leaves a 2-unit ring.
                moveTo(12.0f, 4.0f)
                curveTo(13.5823f, 4.0f, 15.129f, 4.4692f, 16.4446f, 5.3482f)
                curveTo(17.7602f, 6.2273f, 18.7855f, 7.4767f, 19.391f, 8.9385f)
                curveTo(19.9965f, 10.4003f, 20.155f, 12.0089f, 19.8463f, 13.5607f)
                curveTo(19.5376f, 15.1126f, 18.7757f, 16.538f, 17.6569f, 17.6569f)
                curveTo(16.538f, 18.7757f, 15.1126f, 19.5376f, 13.5607f, 19.8463f)
                curveTo(12.0089f, 20.155f, 10.4003f, 19.9965f, 8.9385f, 19.391f)
                curveTo(7.4767f, 18.7855f, 6.2273f, 17.7602f, 5.3482f, 16.4446f)
                curveTo(4.4692f, 15.129f, 4.0f, 13.5823f, 4.0f, 12.0f)
                curveTo(4.0f, 9.8783f, 4.8429f, 7.8434f, 6.3432f, 6.3432f)
                curveTo(7.8434f, 4.8429f, 9.8783f, 4.0f, 12.0f, 4.0f)
                close()
            }
        }.build()

        return _circleArrowDown!!
    }

@ThemedPreviews
@Composable
private fun IconPreview() {
    DefaultIconPreviewContainer(PromIcons.Default.CircleArrowDown)
}
