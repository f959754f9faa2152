/*
 * Builds a 24 by 24 vector logo, a red rounded shape with a white triangle on it, and exposes it
 * as an extension property on PromIcons.Logo. The getter builds the vector once, stores it in a
 * private top-level variable, and returns that instance on later reads. Both paths sit in one
 * group and are painted in declaration order, so the white triangle covers the red fill rather
 * than cutting a hole in it. A private preview composable shows the icon at 36 dp.
 */
package ua.midanor.b2c.core.design.icon.logo

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.PreviewContainer

val PromIcons.Logo.Youtube: ImageVector
    get() {
        // Returns the cached vector, so later reads skip the builder.
        if (_youtube != null) {
            return _youtube!!
        }
        // The viewport equals the default dp size, so one path unit is one dp at 24 dp, and other
        // sizes scale the paths uniformly.
        _youtube = ImageVector.Builder(
            name = "Youtube",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // A group with default parameters has no rotation, scaling, translation or clip, so it
            // only bundles the two paths. A pivot, scale or translation set here would move both
            // paths together.
            group {
                // Red body spanning x 2..22 and y 4.9934..19.0006, about 20 by 14 units centered
                // near (12,12). It is drawn first so the triangle lands on top.
                path(
                    fill = SolidColor(
                        value = Color(color = 0xFFFF0000),
                    ),
                    fillAlpha = 1.0f,
                    strokeAlpha = 1.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // Traced from the right edge upward. Each corner is two short cubic segments.
                    // Each long edge is two curves meeting at its midpoint (x 12 on top and
                    // bottom, y 12.0003 on the sides). The midpoints reach past the corner ends,
                    // for example y 4.9934 against 5.4182 on top, so the edges bulge slightly
                    // outward.
                    moveTo(x = 21.5835f, y = 7.1864f)
                    curveTo(
                        x1 = 21.4692f,
                        y1 = 6.7627f,
                        x2 = 21.2458f,
                        y2 = 6.3764f,
                        x3 = 20.9355f,
                        y3 = 6.0661f,
                    )
                    curveTo(
                        x1 = 20.6252f,
                        y1 = 5.7558f,
                        x2 = 20.239f,
                        y2 = 5.5324f,
                        x3 = 19.8153f,
                        y3 = 5.4182f,
                    )
                    curveTo(x1 = 18.2545f, y1 = 4.9934f, x2 = 12.0f, y2 = 4.9934f, x3 = 12.0f, y3 = 4.9934f)
                    curveTo(x1 = 12.0f, y1 = 4.9934f, x2 = 5.7438f, y2 = 4.9934f, x3 = 4.1864f, y3 = 5.4116f)
                    curveTo(
                        x1 = 3.7617f,
                        y1 = 5.5261f,
                        x2 = 3.3748f,
                        y2 = 5.7504f,
                        x3 = 3.0644f,
                        y3 = 6.062f,
                    )
                    curveTo(x1 = 2.754f, y1 = 6.3735f, x2 = 2.5311f, y2 = 6.7613f, x3 = 2.4182f, y3 = 7.1864f)
                    curveTo(x1 = 2.0f, y1 = 8.7455f, x2 = 2.0f, y2 = 12.0003f, x3 = 2.0f, y3 = 12.0003f)
                    curveTo(x1 = 2.0f, y1 = 12.0003f, x2 = 2.0f, y2 = 15.2551f, x3 = 2.4182f, y3 = 16.8143f)
                    curveTo(
                        x1 = 2.5321f,
                        y1 = 17.2381f,
                        x2 = 2.7554f,
                        y2 = 17.6245f,
                        x3 = 3.0658f,
                        y3 = 17.9349f,
                    )
                    curveTo(
                        x1 = 3.3761f,
                        y1 = 18.2452f,
                        x2 = 3.7625f,
                        y2 = 18.4685f,
                        x3 = 4.1864f,
                        y3 = 18.5824f,
                    )
                    curveTo(
                        x1 = 5.7455f,
                        y1 = 19.0006f,
                        x2 = 12.0f,
                        y2 = 19.0006f,
                        x3 = 12.0f,
                        y3 = 19.0006f,
                    )
                    curveTo(
                        x1 = 12.0f,
                        y1 = 19.0006f,
                        x2 = 18.2562f,
                        y2 = 19.0006f,
                        x3 = 19.8153f,
                        y3 = 18.5824f,
                    )
                    curveTo(
                        x1 = 20.239f,
                        y1 = 18.4682f,
                        x2 = 20.6252f,
                        y2 = 18.2448f,
                        x3 = 20.9355f,
                        y3 = 17.9345f,
                    )
                    curveTo(
                        x1 = 21.2458f,
                        y1 = 17.6242f,
                        x2 = 21.4692f,
                        y2 = 17.2379f,
                        x3 = 21.5835f,
                        y3 = 16.8143f,
                    )
                    curveTo(x1 = 22.0f, y1 = 15.2551f, x2 = 22.0f, y2 = 12.0003f, x3 = 22.0f, y3 = 12.0003f)
                    curveTo(
                        x1 = 22.0f,
                        y1 = 12.0003f,
                        x2 = 21.9951f,
                        y2 = 8.7455f,
                        x3 = 21.5835f,
                        y3 = 7.1864f,
                    )
                    close()
                }
                // White triangle with a vertical edge at x 9.9997 from y 9.0007 to 15.0001 and its
                // tip at (15.1972,12.0004). Its width is 5.1975 ≈ 6 × 0.866, so it is close to
                // equilateral, and the tip sits level with the midpoint of that edge.
                path(
                    fill = SolidColor(
                        value = Color(color = 0xFFFFFFFF),
                    ),
                    fillAlpha = 1.0f,
                    strokeAlpha = 1.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    moveTo(x = 9.9997f, y = 15.0001f)
                    lineTo(15.1972f, 12.0004f)
                    lineTo(9.9997f, 9.0007f)
                    // Returns to the start point, so close() adds a zero-length edge and only
                    // marks the contour as closed.
                    verticalLineTo(15.0001f)
                    close()
                }
            }
        }
            .build()
        // Non-null here because the builder result was assigned just above.
        return _youtube!!
    }

/**
 * Backing cache for the getter: null until the first read, then holds the built vector.
 */
private var _youtube: ImageVector? = null

/**
 * Draws the icon at 36 dp inside PreviewContainer, scaling the 24-unit viewport by 1.5.
 */
@ThemedPreviews
@Composable
private fun IconPreview() {
    PreviewContainer {
        Image(
            modifier = Modifier.size(36.dp),
            imageVector = PromIcons.Logo.Youtube,
            contentDescription = "",
        )
    }
}
