/*
 * Builds a 56 by 57 vector icon once and returns it as an extension property on PromB2bIcons.Big.
 * The first read creates the ImageVector from two even-odd filled paths and stores it in the
 * file-private _shopPic. Every later read returns that same stored instance. The first path is
 * painted at 30% alpha and the second at full alpha over it, so the order of the paths decides
 * which one shows on top.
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

/**
 * Each read checks the stored field first; only a read that finds _shopPic null builds the paths.
 */
public val PromB2bIcons.Big.ShopPic: ImageVector
    get() {
        if (_shopPic != null) {
            // The !! is needed because _shopPic is a mutable top-level var, so Kotlin cannot
            // smart-cast it to non-null after the null check.
            return _shopPic!!
        }
        // The viewport matches the default size, so one path unit is one dp at that size; the
        // point (51, 52.689) lands 51 dp right and about 52.7 dp down.
        _shopPic = Builder(name = "Shop-s", defaultWidth = 56.0.dp, defaultHeight = 57.0.dp,
                viewportWidth = 56.0f, viewportHeight = 57.0f).apply {
            // Translucent layer of three closed subpaths that the opaque path below is drawn over.
            // With stroke null, the stroke settings have no visible effect; only the fill and
            // fillAlpha count.
            path(fill = SolidColor(Color(0xFF7B04DF)), stroke = null, fillAlpha = 0.3f,
                    strokeAlpha = 0.3f, strokeLineWidth = 0.0f, strokeLineCap = Butt,
                    strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
                // Rectangle spanning x 16..51 and y 43.689..52.689, traced from its right edge and
                // closed back to (51, 43.689).
                moveTo(51.0f, 43.689f)
                verticalLineTo(52.689f)
                horizontalLineTo(16.0f)
                verticalLineTo(43.689f)
                horizontalLineTo(51.0f)
                close()
                // Rectangle spanning x 4..15 and y 35.689..44.689, traced the same way.
                moveTo(15.0f, 35.689f)
                verticalLineTo(44.689f)
                horizontalLineTo(4.0f)
                verticalLineTo(35.689f)
                horizontalLineTo(15.0f)
                close()
                // Four-sided shape from (26.58, 34.96) up to (37.5, 27.5); two of its edges are
                // cubic curves that bow inward instead of straight lines.
                moveTo(37.5025f, 27.4998f)
                lineTo(39.6895f, 29.6858f)
                curveTo(38.7315f, 30.6438f, 38.7315f, 32.1978f, 39.6895f, 33.1568f)
                lineTo(32.2325f, 40.6138f)
                lineTo(26.5755f, 34.9568f)
                lineTo(34.0325f, 27.4998f)
                curveTo(34.9905f, 28.4588f, 36.5445f, 28.4588f, 37.5025f, 27.4998f)
                close()
            }
            // Opaque layer. Under EvenOdd a point is filled only when an odd number of the
            // subpaths contain it, so the subpaths nested in the outline starting at (23, 2.5)
            // alternate between holes and filled areas.
            path(fill = SolidColor(Color(0xFF7B04DF)), stroke = null, fillAlpha = 1.0f,
                    strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt,
                    strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
                // Panel spanning x 16..51 and y 45.5 to about 51.5. It lies inside the outer
                // outline, so its count is 2 and it stays unfilled, leaving a 2-unit band around
                // it.
                moveTo(50.704f, 51.275f)
                curveTo(50.513f, 51.463f, 50.259f, 51.573f, 49.991f, 51.564f)
                lineTo(43.146f, 51.501f)
                curveTo(43.135f, 51.5f, 43.124f, 51.5f, 43.113f, 51.5f)
                curveTo(36.096f, 51.487f, 33.077f, 51.473f, 30.058f, 51.461f)
                curveTo(27.039f, 51.447f, 24.019f, 51.434f, 16.999f, 51.421f)
                curveTo(16.449f, 51.42f, 16.0f, 50.97f, 16.0f, 50.421f)
                verticalLineTo(45.5f)
                horizontalLineTo(51.0f)
                verticalLineTo(50.564f)
                curveTo(51.0f, 50.834f, 50.895f, 51.086f, 50.704f, 51.275f)
                close()
                // Panel spanning x 5..14 and y 36.5..43.5, with one rounded corner at (5, 43.5).
                // It also has a count of 2, so it becomes a hole.
                moveTo(5.0f, 42.5f)
                verticalLineTo(36.5f)
                horizontalLineTo(14.0f)
                verticalLineTo(43.5f)
                horizontalLineTo(6.0f)
                curveTo(5.449f, 43.5f, 5.0f, 43.051f, 5.0f, 42.5f)
                close()
                // Region spanning x 5..42 and y 11.5..34.5. Its top edge dips around two disks of
                // radius 3 centred at (16, 15.5) and (30, 15.5). For example, the curves from (13,
                // 15.5) through (16, 18.5) to (19, 15.5) trace the lower half of the first disk.
                // Those disks are therefore outside this region and are covered only by the outer
                // outline.
                moveTo(15.0f, 11.5f)
                verticalLineTo(12.5f)
                curveTo(15.0f, 12.561f, 15.025f, 12.615f, 15.036f, 12.673f)
                curveTo(13.856f, 13.078f, 13.0f, 14.185f, 13.0f, 15.5f)
                curveTo(13.0f, 17.154f, 14.346f, 18.5f, 16.0f, 18.5f)
                curveTo(17.655f, 18.5f, 19.0f, 17.154f, 19.0f, 15.5f)
                curveTo(19.0f, 14.185f, 18.145f, 13.078f, 16.965f, 12.673f)
                curveTo(16.976f, 12.615f, 17.0f, 12.561f, 17.0f, 12.5f)
                verticalLineTo(11.5f)
                horizontalLineTo(29.0f)
                verticalLineTo(12.5f)
                curveTo(29.0f, 12.561f, 29.025f, 12.615f, 29.036f, 12.673f)
                curveTo(27.856f, 13.078f, 27.0f, 14.185f, 27.0f, 15.5f)
                curveTo(27.0f, 17.154f, 28.346f, 18.5f, 30.0f, 18.5f)
                curveTo(31.655f, 18.5f, 33.0f, 17.154f, 33.0f, 15.5f)
                curveTo(33.0f, 14.185f, 32.145f, 13.078f, 30.965f, 12.673f)
                curveTo(30.976f, 12.615f, 31.0f, 12.561f, 31.0f, 12.5f)
                verticalLineTo(11.5f)
                horizontalLineTo(42.0f)
                verticalLineTo(21.5f)
                horizontalLineTo(17.0f)
                curveTo(15.346f, 21.5f, 14.0f, 22.845f, 14.0f, 24.5f)
                verticalLineTo(34.5f)
                horizontalLineTo(5.0f)
                verticalLineTo(11.5f)
                horizontalLineTo(15.0f)
                close()
                // Circle of radius 1 at (16, 15.5). The disk of radius 3 around it has a count of
                // 1 and is filled, while this circle reaches a count of 2 and stays empty, which
                // leaves a ring 2 units wide.
                moveTo(16.0f, 14.5f)
                curveTo(16.552f, 14.5f, 17.0f, 14.948f, 17.0f, 15.5f)
                curveTo(17.0f, 16.051f, 16.552f, 16.5f, 16.0f, 16.5f)
                curveTo(15.449f, 16.5f, 15.0f, 16.051f, 15.0f, 15.5f)
                curveTo(15.0f, 14.948f, 15.449f, 14.5f, 16.0f, 14.5f)
                close()
                // Region under the arc from (17.091, 9.5) over (23, 4.5) to (28.91, 9.5). It has a
                // count of 2 and stays unfilled, so only the 2-unit arch above it is filled.
                moveTo(23.0f, 4.5f)
                curveTo(25.968f, 4.5f, 28.432f, 6.667f, 28.91f, 9.5f)
                horizontalLineTo(17.091f)
                curveTo(17.569f, 6.667f, 20.033f, 4.5f, 23.0f, 4.5f)
                close()
                moveTo(30.0f, 14.5f)
                curveTo(30.552f, 14.5f, 31.0f, 14.948f, 31.0f, 15.5f)
                curveTo(31.0f, 16.051f, 30.552f, 16.5f, 30.0f, 16.5f)
                curveTo(29.449f, 16.5f, 29.0f, 16.051f, 29.0f, 15.5f)
                curveTo(29.0f, 14.948f, 29.449f, 14.5f, 30.0f, 14.5f)
                close()
                // Panel spanning x 16..51 and y 23.5..43.5. It stays unfilled, and the shape
                // starting at (34.03, 26.31) is drawn inside it.
                moveTo(51.0f, 24.5f)
                verticalLineTo(43.5f)
                horizontalLineTo(16.0f)
                verticalLineTo(24.5f)
                curveTo(16.0f, 23.948f, 16.449f, 23.5f, 17.0f, 23.5f)
                horizontalLineTo(50.0f)
                curveTo(50.552f, 23.5f, 51.0f, 23.948f, 51.0f, 24.5f)
                close()
                // Outer outline of the figure, which contains every other subpath of this path.
                // Its count of 1 fills the bands between it and the inner panels; for example, the
                // right wall lies between x = 51 and x = 53.
                moveTo(23.0f, 2.5f)
                curveTo(27.072f, 2.5f, 30.436f, 5.56f, 30.931f, 9.5f)
                horizontalLineTo(43.0f)
                curveTo(43.553f, 9.5f, 44.0f, 9.947f, 44.0f, 10.5f)
                verticalLineTo(21.5f)
                horizontalLineTo(50.0f)
                curveTo(51.655f, 21.5f, 53.0f, 22.845f, 53.0f, 24.5f)
                verticalLineTo(50.564f)
                curveTo(53.0f, 51.371f, 52.684f, 52.129f, 52.111f, 52.696f)
                curveTo(51.545f, 53.256f, 50.797f, 53.564f, 50.002f, 53.564f)
                horizontalLineTo(49.972f)
                lineTo(43.068f, 53.5f)
                // These short segments and curves keep to y ≈ 53.46 and carry the bottom edge from
                // x 43 to x 17 with only tiny vertical steps.
                curveTo(36.7415f, 53.4873f, 33.673f, 53.4755f, 30.9143f, 53.4637f)
                lineTo(30.4809f, 53.4619f)
                lineTo(30.05f, 53.46f)
                curveTo(29.9096f, 53.4594f, 29.7692f, 53.4588f, 29.6283f, 53.4582f)
                lineTo(29.2043f, 53.4563f)
                curveTo(26.4349f, 53.4444f, 23.3602f, 53.4319f, 16.995f, 53.421f)
                curveTo(15.343f, 53.417f, 14.0f, 52.07f, 14.0f, 50.421f)
                verticalLineTo(45.5f)
                horizontalLineTo(6.0f)
                curveTo(4.346f, 45.5f, 3.0f, 44.154f, 3.0f, 42.5f)
                verticalLineTo(10.5f)
                curveTo(3.0f, 9.947f, 3.448f, 9.5f, 4.0f, 9.5f)
                horizontalLineTo(15.07f)
                curveTo(15.564f, 5.56f, 18.929f, 2.5f, 23.0f, 2.5f)
                close()
                // This shape lies inside the panel at (16, 23.5), so its count is 3 and it is
                // filled. The two subpaths after it reach a count of 4 and are cut out of it.
                moveTo(34.0329f, 26.3103f)
                curveTo(33.7679f, 26.3103f, 33.5129f, 26.4153f, 33.3259f, 26.6033f)
                lineTo(25.8689f, 34.0603f)
                curveTo(25.4779f, 34.4513f, 25.4779f, 35.0833f, 25.8689f, 35.4743f)
                lineTo(31.5259f, 41.1313f)
                curveTo(31.7209f, 41.3273f, 31.9769f, 41.4243f, 32.2329f, 41.4243f)
                curveTo(32.4889f, 41.4243f, 32.7449f, 41.3273f, 32.9399f, 41.1313f)
                lineTo(40.3969f, 33.6743f)
                curveTo(40.7879f, 33.2843f, 40.7879f, 32.6513f, 40.3969f, 32.2603f)
                curveTo(40.1229f, 31.9863f, 39.9709f, 31.6203f, 39.9709f, 31.2323f)
                curveTo(39.9709f, 30.8433f, 40.1219f, 30.4783f, 40.3969f, 30.2033f)
                curveTo(40.5839f, 30.0163f, 40.6899f, 29.7623f, 40.6899f, 29.4963f)
                curveTo(40.6899f, 29.2323f, 40.5839f, 28.9773f, 40.3969f, 28.7893f)
                lineTo(38.2099f, 26.6033f)
                curveTo(37.8359f, 26.2293f, 37.1719f, 26.2283f, 36.7959f, 26.6033f)
                curveTo(36.2469f, 27.1533f, 35.2889f, 27.1543f, 34.7399f, 26.6033f)
                curveTo(34.5519f, 26.4153f, 34.2979f, 26.3103f, 34.0329f, 26.3103f)
                close()
                // Four-sided cut-out joining (29.4, 33.35), (33.65, 37.6), (32.23, 39.01) and
                // (27.99, 34.77).
                moveTo(29.4039f, 33.3533f)
                lineTo(33.6469f, 37.5963f)
                lineTo(32.2329f, 39.0103f)
                lineTo(27.9899f, 34.7673f)
                lineTo(29.4039f, 33.3533f)
                close()
                // Second cut-out, with a curved top edge between (34.14, 28.62) and (37.4, 28.62).
                moveTo(34.1359f, 28.6203f)
                curveTo(35.1289f, 29.1573f, 36.4089f, 29.1563f, 37.3999f, 28.6213f)
                lineTo(38.3789f, 29.6003f)
                curveTo(38.1119f, 30.0953f, 37.9709f, 30.6533f, 37.9709f, 31.2323f)
                curveTo(37.9709f, 31.8103f, 38.1129f, 32.3683f, 38.3789f, 32.8643f)
                lineTo(35.0609f, 36.1823f)
                lineTo(30.8179f, 31.9393f)
                lineTo(34.1359f, 28.6203f)
                close()
            }
        }
        .build()
        // Returns the stored instance; the !! is needed for the same smart-cast reason as above.
        return _shopPic!!
    }

/**
 * Stores the built icon for the getter; it is null until the first read.
 */
private var _shopPic: ImageVector? = null
