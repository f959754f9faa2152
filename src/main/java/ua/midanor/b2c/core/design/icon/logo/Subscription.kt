/*
 * Supplies a 24 by 24 logo icon as a Compose extension property on PromIcons.Logo, with one vector
 * for light themes and one for dark. The getter reads PromTheme.colors.isLight during composition.
 * It returns the matching vector from a file-private field, building it through the matching
 * builder function on first request. Each builder stacks filled paths in order, so later paths
 * paint over earlier ones, and even-odd filling lets nested subpaths punch holes. The preview
 * renders the property inside PreviewContainer.
 */
package ua.midanor.b2c.core.design.icon.logo

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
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
import ua.midanor.b2c.core.design.preview.PreviewContainer
import ua.midanor.b2c.core.design.theme.PromTheme

/**
 * Cache for the dark vector. It stays null until the getter first runs with a dark palette; after
 * that it is returned on dark requests instead of rebuilding the paths.
 */
private var subscriptionDark: ImageVector? = null
/**
 * Light counterpart of the dark cache, filled on the first request made under a light palette. The
 * two fields are independent, so switching themes back and forth builds each variant on first use
 * and then alternates between the stored instances.
 */
private var subscriptionLight: ImageVector? = null

/**
 * The theme is read on every access, so a composable using this property picks up the other
 * variant when the palette flips, with no caller code choosing light or dark.
 */
val PromIcons.Logo.Subscription: ImageVector
    /**
     * NonRestartableComposable gives the getter no restart scope of its own, so any recomposition
     * caused by the theme read lands in the calling composable.
     */
    @[Composable NonRestartableComposable]
    get() = if (PromTheme.colors.isLight) {
        // The elvis returns the stored vector when present. Only when the field is null is the
        // builder called, and also writes the fresh result back before it is returned.
        subscriptionLight ?: getLightImageVector().also { subscriptionLight = it }
    } else {
        subscriptionDark ?: getDarkImageVector().also { subscriptionDark = it }
    }

/**
 * Viewport and default size are both 24, so one path unit maps to one dp. The yellow layer is
 * emitted first and the black layer second, which puts yellow underneath: wherever the black layer
 * has a hole, yellow shows through.
 */
private fun getLightImageVector(): ImageVector = ImageVector.Builder(
    name = "Subscription Light",
    defaultWidth = 24.dp,
    defaultHeight = 24.dp,
    viewportWidth = 24f,
    viewportHeight = 24f
).apply {
    // Stroke is null, so the stroke width, cap, join and miter values here have no visible effect.
    // Only the fill is drawn, and its alpha byte FF makes it opaque.
    path(
        fill = SolidColor(Color(0xFFFFC700)),
        fillAlpha = 1.0f,
        stroke = null,
        strokeAlpha = 1.0f,
        strokeLineWidth = 1.0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 1f,
        pathFillType = PathFillType.EvenOdd
    ) {
        // First subpath: a four-sided band from x 1.91 to 21.88 and y 3.41 to 8.09. It lies behind
        // the holes cut near the top of the black outline.
        moveTo(21.8828f, 3.41113f)
        lineTo(16.3874f, 8.08919f)
        horizontalLineTo(1.91406f)
        lineTo(7.67735f, 3.41113f)
        horizontalLineTo(21.405f)
        horizontalLineTo(21.8828f)
        close()
        // Second subpath: an axis-aligned rectangle from (1.914, 8.240) to (16.395, 20.551). It
        // extends past the black layer's inner rectangle hole (2.819 to 15.490 by 9.147 to 19.647)
        // on every side.
        moveTo(1.91406f, 8.24023f)
        horizontalLineTo(16.3947f)
        verticalLineTo(20.5509f)
        horizontalLineTo(1.91406f)
        verticalLineTo(8.24023f)
        close()
    }
    // Even-odd fill counts how many subpaths surround a point: odd counts are painted and even
    // counts are left empty. The outer outline alone gives 1, so it is black. The inner rectangle
    // and the two top shapes give 2 and become holes. The last shape sits inside both the outline
    // and the inner rectangle, giving 3, so it is black again over the yellow beneath.
    path(
        fill = SolidColor(Color(0xFF000000)),
        fillAlpha = 1.0f,
        stroke = null,
        strokeAlpha = 1.0f,
        strokeLineWidth = 1.0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 1f,
        pathFillType = PathFillType.EvenOdd
    ) {
        // Outer outline, starting at (21.88, 2.51) and running left, down the left edge to y 21.5,
        // right along the bottom, and back up the right side at x 23.0. It bounds every other
        // subpath in this path.
        moveTo(21.8828f, 2.50644f)
        horizontalLineTo(12.6659f)
        curveTo(12.1518f, 2.5064f, 11.6378f, 2.5048f, 11.1237f, 2.5032f)
        curveTo(10.0956f, 2.5f, 9.0675f, 2.4968f, 8.0393f, 2.5064f)
        curveTo(7.1999f, 2.518f, 6.5411f, 3.1036f, 5.9109f, 3.6637f)
        lineTo(5.91093f, 3.66368f)
        curveTo(5.753f, 3.8041f, 5.5968f, 3.9429f, 5.4401f, 4.0706f)
        curveTo(4.745f, 4.6355f, 4.0517f, 5.1985f, 3.3585f, 5.7615f)
        curveTo(2.6652f, 6.3246f, 1.972f, 6.8876f, 1.2769f, 7.4524f)
        curveTo(1.0307f, 7.6552f, 1.0f, 8.0f, 1.0f, 8.0f)
        curveTo(1.0f, 10.0581f, 1.0023f, 12.1667f, 1.0045f, 14.2753f)
        curveTo(1.0067f, 16.3843f, 1.009f, 18.4934f, 1.009f, 20.5525f)
        curveTo(1.009f, 21.0449f, 1.5077f, 21.5f, 2.0f, 21.5f)
        horizontalLineTo(16.4806f)
        curveTo(16.7201f, 21.5f, 16.8682f, 21.3603f, 17.0256f, 21.2032f)
        horizontalLineTo(17.0317f)
        curveTo(17.5566f, 20.7578f, 18.0833f, 20.3142f, 18.6101f, 19.8707f)
        curveTo(19.1368f, 19.4272f, 19.6635f, 18.9836f, 20.1885f, 18.5382f)
        curveTo(20.4124f, 18.3499f, 20.6364f, 18.1606f, 20.8607f, 17.971f)
        curveTo(21.2745f, 17.6214f, 21.6893f, 17.2709f, 22.1071f, 16.9234f)
        curveTo(22.5416f, 16.5613f, 22.9423f, 16.1228f, 23.0002f, 15.5f)
        verticalLineTo(3.49993f)
        curveTo(23.0002f, 2.9887f, 22.6227f, 2.6457f, 22.1989f, 2.571f)
        curveTo(22.1007f, 2.5297f, 21.9943f, 2.5064f, 21.8828f, 2.5064f)
        close()
        // Inner rectangle, roughly x 2.82 to 15.49 and y 9.15 to 19.65. Nested in the outline, it
        // becomes a hole. The short segments near its upper right corner join points as little as
        // 0.0002 apart, keeping the subpath closed.
        moveTo(15.4728f, 10.2293f)
        curveTo(15.4598f, 9.8689f, 15.4466f, 9.506f, 15.4487f, 9.147f)
        horizontalLineTo(2.81907f)
        verticalLineTo(19.6473f)
        horizontalLineTo(3.70962f)
        horizontalLineTo(15.4896f)
        verticalLineTo(10.7352f)
        curveTo(15.4851f, 10.5676f, 15.479f, 10.3988f, 15.4728f, 10.2295f)
        lineTo(15.4728f, 10.2293f)
        close()
        // Left shape in the top band, from x 4.46 to 12.42 between y 4.32 and 7.18. Under even-odd
        // it is a hole that reveals the yellow band.
        moveTo(7.99589f, 4.31683f)
        horizontalLineTo(12.4197f)
        lineTo(9.24846f, 6.70655f)
        curveTo(9.1435f, 6.7862f, 9.0367f, 6.8659f, 8.9299f, 6.9455f)
        lineTo(8.92979f, 6.9456f)
        curveTo(8.823f, 7.0252f, 8.7163f, 7.1049f, 8.6113f, 7.1845f)
        horizontalLineTo(4.46262f)
        curveTo(5.0527f, 6.7066f, 5.641f, 6.2286f, 6.2293f, 5.7506f)
        curveTo(6.8175f, 5.2727f, 7.4058f, 4.7948f, 7.9959f, 4.3168f)
        close()
        // Right shape in the top band, from x 11.59 to 19.43 over the same y range. It is likewise
        // a hole.
        moveTo(16.0544f, 7.1845f)
        horizontalLineTo(11.5943f)
        curveTo(12.0939f, 6.8079f, 12.5917f, 6.4332f, 13.0894f, 6.0584f)
        curveTo(13.5872f, 5.6837f, 14.085f, 5.3089f, 14.5846f, 4.9324f)
        curveTo(14.7076f, 4.8419f, 14.8306f, 4.7496f, 14.9537f, 4.6573f)
        lineTo(14.9538f, 4.65719f)
        lineTo(14.9539f, 4.6571f)
        curveTo(15.077f, 4.5648f, 15.2f, 4.4725f, 15.3231f, 4.382f)
        curveTo(15.352f, 4.3603f, 15.3738f, 4.3386f, 15.3955f, 4.3168f)
        lineTo(15.3955f, 4.31683f)
        horizontalLineTo(19.4283f)
        curveTo(18.3061f, 5.2727f, 17.1838f, 6.2286f, 16.0544f, 7.1845f)
        close()
        // Innermost curved shape spanning about x 5.39 to 12.81 and y 11.26 to 17.30. It lies
        // inside the inner rectangle, so its count of 3 makes it painted.
        moveTo(9.95059f, 11.7392f)
        curveTo(9.5669f, 11.9565f, 9.3062f, 12.2534f, 9.1469f, 12.6372f)
        lineTo(9.13243f, 12.63f)
        curveTo(9.1235f, 12.6031f, 9.109f, 12.5789f, 9.094f, 12.5542f)
        curveTo(9.0849f, 12.5389f, 9.0755f, 12.5234f, 9.0673f, 12.5068f)
        curveTo(8.698f, 11.761f, 7.7133f, 11.3699f, 6.8373f, 11.6161f)
        curveTo(5.9467f, 11.8623f, 5.3892f, 12.6372f, 5.5557f, 13.5279f)
        curveTo(5.6354f, 13.9552f, 5.8236f, 14.3462f, 6.0915f, 14.7083f)
        curveTo(6.5549f, 15.3383f, 7.1558f, 15.8525f, 7.8002f, 16.3304f)
        curveTo(8.0485f, 16.5125f, 8.3062f, 16.6851f, 8.5639f, 16.8577f)
        curveTo(8.7571f, 16.9872f, 8.9504f, 17.1166f, 9.1397f, 17.2501f)
        curveTo(9.2048f, 17.2935f, 9.2483f, 17.3008f, 9.3134f, 17.2501f)
        curveTo(9.5668f, 17.0618f, 9.8275f, 16.8736f, 10.0881f, 16.6853f)
        lineTo(10.0882f, 16.6852f)
        curveTo(10.7977f, 16.1783f, 11.4566f, 15.628f, 11.9996f, 14.9762f)
        curveTo(12.3833f, 14.52f, 12.6657f, 14.0203f, 12.7526f, 13.4483f)
        curveTo(12.8105f, 13.0355f, 12.7453f, 12.6444f, 12.4992f, 12.2824f)
        curveTo(11.9779f, 11.5075f, 10.8049f, 11.2613f, 9.9506f, 11.7392f)
        close()
    }
}.build()

/**
 * Built like the light variant but with no yellow layer under the outline, so its holes show
 * whatever lies behind the icon. The yellow path comes last and is drawn over the gray layer.
 */
private fun getDarkImageVector(): ImageVector = ImageVector.Builder(
    name = "Subscription Dark",
    defaultWidth = 24.dp,
    defaultHeight = 24.dp,
    viewportWidth = 24f,
    viewportHeight = 24f
).apply {
    // Stroke is null here too, so strokeLineWidth 0 and miter 4 differ from the light builder
    // without changing the output. The alpha byte FF makes this layer opaque.
    path(
        fill = SolidColor(Color(0xFFE9EAEB)),
        fillAlpha = 1.0f,
        stroke = null,
        strokeAlpha = 1.0f,
        strokeLineWidth = 0.0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4.0f,
        pathFillType = PathFillType.EvenOdd
    ) {
        // Same outline as the light variant, traced in the opposite direction. Even-odd ignores
        // direction, so the filled area is the same.
        moveTo(12.6659f, 2.5064f)
        horizontalLineTo(21.8828f)
        curveTo(21.9941f, 2.5064f, 22.1002f, 2.5296f, 22.1982f, 2.5707f)
        curveTo(22.6226f, 2.6449f, 23.001f, 2.9881f, 23.001f, 3.4999f)
        verticalLineTo(15.5f)
        curveTo(22.9431f, 16.1228f, 22.5423f, 16.5613f, 22.1079f, 16.9233f)
        curveTo(21.69f, 17.2709f, 21.2751f, 17.6214f, 20.8613f, 17.9711f)
        curveTo(20.6371f, 18.1606f, 20.4132f, 18.3499f, 20.1892f, 18.5382f)
        curveTo(19.6643f, 18.9836f, 19.1375f, 19.4272f, 18.6107f, 19.8707f)
        curveTo(18.084f, 20.3143f, 17.5573f, 20.7578f, 17.0324f, 21.2031f)
        horizontalLineTo(17.0317f)
        curveTo(17.0317f, 21.2031f, 17.0317f, 21.2031f, 17.0317f, 21.2032f)
        horizontalLineTo(17.0256f)
        curveTo(16.8682f, 21.3603f, 16.7201f, 21.5f, 16.4806f, 21.5f)
        horizontalLineTo(2.0f)
        curveTo(1.5077f, 21.5f, 1.009f, 21.0449f, 1.009f, 20.5525f)
        curveTo(1.009f, 18.4934f, 1.0067f, 16.3843f, 1.0045f, 14.2753f)
        curveTo(1.0022f, 12.1667f, 1.0f, 10.0581f, 1.0f, 8.0f)
        curveTo(1.0f, 8.0f, 1.0307f, 7.6552f, 1.2769f, 7.4524f)
        curveTo(1.972f, 6.8876f, 2.6652f, 6.3246f, 3.3585f, 5.7615f)
        curveTo(4.0517f, 5.1985f, 4.745f, 4.6355f, 5.4401f, 4.0706f)
        curveTo(5.5968f, 3.9429f, 5.753f, 3.8041f, 5.9109f, 3.6637f)
        lineTo(5.911f, 3.6637f)
        curveTo(6.541f, 3.1036f, 7.1999f, 2.518f, 8.0393f, 2.5064f)
        curveTo(9.0675f, 2.4968f, 10.0956f, 2.5f, 11.1237f, 2.5032f)
        curveTo(11.6378f, 2.5048f, 12.1518f, 2.5064f, 12.6659f, 2.5064f)
        close()
        // Same inner rectangle as in the light variant; it is a hole through to the background.
        moveTo(15.4487f, 9.147f)
        curveTo(15.4466f, 9.506f, 15.4598f, 9.8689f, 15.4728f, 10.2293f)
        lineTo(15.4728f, 10.2295f)
        curveTo(15.479f, 10.3988f, 15.4851f, 10.5676f, 15.4896f, 10.7352f)
        verticalLineTo(19.6473f)
        horizontalLineTo(3.7096f)
        horizontalLineTo(2.8191f)
        verticalLineTo(9.147f)
        horizontalLineTo(15.4487f)
        close()
        moveTo(12.4197f, 4.3168f)
        horizontalLineTo(7.9959f)
        curveTo(7.4058f, 4.7948f, 6.8176f, 5.2727f, 6.2293f, 5.7506f)
        curveTo(5.641f, 6.2286f, 5.0527f, 6.7066f, 4.4626f, 7.1845f)
        horizontalLineTo(8.6113f)
        curveTo(8.7163f, 7.1049f, 8.823f, 7.0252f, 8.9298f, 6.9456f)
        lineTo(8.9299f, 6.9455f)
        curveTo(9.0367f, 6.8659f, 9.1435f, 6.7862f, 9.2485f, 6.7066f)
        lineTo(12.4197f, 4.3168f)
        close()
        moveTo(11.5943f, 7.1845f)
        horizontalLineTo(16.0544f)
        curveTo(17.1838f, 6.2286f, 18.3061f, 5.2727f, 19.4283f, 4.3168f)
        horizontalLineTo(15.3955f)
        lineTo(15.3955f, 4.3168f)
        curveTo(15.3738f, 4.3386f, 15.352f, 4.3603f, 15.3231f, 4.382f)
        curveTo(15.2001f, 4.4725f, 15.0771f, 4.5647f, 14.9541f, 4.657f)
        lineTo(14.9539f, 4.6571f)
        lineTo(14.9538f, 4.6572f)
        lineTo(14.9537f, 4.6573f)
        curveTo(14.8306f, 4.7496f, 14.7076f, 4.8419f, 14.5846f, 4.9324f)
        curveTo(14.085f, 5.3089f, 13.5872f, 5.6837f, 13.0894f, 6.0584f)
        curveTo(12.5917f, 6.4332f, 12.0939f, 6.8079f, 11.5943f, 7.1845f)
        close()
        // Innermost shape, again with a count of 3, so it is painted in the gray fill before the
        // yellow copy covers it.
        moveTo(9.1469f, 12.6372f)
        curveTo(9.3062f, 12.2534f, 9.5668f, 11.9565f, 9.9506f, 11.7392f)
        curveTo(10.8049f, 11.2613f, 11.9779f, 11.5075f, 12.4992f, 12.2824f)
        curveTo(12.7453f, 12.6444f, 12.8105f, 13.0355f, 12.7526f, 13.4483f)
        curveTo(12.6657f, 14.0203f, 12.3833f, 14.52f, 11.9996f, 14.9762f)
        curveTo(11.4566f, 15.628f, 10.7977f, 16.1783f, 10.0882f, 16.6852f)
        lineTo(10.0881f, 16.6853f)
        lineTo(10.088f, 16.6853f)
        curveTo(9.8274f, 16.8736f, 9.5668f, 17.0618f, 9.3134f, 17.2501f)
        curveTo(9.2483f, 17.3008f, 9.2048f, 17.2935f, 9.1397f, 17.2501f)
        curveTo(8.9504f, 17.1166f, 8.7571f, 16.9872f, 8.5639f, 16.8577f)
        curveTo(8.3062f, 16.6851f, 8.0485f, 16.5125f, 7.8002f, 16.3304f)
        curveTo(7.1558f, 15.8525f, 6.5549f, 15.3383f, 6.0915f, 14.7083f)
        curveTo(5.8236f, 14.3462f, 5.6354f, 13.9552f, 5.5557f, 13.5279f)
        curveTo(5.3892f, 12.6372f, 5.9467f, 11.8623f, 6.8373f, 11.6161f)
        curveTo(7.7133f, 11.3699f, 8.698f, 11.761f, 9.0673f, 12.5068f)
        curveTo(9.0756f, 12.5234f, 9.0849f, 12.5389f, 9.0941f, 12.5542f)
        curveTo(9.109f, 12.5789f, 9.1235f, 12.6031f, 9.1324f, 12.63f)
        lineTo(9.1469f, 12.6372f)
        close()
    }
    // NonZero is enough here because this path has a single closed subpath and no holes to cut.
    path(
        fill = SolidColor(Color(0xFFFFC700)),
        fillAlpha = 1.0f,
        stroke = null,
        strokeAlpha = 1.0f,
        strokeLineWidth = 0.0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4.0f,
        pathFillType = PathFillType.NonZero
    ) {
        // These coordinates are the gray layer's innermost shape shifted right by 0.001, so the
        // yellow covers nearly the same area.
        moveTo(9.1479f, 12.6372f)
        curveTo(9.3072f, 12.2534f, 9.5678f, 11.9565f, 9.9516f, 11.7392f)
        curveTo(10.8059f, 11.2613f, 11.9789f, 11.5075f, 12.5002f, 12.2824f)
        curveTo(12.7463f, 12.6444f, 12.8115f, 13.0355f, 12.7536f, 13.4483f)
        curveTo(12.6667f, 14.0203f, 12.3843f, 14.52f, 12.0006f, 14.9762f)
        curveTo(11.4575f, 15.628f, 10.7987f, 16.1783f, 10.0891f, 16.6852f)
        curveTo(9.8285f, 16.8735f, 9.5678f, 17.0618f, 9.3144f, 17.2501f)
        curveTo(9.2493f, 17.3008f, 9.2058f, 17.2935f, 9.1406f, 17.2501f)
        curveTo(8.699f, 16.9387f, 8.2356f, 16.649f, 7.8012f, 16.3304f)
        curveTo(7.1568f, 15.8525f, 6.5559f, 15.3383f, 6.0925f, 14.7083f)
        curveTo(5.8246f, 14.3462f, 5.6363f, 13.9552f, 5.5567f, 13.5279f)
        curveTo(5.3902f, 12.6372f, 5.9477f, 11.8623f, 6.8382f, 11.6161f)
        curveTo(7.7143f, 11.3699f, 8.699f, 11.761f, 9.0682f, 12.5068f)
        curveTo(9.09f, 12.5503f, 9.1189f, 12.5865f, 9.1334f, 12.63f)
        lineTo(9.1479f, 12.6372f)
        close()
    }
}.build()

/**
 * The preview calls the getter inside PreviewContainer, so the variant shown follows whichever
 * PromTheme palette that container supplies.
 */
@ThemedPreviews
@Composable
private fun IconPreview() {
    PreviewContainer {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it.
        Icon(
            imageVector = PromIcons.Logo.Subscription,
            contentDescription = null
        )
    }
}
