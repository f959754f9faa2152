/*
 * Defines a two-colour 24 by 24 dp vector icon as an extension property on PromIcons.Default,
 * built lazily and cached in a private file-level variable. Its two paths are drawn in the order
 * they are added, so the first, lighter-filled path sits underneath and the second, dark path
 * paints over it. The first path's points almost exactly match the inner subpath of the dark path;
 * the light colour shows through only where the dark fill leaves space. The dark path uses nearly
 * the same coordinates as the single path of the plain Popular icon. A themed preview renders the
 * result.
 */
package ua.midanor.b2c.core.design.icon.default_

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.PreviewContainer

/**
 * The first read builds the vector, and every later read returns the cached instance from
 * _popularYellow.
 */
val PromIcons.Default.PopularYellow: ImageVector
    get() {
        // Once the cache is set, building is skipped, so the two paths are assembled only once for
        // the lifetime of the process.
        if (_popularYellow != null) {
            return _popularYellow!!
        }
        // The 24 by 24 viewport matches the 24 dp default size, so one viewport unit equals 1 dp
        // at default size.
        _popularYellow = Builder(name = "PopularYellow", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // This path must come before the dark one, because later paths paint over earlier
            // ones; swapping the order would let the light fill cover the outline.
            path(fill = SolidColor(Color(0xFFFFD400)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(14.2053f, 12.9737f)
                curveTo(12.2794f, 13.1119f, 10.8822f, 11.2403f, 11.1459f, 9.5661f)
                curveTo(11.4586f, 7.5747f, 10.6528f, 5.5475f, 9.4185f, 4.5767f)
                curveTo(9.4656f, 6.4442f, 8.6599f, 8.2694f, 7.161f, 10.4485f)
                curveTo(7.1295f, 10.4943f, 5.9546f, 12.148f, 5.7124f, 12.5334f)
                curveTo(5.0869f, 13.5288f, 4.6948f, 15.9186f, 5.3318f, 17.0985f)
                curveTo(6.0006f, 18.3381f, 7.049f, 19.1325f, 8.5622f, 19.6093f)
                curveTo(8.6915f, 19.2626f, 8.824f, 18.9074f, 9.0037f, 18.4258f)
                curveTo(9.2465f, 17.7751f, 9.2465f, 17.7751f, 9.3019f, 17.6266f)
                curveTo(9.5538f, 16.9515f, 10.4156f, 16.7565f, 10.9337f, 17.2573f)
                curveTo(11.0385f, 17.3585f, 11.2112f, 17.5351f, 11.4297f, 17.7746f)
                curveTo(11.7908f, 18.1705f, 12.1516f, 18.6037f, 12.4903f, 19.0631f)
                curveTo(12.7133f, 19.3656f, 12.9188f, 19.669f, 13.1038f, 19.9724f)
                curveTo(14.7376f, 19.881f, 17.0822f, 18.0285f, 17.7546f, 16.1889f)
                curveTo(18.3391f, 14.5901f, 18.0134f, 12.7134f, 16.8579f, 11.1424f)
                curveTo(16.4228f, 12.1564f, 15.5355f, 12.8787f, 14.2053f, 12.9737f)
                // Closing returns to the start point (14.2053, 12.9737), so the light region is a
                // single closed area with no separate holes.
                close()
            }
            // Drawn second, so wherever this fill overlaps the light path, the dark colour is what
            // shows.
            path(fill = SolidColor(Color(0xFF01011B)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // The outer contour matches the plain Popular icon's first subpath within about
                // 0.0003 units, so both icons share the same silhouette.
                moveTo(10.1201f, 21.1566f)
                lineTo(9.8165f, 21.9707f)
                lineTo(8.9679f, 21.7838f)
                curveTo(6.4717f, 21.2338f, 4.6635f, 20.0713f, 3.5722f, 18.0483f)
                curveTo(2.5367f, 16.1305f, 3.0479f, 13.0151f, 4.0194f, 11.4691f)
                curveTo(4.2971f, 11.0272f, 5.5121f, 9.3171f, 5.5135f, 9.315f)
                curveTo(7.1883f, 6.88f, 7.7765f, 5.136f, 7.183f, 3.3091f)
                curveTo(6.9613f, 2.6267f, 7.5092f, 1.9398f, 8.2238f, 2.0042f)
                curveTo(11.4517f, 2.2949f, 13.7038f, 6.172f, 13.122f, 9.8767f)
                curveTo(13.0446f, 10.3683f, 13.5289f, 11.017f, 14.0629f, 10.9787f)
                curveTo(14.9033f, 10.9187f, 15.2868f, 10.185f, 15.143f, 9.1086f)
                curveTo(15.024f, 8.2182f, 16.0481f, 7.6347f, 16.7534f, 8.191f)
                curveTo(19.6174f, 10.4499f, 20.7073f, 13.9384f, 19.6334f, 16.8755f)
                curveTo(18.6531f, 19.5574f, 15.4005f, 22.0571f, 12.8634f, 21.9741f)
                lineTo(11.9132f, 21.9582f)
                lineTo(11.637f, 21.4353f)
                curveTo(11.434f, 21.0512f, 11.1779f, 20.6527f, 10.8809f, 20.2498f)
                curveTo(10.7882f, 20.1241f, 10.6932f, 20.0002f, 10.5967f, 19.8786f)
                curveTo(10.4329f, 20.3179f, 10.298f, 20.6794f, 10.1201f, 21.1566f)
                close()
                // Under the nonzero rule, this inner subpath combines with the outer contour, and
                // its winding direction decides whether it covers or exposes the light path
                // beneath.
                moveTo(14.2057f, 12.9736f)
                curveTo(12.2798f, 13.1118f, 10.8826f, 11.2402f, 11.1463f, 9.566f)
                curveTo(11.459f, 7.5746f, 10.6532f, 5.5473f, 9.4189f, 4.5765f)
                curveTo(9.466f, 6.4441f, 8.6602f, 8.2692f, 7.1614f, 10.4484f)
                curveTo(7.1299f, 10.4942f, 5.9549f, 12.1479f, 5.7128f, 12.5333f)
                curveTo(5.0873f, 13.5287f, 4.6952f, 15.9185f, 5.3322f, 17.0984f)
                curveTo(6.0009f, 18.338f, 7.0494f, 19.1324f, 8.5626f, 19.6092f)
                curveTo(8.6919f, 19.2625f, 8.8244f, 18.9073f, 9.0041f, 18.4257f)
                curveTo(9.2468f, 17.775f, 9.2468f, 17.775f, 9.3022f, 17.6265f)
                curveTo(9.5542f, 16.9514f, 10.416f, 16.7564f, 10.9341f, 17.2572f)
                curveTo(11.0389f, 17.3584f, 11.2116f, 17.535f, 11.4301f, 17.7745f)
                curveTo(11.7912f, 18.1704f, 12.152f, 18.6036f, 12.4907f, 19.063f)
                curveTo(12.7137f, 19.3655f, 12.9192f, 19.6689f, 13.1042f, 19.9723f)
                curveTo(14.738f, 19.8809f, 17.0826f, 18.0284f, 17.755f, 16.1888f)
                curveTo(18.3395f, 14.59f, 18.0138f, 12.7133f, 16.8583f, 11.1423f)
                curveTo(16.4232f, 12.1563f, 15.5359f, 12.8786f, 14.2057f, 12.9736f)
                close()
            }
        }.build()
        // The cache was assigned just above, so this assertion only depends on the builder
        // completing without throwing.
        return _popularYellow!!
    }

/**
 * This is a separate cache from the one in the Popular icon file, so building one icon never
 * builds or reuses the other.
 */
private var _popularYellow: ImageVector? = null

@ThemedPreviews
@Composable
private fun IconPreview() {
    // The icon is read inside a lambda passed to PreviewContainer rather than given as a named
    // icon argument, so when and how it is drawn depends on that container.
    PreviewContainer { PromIcons.Default.PopularYellow }
}
