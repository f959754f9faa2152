/*
 * Defines a plus-in-a-circle icon as an ImageVector made of two filled paths, a ring and a rounded
 * plus sign, both in the same opaque colour. The vector is built on the first read of the
 * extension property and kept in a file-private variable, so later reads skip the builder. A
 * private preview composable renders the result.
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

public val PromIcons.Default.PlusCircle: ImageVector
    get() {
        // Null means the vector is not built yet. Nothing in this file clears the field once it is
        // set.
        if (_PlusCircle != null) return _PlusCircle!!
        _PlusCircle = ImageVector.Builder(
            name = "PlusCircle",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24F,
            viewportHeight = 24F,
        ).apply {
            // No pathFillType is passed, so the Compose default NonZero rule applies, and that
            // rule is what lets the inner circle below cut a hole.
            path(
                fill = SolidColor(Color(0xFF01011B)),
                strokeLineWidth = 1F,
                strokeLineMiter = 1F,
            ) {
                // Outer circle of radius 10 about (12, 12). It is traced from the bottom point
                // (12, 22) through the right side to the top and back, which runs counterclockwise
                // on screen.
                moveTo(12F, 22F)
                curveTo(13.9778F, 22F, 15.9112F, 21.4135F, 17.5557F, 20.3147F)
                curveTo(19.2002F, 19.2159F, 20.4819F, 17.6541F, 21.2388F, 15.8268F)
                curveTo(21.9957F, 13.9996F, 22.1937F, 11.9889F, 21.8079F, 10.0491F)
                curveTo(21.4220F, 8.1093F, 20.4696F, 6.3275F, 19.0711F, 4.9289F)
                curveTo(17.6725F, 3.5304F, 15.8907F, 2.578F, 13.9509F, 2.1921F)
                curveTo(12.0111F, 1.8063F, 10.0004F, 2.0043F, 8.1732F, 2.7612F)
                curveTo(6.3459F, 3.5181F, 4.7841F, 4.7998F, 3.6853F, 6.4443F)
                curveTo(2.5865F, 8.0888F, 2F, 10.0222F, 2F, 12F)
                curveTo(2F, 14.6522F, 3.0536F, 17.1957F, 4.9289F, 19.0711F)
                curveTo(5.8575F, 19.9997F, 6.9599F, 20.7362F, 8.1732F, 21.2388F)
                curveTo(9.3864F, 21.7413F, 10.6868F, 22F, 12F, 22F)
                close()
                // Inner circle of radius 8, traced the opposite way: top, right, bottom, left. The
                // opposite winding cancels the outer circle, leaving a hole 16 units across and a
                // ring 2 units thick.
                moveTo(12F, 4F)
                curveTo(13.5823F, 4F, 15.129F, 4.4692F, 16.4446F, 5.3482F)
                curveTo(17.7602F, 6.2273F, 18.7855F, 7.4767F, 19.391F, 8.9385F)
                curveTo(19.9965F, 10.4003F, 20.155F, 12.0089F, 19.8463F, 13.5607F)
                curveTo(19.5376F, 15.1126F, 18.7757F, 16.538F, 17.6569F, 17.6569F)
                curveTo(16.538F, 18.7757F, 15.1126F, 19.5376F, 13.5607F, 19.8463F)
                curveTo(12.0089F, 20.155F, 10.4003F, 19.9965F, 8.9385F, 19.391F)
                curveTo(7.4767F, 18.7855F, 6.2273F, 17.7602F, 5.3482F, 16.4446F)
                curveTo(4.4692F, 15.129F, 4F, 13.5823F, 4F, 12F)
                curveTo(4F, 9.8783F, 4.8429F, 7.8434F, 6.3431F, 6.3431F)
                curveTo(7.8434F, 4.8429F, 9.8783F, 4F, 12F, 4F)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF01011B)),
                strokeLineWidth = 1F,
                strokeLineMiter = 1F,
            ) {
                // Plus sign with arms 2 units thick, spanning 8 to 16 on each axis. Each arm end
                // is a half-circle of radius 1 made from two curves, for example from (13, 9) over
                // (12, 8) to (11, 9). The sign leaves 4 units of clearance to the ring.
                moveTo(13F, 9F)
                curveTo(13F, 8.4477F, 12.5523F, 8F, 12F, 8F)
                curveTo(11.4477F, 8F, 11F, 8.4477F, 11F, 9F)
                verticalLineTo(11F)
                horizontalLineTo(9F)
                curveTo(8.4477F, 11F, 8F, 11.4477F, 8F, 12F)
                curveTo(8F, 12.5523F, 8.4477F, 13F, 9F, 13F)
                horizontalLineTo(11F)
                verticalLineTo(15F)
                curveTo(11F, 15.5523F, 11.4477F, 16F, 12F, 16F)
                curveTo(12.5523F, 16F, 13F, 15.5523F, 13F, 15F)
                verticalLineTo(13F)
                horizontalLineTo(15F)
                curveTo(15.5523F, 13F, 16F, 12.5523F, 16F, 12F)
                curveTo(16F, 11.4477F, 15.5523F, 11F, 15F, 11F)
                horizontalLineTo(13F)
                verticalLineTo(9F)
                close()
            }
        }.build()

        return _PlusCircle!!
    }

private var _PlusCircle: ImageVector? = null

@ThemedPreviews
@Composable
private fun IconPreview(): Unit =
    DefaultIconPreviewContainer(icon = PromIcons.Default.PlusCircle)
