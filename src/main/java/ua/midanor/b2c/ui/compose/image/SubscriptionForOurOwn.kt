/*
 * Draws a horizontal lockup of two vector images: the shared Subscription logo in its own colors,
 * then, after an 8dp gap, a locally built 89×18 vector image tinted with the theme's primary
 * black. The second image comes from the private forOurOwn extension property. That property
 * builds the image from one even-odd path the first time it is read and stores it in the
 * file-level _group variable, so later reads and recompositions reuse that ImageVector instead of
 * rebuilding it. A private preview renders the lockup for the IDE.
 */
package ua.midanor.b2c.ui.compose.image

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import ua.midanor.b2c.core.design.icon.logo.Subscription
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2c.ui.compose.LocalizedPreviewContainer

/**
 * Declared as an extension on PromIcons so call sites read like the other design-system icons. It
 * takes no modifier, so callers cannot resize or pad the lockup from outside.
 */
@Composable
fun PromIcons.SubscriptionForOurOwn() {
    // CenterVertically lines the two icons up on their vertical centers even when their heights
    // differ.
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Color.Unspecified makes Icon skip its tint filter, so this logo keeps the colors baked
        // into its vector. A null contentDescription marks it as decorative for accessibility
        // services.
        Icon(
            imageVector = PromIcons.Logo.Subscription,
            contentDescription = null,
            tint = Color.Unspecified
        )
        // Fixed 8dp horizontal gap between the logo and the image that follows.
        Spacer(Modifier.width(8.dp))
        // Icon uses the vector's default size when no size modifier is given, so this renders at
        // 89×18dp. The tint filter replaces the black fill from the path with
        // PromTheme.colors.black.primary, so the image follows the theme's colors.
        Icon(
            imageVector = PromIcons.Logo.forOurOwn,
            contentDescription = null,
            tint = PromTheme.colors.black.primary
        )
    }
}

/**
 * Silences the naming inspection that the leading underscore would otherwise trigger.
 */
@Suppress("ObjectPropertyName")
private var _group: ImageVector? = null

/**
 * Lazily built vector image. On the first read _group is null, so the builder runs, stores the
 * result and returns it. Every later read takes the early return and gets the same instance back.
 */
private val PromIcons.Logo.forOurOwn: ImageVector
    get() {
        if (_group != null) {
            return _group!!
        }
        // The viewport matches the default size (89 by 18 units over 89dp by 18dp), so one path
        // unit equals one dp at default size. All coordinates below stay within x 0 to 88.841 and
        // y 0.5 to 17.3082, inside that viewport.
        _group = ImageVector.Builder(
            name = "ForOurOwn",
            defaultWidth = 89.dp,
            defaultHeight = 18.dp,
            viewportWidth = 89f,
            viewportHeight = 18f
        ).apply {
            // With stroke set to null no outline is drawn, so the stroke arguments have no visible
            // effect. EvenOdd fills a point only when a ray from it crosses the path's edges an
            // odd number of times. As a result, a contour lying inside another contour is left
            // unpainted rather than filled twice.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Each moveTo starts a new contour and each close() ends it with a straight line
                // back to that contour's start point.
                moveTo(72.8575f, 2.8296f)
                curveTo(72.6116f, 2.5756f, 72.4959f, 2.249f, 72.4959f, 1.8571f)
                curveTo(72.4959f, 1.4652f, 72.6189f, 1.1387f, 72.8575f, 0.8846f)
                curveTo(73.1034f, 0.6306f, 73.4072f, 0.5f, 73.776f, 0.5f)
                curveTo(74.1449f, 0.5f, 74.4342f, 0.6306f, 74.6801f, 0.8846f)
                curveTo(74.926f, 1.1387f, 75.0417f, 1.4652f, 75.0417f, 1.8571f)
                curveTo(75.0417f, 2.249f, 74.9187f, 2.5902f, 74.6801f, 2.8442f)
                curveTo(74.4414f, 3.0982f, 74.1376f, 3.2215f, 73.776f, 3.2215f)
                curveTo(73.4144f, 3.2215f, 73.0962f, 3.0909f, 72.8575f, 2.8369f)
                // After the last curve the pen is at (72.8575, 2.8369). This vertical line brings
                // it back exactly to the start point (72.8575, 2.8296), so close() adds only a
                // zero-length segment.
                verticalLineTo(2.8296f)
                close()
                // Closed rectangle spanning x 73.6386 to 76.9365 and y 4.3247 to 13.7666. The two
                // vertical steps at the end return to the starting y.
                moveTo(73.6386f, 4.3247f)
                horizontalLineTo(76.9365f)
                verticalLineTo(13.7666f)
                horizontalLineTo(73.6386f)
                verticalLineTo(4.3319f)
                verticalLineTo(4.3247f)
                close()
                // Same curve sequence as the contour at 72.8575, shifted about 3.04 units to the
                // right.
                moveTo(75.8951f, 2.8296f)
                curveTo(75.6492f, 2.5756f, 75.5335f, 2.249f, 75.5335f, 1.8571f)
                curveTo(75.5335f, 1.4652f, 75.6564f, 1.1387f, 75.8951f, 0.8846f)
                curveTo(76.141f, 0.6306f, 76.4447f, 0.5f, 76.8136f, 0.5f)
                curveTo(77.1824f, 0.5f, 77.4717f, 0.6306f, 77.7176f, 0.8846f)
                curveTo(77.9635f, 1.1387f, 78.0792f, 1.4652f, 78.0792f, 1.8571f)
                curveTo(78.0792f, 2.249f, 77.9563f, 2.5902f, 77.7176f, 2.8442f)
                curveTo(77.4717f, 3.0909f, 77.1752f, 3.2215f, 76.8136f, 3.2215f)
                curveTo(76.452f, 3.2215f, 76.1337f, 3.0909f, 75.8951f, 2.8369f)
                verticalLineTo(2.8296f)
                close()
                moveTo(40.8475f, 11.5602f)
                curveTo(41.3031f, 12.3005f, 41.9396f, 12.8811f, 42.764f, 13.302f)
                verticalLineTo(13.3165f)
                curveTo(43.5813f, 13.7302f, 44.4853f, 13.9407f, 45.5557f, 13.9407f)
                curveTo(46.6261f, 13.9407f, 47.5445f, 13.7084f, 48.3184f, 13.2512f)
                curveTo(49.0922f, 12.794f, 49.6419f, 12.1554f, 49.9674f, 11.3425f)
                lineTo(47.4144f, 10.0362f)
                curveTo(46.9877f, 10.8853f, 46.3657f, 11.3062f, 45.5412f, 11.3062f)
                curveTo(44.9482f, 11.3062f, 44.4636f, 11.103f, 44.0731f, 10.7039f)
                curveTo(43.6898f, 10.3047f, 43.4945f, 9.7386f, 43.4945f, 9.0419f)
                curveTo(43.4945f, 8.3452f, 43.6825f, 7.7936f, 44.0731f, 7.4017f)
                curveTo(44.4636f, 7.0026f, 44.9482f, 6.8066f, 45.5412f, 6.8066f)
                curveTo(46.3585f, 6.8066f, 46.9877f, 7.2275f, 47.4144f, 8.0767f)
                lineTo(49.9674f, 6.7703f)
                curveTo(49.6419f, 5.9575f, 49.0995f, 5.3188f, 48.3184f, 4.8616f)
                curveTo(47.5373f, 4.4044f, 46.5971f, 4.1722f, 45.5557f, 4.1722f)
                curveTo(44.5142f, 4.1722f, 43.5885f, 4.3754f, 42.764f, 4.789f)
                curveTo(41.9468f, 5.2027f, 41.3031f, 5.7761f, 40.8475f, 6.5163f)
                curveTo(40.3919f, 7.2566f, 40.1604f, 8.0912f, 40.1604f, 9.0346f)
                curveTo(40.1604f, 9.9781f, 40.3919f, 10.82f, 40.8475f, 11.5602f)
                close()
                // Outer contour spanning x 0 to 10.7037 and y about 4.18 to 17.31. The contour
                // that follows it lies inside this box.
                moveTo(10.7037f, 12.0465f)
                verticalLineTo(4.3391f)
                horizontalLineTo(7.5649f)
                verticalLineTo(5.4858f)
                curveTo(6.9429f, 4.6149f, 5.9594f, 4.1795f, 4.6142f, 4.1795f)
                curveTo(3.7825f, 4.1795f, 3.0158f, 4.3682f, 2.3071f, 4.7456f)
                curveTo(1.5983f, 5.1229f, 1.0414f, 5.66f, 0.622f, 6.3495f)
                curveTo(0.2097f, 7.0462f, 0.0f, 7.8227f, 0.0f, 8.7299f)
                curveTo(0.0f, 9.6371f, 0.2025f, 10.4354f, 0.622f, 11.1249f)
                curveTo(1.0414f, 11.8143f, 1.5983f, 12.3514f, 2.3071f, 12.7288f)
                curveTo(3.0086f, 13.1061f, 3.7825f, 13.2948f, 4.6142f, 13.2948f)
                curveTo(5.8364f, 13.2948f, 6.7694f, 12.9174f, 7.4058f, 12.1772f)
                verticalLineTo(12.4893f)
                curveTo(7.4058f, 13.244f, 7.2033f, 13.8101f, 6.7983f, 14.1948f)
                curveTo(6.3933f, 14.5794f, 5.7569f, 14.7681f, 4.889f, 14.7681f)
                curveTo(4.3176f, 14.7681f, 3.7463f, 14.681f, 3.1605f, 14.4996f)
                curveTo(2.5819f, 14.3181f, 2.0973f, 14.0714f, 1.714f, 13.7593f)
                lineTo(0.5135f, 16.0744f)
                curveTo(1.0848f, 16.4809f, 1.7719f, 16.7857f, 2.5819f, 16.9961f)
                curveTo(3.3919f, 17.2066f, 4.2598f, 17.3082f, 5.1855f, 17.3082f)
                curveTo(6.9646f, 17.3082f, 8.3315f, 16.8728f, 9.2789f, 15.9946f)
                curveTo(10.2264f, 15.1165f, 10.7037f, 13.8029f, 10.7037f, 12.0465f)
                close()
                // This contour spans x 3.3268 to 7.4347 and y 6.8067 to 10.6531, inside the
                // previous contour's box. Under EvenOdd, any region covered by both is left
                // unpainted.
                moveTo(7.4347f, 8.7226f)
                curveTo(7.4347f, 9.2887f, 7.2467f, 9.7532f, 6.8562f, 10.1161f)
                horizontalLineTo(6.8634f)
                curveTo(6.4728f, 10.4717f, 5.9883f, 10.6531f, 5.3952f, 10.6531f)
                curveTo(4.8022f, 10.6531f, 4.3104f, 10.4789f, 3.9199f, 10.1161f)
                curveTo(3.5221f, 9.7532f, 3.3268f, 9.296f, 3.3268f, 8.7226f)
                curveTo(3.3268f, 8.1493f, 3.5149f, 7.6921f, 3.9054f, 7.3365f)
                curveTo(4.2887f, 6.9809f, 4.7877f, 6.8067f, 5.388f, 6.8067f)
                curveTo(5.9883f, 6.8067f, 6.4801f, 6.9809f, 6.8634f, 7.3365f)
                curveTo(7.2467f, 7.6921f, 7.4347f, 8.1566f, 7.4347f, 8.7226f)
                close()
                // Contour spanning x about 11.95 to 22.49 and y 4.34 to 14.0. The curves and the
                // short lineTo steps between 11.0 and 11.1 in y shape its lower-left edge.
                moveTo(22.4921f, 13.774f)
                verticalLineTo(4.3393f)
                horizontalLineTo(13.987f)
                lineTo(13.8496f, 8.2728f)
                curveTo(13.8279f, 8.926f, 13.7845f, 9.4413f, 13.7122f, 9.8332f)
                curveTo(13.6399f, 10.2178f, 13.5169f, 10.5299f, 13.3289f, 10.7621f)
                curveTo(13.1408f, 10.9944f, 12.8732f, 11.1105f, 12.5116f, 11.1105f)
                curveTo(12.4416f, 11.1105f, 12.3105f, 11.0969f, 12.1118f, 11.0762f)
                lineTo(12.0922f, 11.0742f)
                lineTo(11.9547f, 13.774f)
                curveTo(12.6129f, 13.9264f, 13.1481f, 13.9989f, 13.5531f, 13.9989f)
                curveTo(14.3414f, 13.9989f, 14.9634f, 13.7812f, 15.4118f, 13.3313f)
                curveTo(15.8602f, 12.8813f, 16.1856f, 12.2572f, 16.3809f, 11.4588f)
                curveTo(16.5761f, 10.6605f, 16.6991f, 9.6445f, 16.7425f, 8.4107f)
                lineTo(16.8148f, 6.9665f)
                horizontalLineTo(19.1942f)
                verticalLineTo(13.774f)
                horizontalLineTo(22.4921f)
                close()
                // Outer contour spanning x 23.99 to 33.57 and y 4.33 to 13.77. The final lineTo
                // returns to the start point (33.5646, 4.332) before close.
                moveTo(33.5646f, 4.332f)
                verticalLineTo(4.3393f)
                horizontalLineTo(28.8348f)
                curveTo(27.3811f, 4.3393f, 26.2312f, 4.6441f, 25.3995f, 5.2682f)
                curveTo(24.5677f, 5.8851f, 24.1483f, 6.7633f, 24.1483f, 7.8882f)
                curveTo(24.1483f, 8.5631f, 24.3074f, 9.1437f, 24.6401f, 9.6227f)
                curveTo(24.9728f, 10.1017f, 25.4501f, 10.4863f, 26.0721f, 10.7621f)
                lineTo(23.9892f, 13.774f)
                horizontalLineTo(27.4751f)
                lineTo(29.1385f, 11.2121f)
                horizontalLineTo(30.6284f)
                verticalLineTo(13.774f)
                horizontalLineTo(33.5646f)
                verticalLineTo(4.3393f)
                horizontalLineTo(33.5719f)
                lineTo(33.5646f, 4.332f)
                close()
                // Contour spanning x 27.504 to 30.6284 and y 6.9447 to 9.0857, inside the box of
                // the contour above, so EvenOdd leaves any shared area unpainted.
                moveTo(27.504f, 8.0043f)
                curveTo(27.504f, 8.3744f, 27.6197f, 8.6502f, 27.8439f, 8.8244f)
                curveTo(28.0681f, 8.9986f, 28.4153f, 9.0857f, 28.8782f, 9.0857f)
                horizontalLineTo(30.6284f)
                verticalLineTo(6.9447f)
                horizontalLineTo(28.8926f)
                curveTo(27.9669f, 6.9447f, 27.504f, 7.3003f, 27.504f, 8.0043f)
                close()
                // Outer contour spanning x 51.33 to 60.53 and y 4.33 to 13.77. The lineTo before
                // close steps from (60.5268, 11.0597) back to the start point (60.5341, 11.0524).
                moveTo(60.5341f, 11.0524f)
                curveTo(60.5341f, 11.9015f, 60.2014f, 12.562f, 59.5433f, 13.0482f)
                curveTo(58.8851f, 13.5272f, 57.9088f, 13.774f, 56.6287f, 13.774f)
                horizontalLineTo(51.3347f)
                verticalLineTo(4.332f)
                horizontalLineTo(56.3828f)
                curveTo(57.6123f, 4.332f, 58.5597f, 4.5497f, 59.2395f, 4.9779f)
                curveTo(59.9193f, 5.4061f, 60.252f, 6.0085f, 60.252f, 6.7923f)
                curveTo(60.252f, 7.2423f, 60.1363f, 7.6487f, 59.9049f, 7.997f)
                curveTo(59.6734f, 8.3454f, 59.3408f, 8.6212f, 58.9141f, 8.8316f)
                curveTo(59.9917f, 9.1945f, 60.5268f, 9.9348f, 60.5268f, 11.0597f)
                lineTo(60.5341f, 11.0524f)
                close()
                // The next two contours both sit inside the previous contour's box: this one spans
                // y 6.45 to 8.13 and the next spans y 9.88 to 11.63. Under EvenOdd, their overlap
                // with it is left unfilled.
                moveTo(54.2854f, 8.1277f)
                horizontalLineTo(56.0935f)
                curveTo(56.8601f, 8.1277f, 57.2362f, 7.8446f, 57.2362f, 7.2713f)
                curveTo(57.2362f, 6.6979f, 56.8529f, 6.4512f, 56.0935f, 6.4512f)
                horizontalLineTo(54.2854f)
                verticalLineTo(8.1204f)
                verticalLineTo(8.1277f)
                close()
                moveTo(57.5327f, 10.7549f)
                curveTo(57.5327f, 10.1743f, 57.1422f, 9.884f, 56.3683f, 9.884f)
                horizontalLineTo(54.2854f)
                verticalLineTo(11.6258f)
                horizontalLineTo(56.3321f)
                curveTo(57.1277f, 11.6258f, 57.5327f, 11.3355f, 57.5327f, 10.7549f)
                close()
                // Outer contour spanning x 61.52 to 72.16 and y 4.17 to 13.93. Its curves are
                // paired around the center line y 9.0346.
                moveTo(62.2117f, 11.5602f)
                curveTo(62.6674f, 12.3005f, 63.3038f, 12.8811f, 64.1138f, 13.302f)
                curveTo(64.9238f, 13.7157f, 65.8206f, 13.9262f, 66.8403f, 13.9262f)
                curveTo(67.8601f, 13.9262f, 68.7714f, 13.723f, 69.5814f, 13.302f)
                curveTo(70.3914f, 12.8811f, 71.0278f, 12.3005f, 71.4762f, 11.5602f)
                curveTo(71.9318f, 10.82f, 72.156f, 9.9781f, 72.156f, 9.0346f)
                curveTo(72.156f, 8.0912f, 71.9246f, 7.2566f, 71.4762f, 6.5163f)
                curveTo(71.0206f, 5.7761f, 70.3914f, 5.2027f, 69.5814f, 4.789f)
                curveTo(68.7714f, 4.3754f, 67.8601f, 4.1722f, 66.8403f, 4.1722f)
                curveTo(65.8206f, 4.1722f, 64.9093f, 4.3754f, 64.1066f, 4.789f)
                curveTo(63.2966f, 5.2027f, 62.6674f, 5.7833f, 62.2117f, 6.5236f)
                curveTo(61.7561f, 7.2711f, 61.5247f, 8.0912f, 61.5247f, 9.0346f)
                curveTo(61.5247f, 9.9781f, 61.7561f, 10.82f, 62.2117f, 11.5602f)
                close()
                // Contour spanning x 64.86 to 68.82 and y 6.80 to 11.30, inside the contour above,
                // so the shared area is left unpainted.
                moveTo(68.822f, 9.0346f)
                curveTo(68.822f, 9.7386f, 68.6339f, 10.2974f, 68.2651f, 10.6966f)
                curveTo(67.8963f, 11.0958f, 67.4189f, 11.299f, 66.8403f, 11.299f)
                curveTo(66.2618f, 11.299f, 65.7844f, 11.0958f, 65.4156f, 10.6966f)
                curveTo(65.0468f, 10.2974f, 64.8587f, 9.7314f, 64.8587f, 9.0346f)
                curveTo(64.8587f, 8.3379f, 65.0468f, 7.7864f, 65.4156f, 7.3945f)
                curveTo(65.7844f, 6.9953f, 66.2618f, 6.7993f, 66.8403f, 6.7993f)
                curveTo(67.4189f, 6.7993f, 67.8963f, 7.0026f, 68.2651f, 7.3945f)
                curveTo(68.6339f, 7.7936f, 68.822f, 8.3307f, 68.822f, 9.0346f)
                close()
                // Contour made only of straight segments, spanning x 78.01 to 88.84 and y 4.34 to
                // 13.78. It ends with a lineTo back to its start point (83.3951, 11.2987).
                moveTo(83.3951f, 11.2987f)
                lineTo(85.0803f, 13.7735f)
                lineTo(85.073f, 13.7808f)
                horizontalLineTo(88.841f)
                lineTo(85.2466f, 8.94f)
                lineTo(88.7181f, 4.3388f)
                horizontalLineTo(85.2321f)
                lineTo(83.4964f, 6.7265f)
                lineTo(81.833f, 4.3388f)
                horizontalLineTo(78.1156f)
                lineTo(81.5871f, 9.0562f)
                lineTo(78.0144f, 13.7735f)
                horizontalLineTo(81.5871f)
                lineTo(83.3951f, 11.2987f)
                close()
            }
        }.build()
        // The non-null assertion cannot fail on this path, because _group was assigned just above.
        return _group!!
    }

/**
 * Preview functions are called only by tooling, so the unused-member warning is suppressed.
 */
@Suppress("UnusedPrivateMember")
@ThemedPreviews
@Composable
private fun SubscriptionForOurOwnIconPreview() {
    // Wraps the lockup in LocalizedPreviewContainer so the themed previews render it with the
    // surrounding setup that container provides.
    LocalizedPreviewContainer { PromIcons.SubscriptionForOurOwn() }
}
