/*
 * Supplies a money icon for PromB2bIcons.Medium, built on the first read and then returned from
 * the file-private cache. A single even-odd path stacks its subpaths: two rounded bars above a
 * solid rectangle, then shapes nested inside that rectangle. Each level of nesting flips between
 * filled and empty. So the panel inside the rectangle is empty, the coin inside the panel is
 * filled, and the coin's centre is empty again.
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
 * Medium/Money icon
 */
public val PromB2bIcons.Medium.Money: ImageVector
    get() {
        return cache ?: ImageVector.Builder(
            name = "Money",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // Top bar from x 6 to 18 and y 3 to 5, with ends of radius 1. It lies outside
                    // every other subpath, so it is filled.
                    moveTo(17f, 5f)
                    horizontalLineTo(7f)
                    curveTo(6.447f, 5f, 6f, 4.553f, 6f, 4f)
                    curveTo(6f, 3.447f, 6.447f, 3f, 7f, 3f)
                    horizontalLineTo(17f)
                    curveTo(17.553f, 3f, 18f, 3.447f, 18f, 4f)
                    curveTo(18f, 4.553f, 17.553f, 5f, 17f, 5f)
                    close()
                    // Second bar, wider, from x 4 to 20 and y 6 to 8. It is filled for the same
                    // reason as the top bar.
                    moveTo(5f, 8f)
                    horizontalLineTo(19f)
                    curveTo(19.553f, 8f, 20f, 7.553f, 20f, 7f)
                    curveTo(20f, 6.447f, 19.553f, 6f, 19f, 6f)
                    horizontalLineTo(5f)
                    curveTo(4.447f, 6f, 4f, 6.447f, 4f, 7f)
                    curveTo(4f, 7.553f, 4.447f, 8f, 5f, 8f)
                    close()
                    // Outer rectangle from x 2 to 22 and y 9 to 21. Every subpath after this one
                    // lies inside it.
                    moveTo(2f, 9f)
                    verticalLineTo(21f)
                    horizontalLineTo(22f)
                    verticalLineTo(9f)
                    horizontalLineTo(2f)
                    close()
                    // Inner panel from x 4 to 20 and y 11 to 19, with corners curved inward at
                    // radius 3, for example from (7,19) round to (4,16). Because it is inside the
                    // rectangle, it becomes a hole and leaves a frame 2 units wide. The cut-away
                    // corners stay filled.
                    moveTo(7f, 19f)
                    curveTo(7f, 17.346f, 5.654f, 16f, 4f, 16f)
                    verticalLineTo(14f)
                    curveTo(5.654f, 14f, 7f, 12.654f, 7f, 11f)
                    horizontalLineTo(17f)
                    curveTo(17f, 12.654f, 18.346f, 14f, 20f, 14f)
                    verticalLineTo(16f)
                    curveTo(18.346f, 16f, 17f, 17.346f, 17f, 19f)
                    horizontalLineTo(7f)
                    close()
                    // Quarter disc of radius 1 in the corner at (20,19). It falls in the filled
                    // corner left by the panel's inward curve, so even-odd punches it out. The
                    // next three subpaths do the same at the other corners.
                    moveTo(19f, 19f)
                    horizontalLineTo(20f)
                    verticalLineTo(18f)
                    curveTo(19.448f, 18f, 19f, 18.448f, 19f, 19f)
                    close()
                    moveTo(4f, 19f)
                    verticalLineTo(18f)
                    curveTo(4.552f, 18f, 5f, 18.448f, 5f, 19f)
                    horizontalLineTo(4f)
                    close()
                    moveTo(5f, 11f)
                    horizontalLineTo(4f)
                    verticalLineTo(12f)
                    curveTo(4.552f, 12f, 5f, 11.552f, 5f, 11f)
                    close()
                    moveTo(20f, 11f)
                    verticalLineTo(12f)
                    curveTo(19.448f, 12f, 19f, 11.552f, 19f, 11f)
                    horizontalLineTo(20f)
                    close()
                    // Circle of radius 3 centred at (12,15). It lies inside the hollow panel, so
                    // it is filled again.
                    moveTo(9f, 15f)
                    curveTo(9f, 13.346f, 10.346f, 12f, 12f, 12f)
                    curveTo(13.654f, 12f, 15f, 13.346f, 15f, 15f)
                    curveTo(15f, 16.654f, 13.654f, 18f, 12f, 18f)
                    curveTo(10.346f, 18f, 9f, 16.654f, 9f, 15f)
                    close()
                    // Circle of radius 1 with the same centre. One level deeper, it becomes a
                    // hole, which turns the coin into a ring 2 units wide.
                    moveTo(11f, 15f)
                    curveTo(11f, 15.552f, 11.448f, 16f, 12f, 16f)
                    curveTo(12.552f, 16f, 13f, 15.552f, 13f, 15f)
                    curveTo(13f, 14.448f, 12.552f, 14f, 12f, 14f)
                    curveTo(11.448f, 14f, 11f, 14.448f, 11f, 15f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFF01011B)),
                pathFillType = PathFillType.EvenOdd,
            )
        }.build().also { cache = it }
    }
