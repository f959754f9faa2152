/*
 * Builds a 24×24 dp vector icon the first time the PromIcons.Default.Mop extension property is
 * read, and caches it in a file-private variable so every later read returns the same ImageVector.
 * The icon is drawn twice from identical geometry. One path fills three closed subpaths. A second
 * path traces the same outlines with a thin stroke in the same color and no fill. The themed
 * preview at the end reads the property, so it goes through the same lazy build.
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
import ua.midanor.b2c.core.design.preview.DefaultIconPreviewContainer

/**
 * An extension property has no backing field, so the getter keeps its result in _mop and checks
 * that cache before building anything.
 */
val PromIcons.Default.Mop: ImageVector
    get() {
        // The cached vector is returned without rebuilding. The `!!` is needed because Kotlin does
        // not smart-cast a mutable top-level var after a null check.
        if (_mop != null) {
            return _mop!!
        }
        // The viewport equals the default size, so one path unit is one dp at default size. Drawn
        // at 48 dp, each unit becomes 2 dp and the whole shape scales with it.
        _mop = Builder(name = "Mop", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Filled layer. The stroke is null, so the stroke parameters here have no visible
            // effect. Under NonZero, the winding direction of overlapping subpaths decides whether
            // the overlap is filled, so reversing a subpath's point order can open holes.
            path(fill = SolidColor(Color(0xFF01011B)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // First subpath: a small sliver that starts at (5.9315, 18.4771), curves right to
                // (10.8034, 21.3569) and runs straight back. The lineTo already lands on the start
                // point before close.
                moveTo(5.9315f, 18.4771f)
                curveTo(5.963f, 18.5248f, 5.9951f, 18.5721f, 6.0279f, 18.619f)
                curveTo(6.6846f, 19.5598f, 7.8806f, 20.1544f, 9.1531f, 20.1544f)
                horizontalLineTo(10.0127f)
                verticalLineTo(21.2819f)
                curveTo(10.2738f, 21.3316f, 10.5356f, 21.3563f, 10.8034f, 21.3569f)
                lineTo(5.9315f, 18.4771f)
                close()
                // The second subpath restarts at the same point, so the two pieces share a corner.
                // It runs up to (10.7941, 13.1486), across to (16.6183, 15.2684) and back down to
                // y 21.3569.
                moveTo(5.9315f, 18.4771f)
                curveTo(7.2963f, 18.2362f, 8.3448f, 17.4466f, 9.1315f, 16.4546f)
                curveTo(9.925f, 15.4542f, 10.4589f, 14.2406f, 10.7941f, 13.1486f)
                lineTo(16.6183f, 15.2684f)
                curveTo(16.229f, 16.5919f, 15.2917f, 18.442f, 14.5289f, 19.4113f)
                lineTo(14.523f, 19.4192f)
                curveTo(13.661f, 20.634f, 12.2739f, 21.3569f, 10.8128f, 21.3569f)
                horizontalLineTo(10.8045f)
                lineTo(5.9315f, 18.4771f)
                close()
                // The third subpath is the outer outline. It sweeps from (3.1912, 16.6983) around
                // the bottom to about y 23.08, up the right side, and into a narrow strip that
                // reaches the top near y 0.88.
                moveTo(3.1912f, 16.6983f)
                lineTo(3.3312f, 17.0104f)
                curveTo(3.4086f, 17.1829f, 3.481f, 17.3629f, 3.5569f, 17.5516f)
                curveTo(3.7923f, 18.1364f, 4.0618f, 18.806f, 4.6182f, 19.6031f)
                curveTo(5.4435f, 20.7852f, 6.8039f, 21.5843f, 8.2935f, 21.809f)
                verticalLineTo(22.5714f)
                lineTo(8.441f, 22.6115f)
                curveTo(8.4926f, 22.6256f, 8.5624f, 22.6499f, 8.6495f, 22.6803f)
                curveTo(9.0399f, 22.8164f, 9.7789f, 23.0739f, 10.8003f, 23.0761f)
                horizontalLineTo(10.8128f)
                curveTo(12.8325f, 23.0761f, 14.7423f, 22.0808f, 15.9251f, 20.4141f)
                curveTo(16.6418f, 19.4039f, 17.2434f, 18.3081f, 17.7133f, 17.1573f)
                lineTo(17.716f, 17.1502f)
                lineTo(18.1763f, 15.8869f)
                curveTo(18.5872f, 14.7578f, 18.0033f, 13.5052f, 16.8742f, 13.0943f)
                lineTo(16.2762f, 12.8766f)
                curveTo(16.2441f, 12.3215f, 15.9992f, 11.7963f, 15.5952f, 11.4145f)
                // The outline climbs to (19.0058, 2.1436). The two curves that follow round off
                // the top end, ending at (17.3924, 1.5501), and the line down to (13.9809,
                // 10.8234) forms the strip's other side, about 1.7 units away.
                lineTo(19.0058f, 2.1436f)
                curveTo(19.1697f, 1.6981f, 18.9414f, 1.2041f, 18.4958f, 1.0402f)
                curveTo(18.0503f, 0.8762f, 17.5563f, 1.1045f, 17.3924f, 1.5501f)
                lineTo(13.9809f, 10.8234f)
                curveTo(13.4331f, 10.854f, 12.9004f, 11.0943f, 12.5126f, 11.5068f)
                lineTo(11.9157f, 11.2896f)
                curveTo(10.7843f, 10.8778f, 9.5352f, 11.4601f, 9.1233f, 12.5917f)
                lineTo(8.4566f, 14.4234f)
                curveTo(7.8856f, 15.9925f, 6.3085f, 16.9835f, 4.62f, 16.829f)
                lineTo(3.1912f, 16.6983f)
                close()
            }
            // Stroke layer. Its fill alpha is 0, so it adds only a 0.4-unit line centered on the
            // same outlines, which widens each edge by 0.2 units on either side; at 24 dp that is
            // a 0.4 dp line. Any change to the geometry above must be repeated here, or the
            // outline and the fill drift apart.
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF01011B)),
                    strokeLineWidth = 0.4f, strokeLineCap = Butt,
                    strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = NonZero) {
                moveTo(5.9315f, 18.4771f)
                curveTo(5.963f, 18.5248f, 5.9951f, 18.5721f, 6.0279f, 18.619f)
                curveTo(6.6846f, 19.5598f, 7.8806f, 20.1544f, 9.1531f, 20.1544f)
                horizontalLineTo(10.0127f)
                verticalLineTo(21.2819f)
                curveTo(10.2738f, 21.3316f, 10.5356f, 21.3563f, 10.8034f, 21.3569f)
                lineTo(5.9315f, 18.4771f)
                close()
                moveTo(5.9315f, 18.4771f)
                curveTo(7.2963f, 18.2362f, 8.3448f, 17.4466f, 9.1315f, 16.4546f)
                curveTo(9.925f, 15.4542f, 10.4589f, 14.2406f, 10.7941f, 13.1486f)
                lineTo(16.6183f, 15.2684f)
                curveTo(16.229f, 16.5919f, 15.2917f, 18.442f, 14.5289f, 19.4113f)
                lineTo(14.523f, 19.4192f)
                curveTo(13.661f, 20.634f, 12.2739f, 21.3569f, 10.8128f, 21.3569f)
                horizontalLineTo(10.8045f)
                lineTo(5.9315f, 18.4771f)
                close()
                moveTo(3.1912f, 16.6983f)
                lineTo(3.3312f, 17.0104f)
                curveTo(3.4086f, 17.1829f, 3.481f, 17.3629f, 3.5569f, 17.5516f)
                curveTo(3.7923f, 18.1364f, 4.0618f, 18.806f, 4.6182f, 19.6031f)
                curveTo(5.4435f, 20.7852f, 6.8039f, 21.5843f, 8.2935f, 21.809f)
                verticalLineTo(22.5714f)
                lineTo(8.441f, 22.6115f)
                curveTo(8.4926f, 22.6256f, 8.5624f, 22.6499f, 8.6495f, 22.6803f)
                curveTo(9.0399f, 22.8164f, 9.7789f, 23.0739f, 10.8003f, 23.0761f)
                horizontalLineTo(10.8128f)
                curveTo(12.8325f, 23.0761f, 14.7423f, 22.0808f, 15.9251f, 20.4141f)
                curveTo(16.6418f, 19.4039f, 17.2434f, 18.3081f, 17.7133f, 17.1573f)
                lineTo(17.716f, 17.1502f)
                lineTo(18.1763f, 15.8869f)
                curveTo(18.5872f, 14.7578f, 18.0033f, 13.5052f, 16.8742f, 13.0943f)
                lineTo(16.2762f, 12.8766f)
                curveTo(16.2441f, 12.3215f, 15.9992f, 11.7963f, 15.5952f, 11.4145f)
                lineTo(19.0058f, 2.1436f)
                curveTo(19.1697f, 1.6981f, 18.9414f, 1.2041f, 18.4958f, 1.0402f)
                curveTo(18.0503f, 0.8762f, 17.5563f, 1.1045f, 17.3924f, 1.5501f)
                lineTo(13.9809f, 10.8234f)
                curveTo(13.4331f, 10.854f, 12.9004f, 11.0943f, 12.5126f, 11.5068f)
                lineTo(11.9157f, 11.2896f)
                curveTo(10.7843f, 10.8778f, 9.5352f, 11.4601f, 9.1233f, 12.5917f)
                lineTo(8.4566f, 14.4234f)
                curveTo(7.8856f, 15.9925f, 6.3085f, 16.9835f, 4.62f, 16.829f)
                lineTo(3.1912f, 16.6983f)
                close()
            }
        }
        .build()
        // Returns the instance just assigned. The vector from build() is what every later call
        // gets from the early return.
        return _mop!!
    }

/**
 * Holds the built icon. It stays null until the first read of Mop, and nothing in this file resets
 * it.
 */
private var _mop: ImageVector? = null

/**
 * The preview reads PromIcons.Default.Mop, so opening it also fills the cache. No code in this
 * file calls it, which is why UnusedPrivateMember is suppressed.
 */
@ThemedPreviews
@Composable
@Suppress("UnusedPrivateMember")
private fun IconPreview() {
    DefaultIconPreviewContainer(PromIcons.Default.Mop)
}
