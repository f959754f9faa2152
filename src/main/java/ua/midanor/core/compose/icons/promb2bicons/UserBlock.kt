/*
 * Defines the UserBlock icon, a person outline beside a round sign crossed by a diagonal bar. It
 * is built on first read and then cached in a file-private field. One even-odd path holds the head
 * ring, a body band, a full disc and two half-disc cutouts. The fill rule leaves the parts of the
 * disc not covered by a cutout as the ring and the bar.
 */
package ua.midanor.core.compose.icons.promb2bicons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ua.midanor.core.compose.icons.PromB2bIcons

val PromB2bIcons.Medium.UserBlock: ImageVector
    get() {
        // A cached instance is returned directly, so later reads do not allocate a new
        // ImageVector.
        if (_userBlock != null) {
            return _userBlock!!
        }
        _userBlock = Builder(
            name = "UserBlock",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF01011B)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // The inner head cutout spans x 10 to 15. With the outer outline from x 8 to 17,
                // it leaves a 2-unit ring.
                moveTo(10.0029f, 5.0f)
                curveTo(10.0029f, 4.448f, 10.4509f, 4.0f, 11.0029f, 4.0f)
                horizontalLineTo(15.0029f)
                verticalLineTo(6.5f)
                curveTo(15.0029f, 7.879f, 13.8819f, 9.0f, 12.5029f, 9.0f)
                curveTo(11.1239f, 9.0f, 10.0029f, 7.879f, 10.0029f, 6.5f)
                verticalLineTo(5.0f)
                close()
                moveTo(12.5029f, 11.0f)
                curveTo(14.9839f, 11.0f, 17.0029f, 8.981f, 17.0029f, 6.5f)
                verticalLineTo(2.0f)
                horizontalLineTo(11.0029f)
                curveTo(9.3489f, 2.0f, 8.0029f, 3.346f, 8.0029f, 5.0f)
                verticalLineTo(6.5f)
                curveTo(8.0029f, 8.981f, 10.0219f, 11.0f, 12.5029f, 11.0f)
                close()
                // The body band ends at the bottom right at x 12.39 with a semicircle of radius 1,
                // which keeps it clear of the sign drawn next to it.
                moveTo(11.3947f, 19.0f)
                horizontalLineTo(6.004f)
                lineTo(6.013f, 15.41f)
                curveTo(6.013f, 14.979f, 6.289f, 14.599f, 6.699f, 14.463f)
                lineTo(9.291f, 13.608f)
                // These two curves round off the top edge of the band near (11.86, 14.45) instead
                // of joining the outer shoulder line, which leaves a gap toward the sign.
                lineTo(10.4524f, 14.5778f)
                curveTo(10.8754f, 14.931f, 11.5044f, 14.8755f, 11.8589f, 14.4536f)
                curveTo(12.2149f, 14.03f, 12.1592f, 13.3978f, 11.7346f, 13.043f)
                lineTo(9.721f, 11.36f)
                lineTo(6.073f, 12.563f)
                curveTo(4.842f, 12.969f, 4.015f, 14.112f, 4.013f, 15.407f)
                lineTo(4.0f, 21.0f)
                horizontalLineTo(11.3947f)
                curveTo(11.9477f, 21.0f, 12.3947f, 20.553f, 12.3947f, 20.0f)
                curveTo(12.3947f, 19.447f, 11.9477f, 19.0f, 11.3947f, 19.0f)
                close()
                // Both half-disc cutouts lie inside a radius of 2.5 around (16.5, 16.5). Their
                // straight edges lie on x + y = 34.414 and x + y = 31.586. That puts them 2.828 /
                // √2 = 2 units apart, and the uncut strip between them is the diagonal bar.
                moveTo(18.823f, 15.591f)
                lineTo(15.591f, 18.823f)
                curveTo(15.873f, 18.934f, 16.179f, 19.0f, 16.5f, 19.0f)
                curveTo(17.879f, 19.0f, 19.0f, 17.879f, 19.0f, 16.5f)
                curveTo(19.0f, 16.179f, 18.934f, 15.874f, 18.823f, 15.591f)
                close()
                moveTo(14.177f, 17.409f)
                lineTo(17.409f, 14.177f)
                curveTo(17.126f, 14.066f, 16.821f, 14.0f, 16.5f, 14.0f)
                curveTo(15.121f, 14.0f, 14.0f, 15.122f, 14.0f, 16.5f)
                curveTo(14.0f, 16.821f, 14.066f, 17.127f, 14.177f, 17.409f)
                close()
                // The full sign disc has radius 4.5 around (16.5, 16.5), spanning 12 to 21.
                // Removing the 2.5-radius cutouts leaves a ring 2 units wide. The final short
                // curve joins the arc back to its start point.
                moveTo(13.094f, 19.407f)
                curveTo(12.422f, 18.62f, 12.0f, 17.613f, 12.0f, 16.5f)
                curveTo(12.0f, 14.019f, 14.019f, 12.0f, 16.5f, 12.0f)
                curveTo(18.981f, 12.0f, 21.0f, 14.019f, 21.0f, 16.5f)
                curveTo(21.0f, 18.981f, 18.981f, 21.0f, 16.5f, 21.0f)
                curveTo(15.387f, 21.0f, 14.38f, 20.578f, 13.593f, 19.906f)
                curveTo(13.485f, 19.857f, 13.143f, 19.515f, 13.094f, 19.407f)
                close()
            }
        }.build()
        return _userBlock!!
    }

/**
 * Holds the built icon for the getter, and stays null until the first read.
 */
private var _userBlock: ImageVector? = null
