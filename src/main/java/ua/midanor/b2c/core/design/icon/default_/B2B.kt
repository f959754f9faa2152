/*
 * Builds a 24 by 24 single-path vector icon the first time PromIcons.Default.B2B is read. It
 * stores the result in the private _b2b field and returns that stored instance on later reads, so
 * the builder block does not run again once the field is set. The path is one opaque fill made of
 * several closed subpaths: two inner regions, a band, two round dots and an outer contour drawn
 * last. A private preview function shows the icon.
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
 * Extension property on PromIcons.Default, so callers read it as PromIcons.Default.B2B. It is a
 * computed getter over the file-private cache, not a stored value.
 */
public val PromIcons.Default.B2B: ImageVector
    get() {
        // Copies the cache into a local, so the null check and the return see the same value. A
        // non-null value means an earlier read already built the icon.
        val current = _b2b
        if (current != null) return current

        // The 24 dp default size matches the 24-unit viewport, so one path unit equals one dp at
        // default size. At 48 dp every coordinate doubles, so x 12 lands at 24 dp.
        return ImageVector.Builder(
            name = "B2B",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0F,
            viewportHeight = 24.0F
        ).apply {
            // Only a fill is set, and with stroke null the width, cap, join and miter values have
            // no visible effect. The ARGB color has alpha 0xFF, so it is fully opaque. Under
            // NonZero, an enclosed subpath becomes a hole only where its winding cancels the outer
            // one's, so the tracing direction matters if points are edited.
            path(
                fill = SolidColor(Color(0xFF01011B)),
                stroke = null,
                strokeLineWidth = 0.0F,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0F,
                pathFillType = PathFillType.NonZero
            ) {
                // Lower inner region. Its top edge runs along y 11.9989 from x 4.465 to 19.535.
                // Its bottom edge near y 18.30 is broken by two arcs that rise to y 16.5109.
                moveTo(17.764F, 18.3019F)
                horizontalLineTo(17.335F)
                // This arc is centred between its endpoints: (17.335 + 12.165) / 2 = 14.75. That
                // is the same x as the right dot's centre below.
                curveTo(17.1376F, 17.7758F, 16.7843F, 17.3224F, 16.3224F, 17.0024F)
                curveTo(15.8605F, 16.6823F, 15.3119F, 16.5109F, 14.75F, 16.5109F)
                curveTo(14.1881F, 16.5109F, 13.6395F, 16.6823F, 13.1776F, 17.0024F)
                curveTo(12.7157F, 17.3224F, 12.3624F, 17.7758F, 12.165F, 18.3019F)
                // The second arc repeats the shape around x 9.25 = (11.835 + 6.665) / 2, the left
                // dot's centre.
                horizontalLineTo(11.835F)
                curveTo(11.6376F, 17.7758F, 11.2843F, 17.3224F, 10.8224F, 17.0024F)
                curveTo(10.3605F, 16.6823F, 9.8119F, 16.5109F, 9.25F, 16.5109F)
                curveTo(8.6881F, 16.5109F, 8.1395F, 16.6823F, 7.6776F, 17.0024F)
                curveTo(7.2157F, 17.3224F, 6.8624F, 17.7758F, 6.665F, 18.3019F)
                horizontalLineTo(6.236F)
                curveTo(6.013F, 18.3032F, 5.7974F, 18.2219F, 5.6308F, 18.0736F)
                curveTo(5.4642F, 17.9253F, 5.3585F, 17.7206F, 5.334F, 17.4989F)
                lineTo(4.465F, 11.9989F)
                horizontalLineTo(19.535F)
                // The right side runs down from (19.535, 11.9989) and its corner ends at y
                // 18.2579. A 0.044 vertical step then returns to the starting y 18.3019 before
                // close().
                lineTo(18.666F, 17.4989F)
                curveTo(18.6317F, 17.7126F, 18.5217F, 17.9068F, 18.3561F, 18.0461F)
                curveTo(18.1906F, 18.1855F, 17.9804F, 18.2606F, 17.764F, 18.2579F)
                verticalLineTo(18.3019F)
                close()
                // Round dot centred near (14.75, 19.204), drawn as eight cubic segments. It
                // reaches x 15.663 and y 20.1059, about 0.91 from the centre.
                moveTo(14.75F, 20.1059F)
                curveTo(14.5721F, 20.1037F, 14.3988F, 20.049F, 14.2519F, 19.9485F)
                curveTo(14.105F, 19.8481F, 13.9911F, 19.7065F, 13.9245F, 19.5415F)
                curveTo(13.858F, 19.3765F, 13.8417F, 19.1955F, 13.8777F, 19.0213F)
                curveTo(13.9137F, 18.847F, 14.0005F, 18.6873F, 14.1271F, 18.5623F)
                curveTo(14.2536F, 18.4372F, 14.4144F, 18.3524F, 14.589F, 18.3185F)
                curveTo(14.7637F, 18.2846F, 14.9445F, 18.3031F, 15.1087F, 18.3716F)
                curveTo(15.2729F, 18.4402F, 15.4131F, 18.5558F, 15.5117F, 18.7039F)
                curveTo(15.6104F, 18.852F, 15.663F, 19.0259F, 15.663F, 19.2039F)
                curveTo(15.6601F, 19.4441F, 15.5626F, 19.6735F, 15.3917F, 19.8424F)
                curveTo(15.2208F, 20.0112F, 14.9902F, 20.1059F, 14.75F, 20.1059F)
                close()
                // Same dot shifted left: every x here is exactly 5.5 less than in the right dot,
                // so the centre sits at x 9.25.
                moveTo(9.25F, 20.1059F)
                curveTo(9.0721F, 20.1037F, 8.8988F, 20.049F, 8.7519F, 19.9485F)
                curveTo(8.605F, 19.8481F, 8.4911F, 19.7065F, 8.4245F, 19.5415F)
                curveTo(8.358F, 19.3765F, 8.3417F, 19.1955F, 8.3777F, 19.0213F)
                curveTo(8.4137F, 18.847F, 8.5005F, 18.6873F, 8.6271F, 18.5623F)
                curveTo(8.7536F, 18.4372F, 8.9144F, 18.3524F, 9.089F, 18.3185F)
                curveTo(9.2637F, 18.2846F, 9.4445F, 18.3031F, 9.6087F, 18.3716F)
                curveTo(9.7729F, 18.4402F, 9.9131F, 18.5558F, 10.0117F, 18.7039F)
                curveTo(10.1104F, 18.852F, 10.163F, 19.0259F, 10.163F, 19.2039F)
                curveTo(10.1601F, 19.4441F, 10.0626F, 19.6735F, 9.8917F, 19.8424F)
                curveTo(9.7208F, 20.0112F, 9.4902F, 20.1059F, 9.25F, 20.1059F)
                close()
                // Horizontal band from y 8.4239 to 10.2169 with sides slanting inward. It spans
                // 3.904 to 20.096 on top and 4.179 to 19.821 below, so each side moves 0.275.
                moveTo(20.096F, 8.4239F)
                lineTo(19.821F, 10.2169F)
                horizontalLineTo(4.179F)
                lineTo(3.904F, 8.4239F)
                horizontalLineTo(20.096F)
                close()
                // Closed polygon above the band. Its bottom edge lies at y 6.6309 from x 7.292 to
                // 16.906, and it peaks at (12.066, 3.9689).
                moveTo(7.996F, 5.5639F)
                lineTo(12.066F, 3.9689F)
                lineTo(15.938F, 4.7279F)
                lineTo(16.906F, 6.6309F)
                horizontalLineTo(7.292F)
                lineTo(7.996F, 5.5639F)
                close()
                // Outer contour. Its x values nearly mirror about 12; for example, 1.913 and
                // 22.087 sum to exactly 24. Each end is a rounded cap from y 11.9989 to 13.7919,
                // reaching x 1.0 and 23.0.
                moveTo(22.087F, 11.9989F)
                horizontalLineTo(21.383F)
                // Upper outline: it rises to y 6.6089 on the right, passes a peak at (11.912,
                // 2.0989) and comes down to y 6.6309 on the left, so the two sides differ by
                // 0.022.
                lineTo(22.23F, 6.6089F)
                horizontalLineTo(18.985F)
                lineTo(17.203F, 3.1329F)
                lineTo(11.912F, 2.0989F)
                lineTo(6.808F, 4.1009F)
                lineTo(5.092F, 6.6309F)
                horizontalLineTo(1.792F)
                lineTo(2.606F, 11.9989F)
                horizontalLineTo(1.913F)
                curveTo(1.7945F, 11.9974F, 1.677F, 12.0193F, 1.567F, 12.0633F)
                curveTo(1.457F, 12.1073F, 1.3567F, 12.1725F, 1.272F, 12.2553F)
                curveTo(1.1872F, 12.338F, 1.1195F, 12.4366F, 1.0728F, 12.5455F)
                curveTo(1.0262F, 12.6544F, 1.0014F, 12.7714F, 1.0F, 12.8899F)
                curveTo(1.0029F, 13.1301F, 1.1004F, 13.3595F, 1.2713F, 13.5284F)
                curveTo(1.4422F, 13.6972F, 1.6727F, 13.7919F, 1.913F, 13.7919F)
                horizontalLineTo(2.892F)
                // Lower outline with two outward arcs that reach y 21.8749. They are centred on x
                // 9.25 and 14.75, the same centres as the dots and the inner arcs.
                lineTo(3.519F, 17.7959F)
                curveTo(3.624F, 18.4389F, 3.9557F, 19.023F, 4.4541F, 19.4427F)
                curveTo(4.9524F, 19.8623F, 5.5845F, 20.0898F, 6.236F, 20.0839F)
                horizontalLineTo(6.665F)
                curveTo(6.8624F, 20.61F, 7.2157F, 21.0634F, 7.6776F, 21.3834F)
                curveTo(8.1395F, 21.7034F, 8.6881F, 21.8749F, 9.25F, 21.8749F)
                curveTo(9.8119F, 21.8749F, 10.3605F, 21.7034F, 10.8224F, 21.3834F)
                curveTo(11.2843F, 21.0634F, 11.6376F, 20.61F, 11.835F, 20.0839F)
                horizontalLineTo(12.165F)
                curveTo(12.3624F, 20.61F, 12.7157F, 21.0634F, 13.1776F, 21.3834F)
                curveTo(13.6395F, 21.7034F, 14.1881F, 21.8749F, 14.75F, 21.8749F)
                curveTo(15.3119F, 21.8749F, 15.8605F, 21.7034F, 16.3224F, 21.3834F)
                curveTo(16.7843F, 21.0634F, 17.1376F, 20.61F, 17.335F, 20.0839F)
                horizontalLineTo(17.764F)
                curveTo(18.4155F, 20.0898F, 19.0476F, 19.8623F, 19.5459F, 19.4427F)
                curveTo(20.0442F, 19.023F, 20.3759F, 18.4389F, 20.481F, 17.7959F)
                lineTo(21.108F, 13.7919F)
                horizontalLineTo(22.087F)
                curveTo(22.3272F, 13.7919F, 22.5578F, 13.6972F, 22.7287F, 13.5284F)
                curveTo(22.8996F, 13.3595F, 22.9971F, 13.1301F, 23.0F, 12.8899F)
                curveTo(22.9986F, 12.7714F, 22.9738F, 12.6544F, 22.9271F, 12.5455F)
                curveTo(22.8805F, 12.4366F, 22.8128F, 12.338F, 22.7281F, 12.2553F)
                curveTo(22.6433F, 12.1725F, 22.543F, 12.1073F, 22.433F, 12.0633F)
                curveTo(22.323F, 12.0193F, 22.2055F, 11.9974F, 22.087F, 11.9989F)
                close()
            }
        }.build().also { _b2b = it }
    }

/**
 * File-private cache. It is null until the getter first builds the icon, and only that getter
 * writes it.
 */
private var _b2b: ImageVector? = null

/**
 * Private and never called here; it is reached only through its preview annotations and passes the
 * built icon to DefaultIconPreviewContainer.
 */
@ThemedPreviews
@Composable
private fun IconPreview() = DefaultIconPreviewContainer(PromIcons.Default.B2B)
