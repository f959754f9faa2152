/*
 * Supplies a headset icon for PromB2bIcons.Medium, built on the first read and then returned from
 * the file-private cache. One even-odd path holds three closed subpaths: two small ear-pad shapes
 * and one outer outline of the band, ear cups and boom. Each pad lies inside the outline, so each
 * pad is left hollow rather than filled twice.
 */
package ua.midanor.core.compose.icons.promb2bicons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import ua.midanor.core.compose.icons.PromB2bIcons

private var cache: ImageVector? = null

/**
 * Medium/Manager icon
 */
public val PromB2bIcons.Medium.Manager: ImageVector
    get() {
        return cache ?: ImageVector.Builder(
            name = "Manager",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // Right ear pad, from x 18 to 21 and y 12 to 16 and rounded on the right. It
                    // sits inside the outline's right cup, so even-odd leaves it hollow.
                    moveTo(19f, 16f)
                    horizontalLineTo(18f)
                    verticalLineTo(12f)
                    horizontalLineTo(19f)
                    curveTo(20.103f, 12f, 21f, 12.897f, 21f, 14f)
                    curveTo(21f, 15.103f, 20.103f, 16f, 19f, 16f)
                    close()
                    // Left ear pad, the mirror of the right one about x = 12 (19 maps to 5). It is
                    // hollowed the same way.
                    moveTo(6f, 16f)
                    horizontalLineTo(5f)
                    curveTo(3.897f, 16f, 3f, 15.103f, 3f, 14f)
                    curveTo(3f, 12.897f, 3.897f, 12f, 5f, 12f)
                    horizontalLineTo(6f)
                    verticalLineTo(16f)
                    close()
                    // Outer outline traced as a single loop. It runs through the right cup, then a
                    // top arc of radius 8 centred at (12,10), then the left cup. It comes back
                    // along an inner arc of radius 6, which makes the band a 2-unit strip. It ends
                    // with the boom, whose rounded tip spans x 12 to 13 and y 20 to 22.
                    moveTo(23f, 14f)
                    curveTo(23f, 12.142f, 21.721f, 10.589f, 20f, 10.142f)
                    verticalLineTo(10f)
                    curveTo(20f, 5.589f, 16.411f, 2f, 12f, 2f)
                    curveTo(7.589f, 2f, 4f, 5.589f, 4f, 10f)
                    verticalLineTo(10.142f)
                    curveTo(2.279f, 10.589f, 1f, 12.142f, 1f, 14f)
                    curveTo(1f, 16.206f, 2.794f, 18f, 5f, 18f)
                    horizontalLineTo(8f)
                    verticalLineTo(10f)
                    horizontalLineTo(6f)
                    curveTo(6f, 6.691f, 8.691f, 4f, 12f, 4f)
                    curveTo(15.309f, 4f, 18f, 6.691f, 18f, 10f)
                    horizontalLineTo(16f)
                    verticalLineTo(18f)
                    horizontalLineTo(17.815f)
                    curveTo(17.401f, 19.161f, 16.302f, 20f, 15f, 20f)
                    horizontalLineTo(13f)
                    curveTo(12.447f, 20f, 12f, 20.447f, 12f, 21f)
                    curveTo(12f, 21.553f, 12.447f, 22f, 13f, 22f)
                    horizontalLineTo(15f)
                    curveTo(17.453f, 22f, 19.49f, 20.22f, 19.91f, 17.886f)
                    curveTo(21.678f, 17.472f, 23f, 15.892f, 23f, 14f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFF01011B)),
                pathFillType = PathFillType.EvenOdd,
            )
        }.build().also { cache = it }
    }
