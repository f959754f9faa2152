/*
 * Builds a 24 by 24 single-path vector icon the first time PromIcons.Default.B2C is read. It
 * stores the result in the private _b2c field and returns that instance on later reads, in the
 * same way as the B2B icon. The path is one opaque fill of three closed subpaths: an outer
 * contour, a small lower rectangle and a larger inner region. A private preview function displays
 * it.
 */
package ua.midanor.b2c.core.design.icon.default_

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.DefaultIconPreviewContainer

/**
 * Read as PromIcons.Default.B2C. The getter checks the cache before doing any building.
 */
public val PromIcons.Default.B2C: ImageVector
    get() {
        val current = _b2c
        if (current != null) return current

        // A 24 dp default size over a 24-unit viewport gives one dp per path unit at default size.
        return ImageVector.Builder(
            name = "B2C",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0F,
            viewportHeight = 24.0F
        ).apply {
            // With stroke null, only the fill and the NonZero rule shape the result. The inner
            // subpaths show as holes only where their winding runs against the outer contour's.
            path(
                fill = SolidColor(Color(0xFF01011B)),
                stroke = null,
                strokeLineWidth = 0.0F,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0F,
                pathFillType = PathFillType.NonZero
            ) {
                // Outer contour, nearly mirrored about x 12: 1.2 and 22.8 sum to 24, as do 4.068
                // and 19.932. It starts at the upper right and traces a top notch that dips to y
                // 6.0663.
                moveTo(22.26F, 5.8383F)
                curveTo(20.5518F, 4.2597F, 18.4966F, 3.1047F, 16.26F, 2.4663F)
                curveTo(16.0187F, 2.3954F, 15.7642F, 2.3813F, 15.5165F, 2.425F)
                curveTo(15.2688F, 2.4687F, 15.0345F, 2.5691F, 14.832F, 2.7183F)
                curveTo(14.6259F, 2.8634F, 14.4574F, 3.0556F, 14.3405F, 3.2789F)
                curveTo(14.2237F, 3.5022F, 14.1618F, 3.7502F, 14.16F, 4.0023F)
                // A 0.108 vertical step here and a 0.156 flat run at y 6.0663 below make the
                // notch's two halves slightly unequal.
                verticalLineTo(4.1103F)
                curveTo(14.1569F, 4.3703F, 14.1025F, 4.6272F, 14.0001F, 4.8662F)
                curveTo(13.8977F, 5.1052F, 13.7492F, 5.3217F, 13.5631F, 5.5034F)
                curveTo(13.377F, 5.685F, 13.157F, 5.8282F, 12.9156F, 5.9248F)
                curveTo(12.6741F, 6.0214F, 12.416F, 6.0695F, 12.156F, 6.0663F)
                horizontalLineTo(12.0F)
                curveTo(11.7258F, 6.0695F, 11.4536F, 6.0186F, 11.1991F, 5.9166F)
                curveTo(10.9446F, 5.8146F, 10.7126F, 5.6634F, 10.5165F, 5.4717F)
                curveTo(10.3204F, 5.2801F, 10.1639F, 5.0517F, 10.0561F, 4.7995F)
                curveTo(9.9482F, 4.5474F, 9.8911F, 4.2765F, 9.888F, 4.0023F)
                curveTo(9.8862F, 3.7502F, 9.8243F, 3.5022F, 9.7074F, 3.2789F)
                curveTo(9.5906F, 3.0556F, 9.4221F, 2.8634F, 9.216F, 2.7183F)
                curveTo(9.0135F, 2.5691F, 8.7792F, 2.4687F, 8.5315F, 2.425F)
                curveTo(8.2838F, 2.3813F, 8.0293F, 2.3954F, 7.788F, 2.4663F)
                curveTo(5.5525F, 3.1072F, 3.4978F, 4.2619F, 1.788F, 5.8383F)
                // Runs down the left side to (4.068, 12.6543), steps in to x 5.652, then drops
                // straight to the bottom edge at y 20.5383.
                lineTo(1.2F, 6.3303F)
                lineTo(4.068F, 12.6543F)
                lineTo(5.652F, 11.8863F)
                verticalLineTo(20.5383F)
                horizontalLineTo(18.348F)
                verticalLineTo(11.8623F)
                // The right side sits at y 12.6303 and 11.8623, each 0.024 above its left
                // counterpart. It ends exactly at the start point, so close() adds no visible
                // edge.
                lineTo(19.932F, 12.6303F)
                lineTo(22.8F, 6.3303F)
                lineTo(22.26F, 5.8383F)
                close()
                // Lower rectangle from x 7.764 to about 16.26 and y 16.3863 to 18.4503. Its right
                // edge leans by 0.024.
                moveTo(16.26F, 18.4503F)
                horizontalLineTo(7.764F)
                verticalLineTo(16.3863F)
                horizontalLineTo(16.236F)
                lineTo(16.26F, 18.4503F)
                close()
                // Inner region: a central body from y 8.5263 to 14.3223 between x 7.764 and
                // 16.236. Side wedges reach out to x 18.912 and 5.112 at y 9.8223.
                moveTo(18.912F, 9.8223F)
                lineTo(16.236F, 8.5263F)
                verticalLineTo(14.3223F)
                horizontalLineTo(7.764F)
                verticalLineTo(8.5263F)
                lineTo(5.112F, 9.8223F)
                lineTo(3.756F, 6.8463F)
                // The top edge rises to about y 4.61 on each side and dips in the middle to y
                // 8.1303, between x 12.0 and 12.108, following the outer notch.
                curveTo(4.9604F, 5.8609F, 6.3351F, 5.1044F, 7.812F, 4.6143F)
                curveTo(7.9753F, 5.6039F, 8.4873F, 6.5023F, 9.2554F, 7.1472F)
                curveTo(10.0236F, 7.7921F, 10.9971F, 8.1408F, 12.0F, 8.1303F)
                horizontalLineTo(12.108F)
                curveTo(13.098F, 8.138F, 14.0574F, 7.7876F, 14.8094F, 7.1437F)
                curveTo(15.5614F, 6.4998F, 16.0553F, 5.6057F, 16.2F, 4.6263F)
                curveTo(17.6714F, 5.1151F, 19.0417F, 5.8673F, 20.244F, 6.8463F)
                lineTo(18.912F, 9.8223F)
                close()
            }
        }.build().also { _b2c = it }
    }

/**
 * File-private cache. It is null until first built, and only the getter writes it.
 */
private var _b2c: ImageVector? = null

/**
 * Private; it is reached only through its preview annotations.
 */
@ThemedPreviews
@Composable
private fun IconPreview() = DefaultIconPreviewContainer(PromIcons.Default.B2C)
