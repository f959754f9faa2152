/*
 * Defines the Reload vector icon as a lazily built extension on PromIcons.Default, cached in the
 * file-private _reload and shown by a themed preview. On first read, the getter builds a 24×24
 * ImageVector with one filled outline, stores it, and returns that instance on every later read.
 * The outline is a thick circular arc about 2 units wide with an arrowhead at its right end.
 */
package ua.midanor.b2c.core.design.icon.default_

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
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

public val PromIcons.Default.Reload: ImageVector
  get() {
    // On a cache hit, the getter reuses the vector it already built.
    if (_reload != null) {
      return _reload!!
    }
    _reload = Builder(name = "Reload", defaultWidth = 24.0.dp, defaultHeight =
        24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
      // Only one subpath is drawn, so the EvenOdd rule here just fills the area inside the traced
      // outline.
      path(fill = SolidColor(Color(0xFF01011B)), stroke = null, strokeLineWidth
          = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
          strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
        // The outline starts on the inner edge of the arc, about 7 units from (12, 12), and runs
        // over the top toward the arrowhead.
        moveTo(7.0947f, 6.188f)
        curveTo(8.4228f, 5.2944f, 10.017f, 4.8831f, 11.6117f, 5.0224f)
        curveTo(13.2063f, 5.1618f, 14.705f, 5.8435f, 15.8579f, 6.9538f)
        curveTo(16.5548f, 7.625f, 17.1f, 8.4283f, 17.4662f, 9.3095f)
        // This is the lower arm of the arrowhead: a slanted bar with a rounded end drawn by the
        // short curve pair, leading to the tip at about (19, 12).
        lineTo(14.3714f, 8.0716f)
        curveTo(13.8586f, 7.8664f, 13.2767f, 8.1159f, 13.0715f, 8.6286f)
        curveTo(12.8664f, 9.1414f, 13.1158f, 9.7234f, 13.6286f, 9.9285f)
        lineTo(18.3822f, 11.8299f)
        curveTo(18.5497f, 11.9425f, 18.7516f, 12.0052f, 18.9647f, 11.9997f)
        curveTo(19.3743f, 12.0141f, 19.7675f, 11.7739f, 19.9285f, 11.3714f)
        // The second arm rises from the tip to about (21.9, 6.4), turns round a rounded end, and
        // returns to (19.10, 8.06), where the outer arc begins.
        lineTo(21.9285f, 6.3714f)
        curveTo(22.1336f, 5.8586f, 21.8842f, 5.2767f, 21.3714f, 5.0715f)
        curveTo(20.8586f, 4.8664f, 20.2767f, 5.1158f, 20.0715f, 5.6286f)
        lineTo(19.0976f, 8.0634f)
        // The outer edge, about 9 units from (12, 12), sweeps past the left side and bottom down
        // to (17.75, 17.95).
        curveTo(18.6383f, 7.1178f, 18.0135f, 6.2531f, 17.2453f, 5.5132f)
        curveTo(15.7629f, 4.0856f, 13.836f, 3.2092f, 11.7858f, 3.03f)
        curveTo(9.7356f, 2.8509f, 7.6859f, 3.3798f, 5.9783f, 4.5286f)
        curveTo(4.2708f, 5.6774f, 3.0085f, 7.3767f, 2.402f, 9.3433f)
        curveTo(1.7954f, 11.3099f, 1.8812f, 13.425f, 2.645f, 15.3361f)
        curveTo(3.4088f, 17.2471f, 4.8045f, 18.8387f, 6.5995f, 19.8454f)
        curveTo(8.3944f, 20.8522f, 10.4802f, 21.2134f, 12.5092f, 20.8688f)
        curveTo(14.5382f, 20.5242f, 16.3878f, 19.4946f, 17.7497f, 17.9517f)
        // A round cap closes the open lower-right end of the arc and turns back onto the inner
        // edge.
        curveTo(18.1152f, 17.5376f, 18.0758f, 16.9057f, 17.6617f, 16.5402f)
        curveTo(17.2477f, 16.1747f, 16.6157f, 16.2141f, 16.2502f, 16.6281f)
        // The inner edge runs back to the start point, so close() only seals ends that already
        // coincide.
        curveTo(15.191f, 17.8282f, 13.7524f, 18.629f, 12.1743f, 18.897f)
        curveTo(10.5962f, 19.1651f, 8.9739f, 18.8841f, 7.5778f, 18.1011f)
        curveTo(6.1818f, 17.318f, 5.0962f, 16.0802f, 4.5022f, 14.5938f)
        curveTo(3.9081f, 13.1074f, 3.8414f, 11.4624f, 4.3131f, 9.9328f)
        curveTo(4.7849f, 8.4032f, 5.7666f, 7.0815f, 7.0947f, 6.188f)
        close()
      }
    }
    .build()
    // The block above just assigned _reload, so this value is never null.
    return _reload!!
  }

/**
 * This cache is null until the first read and is never cleared.
 */
private var _reload: ImageVector? = null

@ThemedPreviews
@Composable
private fun IconPreview() {
  DefaultIconPreviewContainer(PromIcons.Default.Reload)
}
