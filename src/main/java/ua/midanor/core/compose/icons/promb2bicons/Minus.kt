/*
 * Supplies a minus icon for PromB2bIcons.Medium as one even-odd path. It is built on the first
 * read and afterwards returned from the file-private cache.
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
 * Medium/Minus icon
 */
public val PromB2bIcons.Medium.Minus: ImageVector
    get() {
        return cache ?: ImageVector.Builder(
            name = "Minus",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // Draws a single horizontal capsule from x 4 to 20 and y 11 to 13, with ends
                    // of radius 1. The stops at x 13 and x 11 lie on the same straight top edge,
                    // so the edge runs from 19 to 5 with no bend. With only one subpath, the
                    // even-odd rule has nothing to cut out.
                    moveTo(19f, 11f)
                    horizontalLineTo(13f)
                    horizontalLineTo(11f)
                    horizontalLineTo(5f)
                    curveTo(4.447f, 11f, 4f, 11.447f, 4f, 12f)
                    curveTo(4f, 12.553f, 4.447f, 13f, 5f, 13f)
                    horizontalLineTo(19f)
                    curveTo(19.553f, 13f, 20f, 12.553f, 20f, 12f)
                    curveTo(20f, 11.447f, 19.553f, 11f, 19f, 11f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFF01011B)),
                pathFillType = PathFillType.EvenOdd,
            )
        }.build().also { cache = it }
    }
