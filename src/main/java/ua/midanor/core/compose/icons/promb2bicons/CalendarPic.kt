/*
 * Builds a 56 by 56 vector icon from three paths on the first read of an extension property and
 * caches it in a file-private variable, so later reads return the same instance. The paths draw in
 * order: a translucent band and a translucent disc first, then an opaque path on top of them. All
 * three use the same color value and the even-odd fill rule, so where an opaque ring has an open
 * centre, the translucent shape beneath shows through.
 */
package ua.midanor.core.compose.icons.promb2bicons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ua.midanor.core.compose.icons.PromB2bIcons

/**
 * Holds the built icon. It stays null until the getter below first runs and stores its result.
 */
private var cachedCalendarPic: ImageVector? = null

val PromB2bIcons.Big.CalendarPic: ImageVector
    get() {
        // A non-null cache returns here, so the builder runs only while the cache is null.
        if (cachedCalendarPic != null) return cachedCalendarPic!!
        // The viewport and the default size are both 56, so one path unit maps to 1 dp at the
        // default size.
        return ImageVector.Builder(
            name = "Calendar-s",
            defaultWidth = 56.dp,
            defaultHeight = 56.dp,
            viewportWidth = 56f,
            viewportHeight = 56f,
        ).apply {
            // A fillAlpha of 0.3 makes this band translucent. The stroke settings have no effect
            // because stroke is null.
            path(
                fill = SolidColor(Color(0xFF7B04DF)),
                fillAlpha = 0.3f,
                stroke = null,
                strokeAlpha = 0.3f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // This band spans x 4 to 52 and y about 8.1 to 18.1, with radius-3 top corners.
                // Between x 11 and 16, and again between x 39 and 44, its top edge drops to y
                // 9.6251 and closes with a radius-2.5 half circle reaching y 12.1251.
                moveTo(4.0f, 18.1251f)
                horizontalLineTo(52.0f)
                verticalLineTo(11.1251f)
                curveTo(52.0f, 9.4681f, 50.657f, 8.1251f, 49.0f, 8.1251f)
                horizontalLineTo(44.438f)
                lineTo(44.0f, 8.0631f)
                verticalLineTo(9.6251f)
                curveTo(44.0f, 11.0061f, 42.881f, 12.1251f, 41.5f, 12.1251f)
                curveTo(40.119f, 12.1251f, 39.0f, 11.0061f, 39.0f, 9.6251f)
                verticalLineTo(8.0f)
                lineTo(38.875f, 8.1251f)
                horizontalLineTo(16.063f)
                horizontalLineTo(16.0f)
                verticalLineTo(9.6251f)
                curveTo(16.0f, 11.0061f, 14.881f, 12.1251f, 13.5f, 12.1251f)
                curveTo(12.119f, 12.1251f, 11.0f, 11.0061f, 11.0f, 9.6251f)
                verticalLineTo(8.1251f)
                horizontalLineTo(10.875f)
                horizontalLineTo(7.0f)
                curveTo(5.343f, 8.1251f, 4.0f, 9.4681f, 4.0f, 11.1251f)
                verticalLineTo(18.1251f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF7B04DF)),
                fillAlpha = 0.3f,
                stroke = null,
                strokeAlpha = 0.3f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // This disc has radius 3 and is centred at (27,41), traced as four quarter curves
                // with 1.657 offsets (0.552 × 3). The opaque path later draws a ring around the
                // same centre with an inner radius of 2, so only the middle of this disc stays
                // visible.
                moveTo(27.0f, 44.0f)
                curveTo(25.343f, 44.0f, 24.0f, 42.657f, 24.0f, 41.0f)
                curveTo(24.0f, 39.343f, 25.343f, 38.0f, 27.0f, 38.0f)
                curveTo(28.657f, 38.0f, 30.0f, 39.343f, 30.0f, 41.0f)
                curveTo(30.0f, 42.657f, 28.657f, 44.0f, 27.0f, 44.0f)
                close()
            }
            // This opaque path is drawn last, so it covers the translucent shapes wherever they
            // overlap.
            path(
                fill = SolidColor(Color(0xFF7B04DF)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // This lower hole spans x 5 to 51 and y 19 to 52. Its bottom corner runs from
                // (51,46) to (45,52) with 3.309 offsets (0.5515 × 6), giving radius 6. Inside the
                // outer outline its count is 2, so it stays transparent except where the circles
                // below fill it again.
                moveTo(45.0f, 52.0f)
                horizontalLineTo(11.0f)
                curveTo(7.691f, 52.0f, 5.0f, 49.309f, 5.0f, 46.0f)
                verticalLineTo(19.0f)
                horizontalLineTo(51.0f)
                verticalLineTo(46.0f)
                curveTo(51.0f, 49.309f, 48.309f, 52.0f, 45.0f, 52.0f)
                close()
                // This header hole spans x 5 to 51 and y 9 to 17. It dips to y 13 around x 13.5
                // and x 41.5 in radius-3.5 half circles. The strip between y 17 and y 19 keeps a
                // count of 1, so it stays filled.
                moveTo(7.0f, 9.0f)
                horizontalLineTo(10.0f)
                verticalLineTo(9.5f)
                curveTo(10.0f, 11.43f, 11.57f, 13.0f, 13.5f, 13.0f)
                curveTo(15.43f, 13.0f, 17.0f, 11.43f, 17.0f, 9.5f)
                verticalLineTo(9.0f)
                horizontalLineTo(38.0f)
                verticalLineTo(9.5f)
                curveTo(38.0f, 11.43f, 39.57f, 13.0f, 41.5f, 13.0f)
                curveTo(43.43f, 13.0f, 45.0f, 11.43f, 45.0f, 9.5f)
                verticalLineTo(9.0f)
                horizontalLineTo(49.0f)
                curveTo(50.103f, 9.0f, 51.0f, 9.897f, 51.0f, 11.0f)
                verticalLineTo(17.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(11.0f)
                curveTo(5.0f, 9.897f, 5.897f, 9.0f, 7.0f, 9.0f)
                close()
                // This pill spans x 12 to 15 and y 5 to 11. Its upper part lies only inside the
                // outer outline, giving a count of 2, so it is cut out. Its lower part also lies
                // in the header hole, giving a count of 3, so it is filled.
                moveTo(12.0f, 6.5f)
                curveTo(12.0f, 5.673f, 12.673f, 5.0f, 13.5f, 5.0f)
                curveTo(14.327f, 5.0f, 15.0f, 5.673f, 15.0f, 6.5f)
                verticalLineTo(9.5f)
                curveTo(15.0f, 10.327f, 14.327f, 11.0f, 13.5f, 11.0f)
                curveTo(12.673f, 11.0f, 12.0f, 10.327f, 12.0f, 9.5f)
                verticalLineTo(6.5f)
                close()
                // The same pill is shifted 28 units right, to x 40 to 43.
                moveTo(40.0f, 6.5f)
                curveTo(40.0f, 5.673f, 40.673f, 5.0f, 41.5f, 5.0f)
                curveTo(42.327f, 5.0f, 43.0f, 5.673f, 43.0f, 6.5f)
                verticalLineTo(9.5f)
                curveTo(43.0f, 10.327f, 42.327f, 11.0f, 41.5f, 11.0f)
                curveTo(40.673f, 11.0f, 40.0f, 10.327f, 40.0f, 9.5f)
                verticalLineTo(6.5f)
                close()
                // This outer outline spans x 3 to 53 and y 7 to 54, with radius-4 top corners and
                // radius-8 bottom corners. Two tabs rise to y 3 over x 10 to 17 and x 38 to 45.
                // Every other subpath of this path lies inside it.
                moveTo(41.5f, 3.0f)
                curveTo(43.43f, 3.0f, 45.0f, 4.57f, 45.0f, 6.5f)
                verticalLineTo(7.0f)
                horizontalLineTo(49.0f)
                curveTo(51.206f, 7.0f, 53.0f, 8.794f, 53.0f, 11.0f)
                verticalLineTo(46.0f)
                curveTo(53.0f, 50.411f, 49.411f, 54.0f, 45.0f, 54.0f)
                horizontalLineTo(11.0f)
                curveTo(6.589f, 54.0f, 3.0f, 50.411f, 3.0f, 46.0f)
                verticalLineTo(11.0f)
                curveTo(3.0f, 8.794f, 4.794f, 7.0f, 7.0f, 7.0f)
                horizontalLineTo(10.0f)
                verticalLineTo(6.5f)
                curveTo(10.0f, 4.57f, 11.57f, 3.0f, 13.5f, 3.0f)
                curveTo(15.43f, 3.0f, 17.0f, 4.57f, 17.0f, 6.5f)
                verticalLineTo(7.0f)
                horizontalLineTo(38.0f)
                verticalLineTo(6.5f)
                curveTo(38.0f, 4.57f, 39.57f, 3.0f, 41.5f, 3.0f)
                close()
                // Five radius-4 circles sit in the body hole, each paired with a concentric
                // radius-2 circle. At (14,41), the count between radius 2 and radius 4 is 3, so a
                // 2-unit ring is filled, while the count inside radius 2 is 4, so the centre stays
                // open.
                moveTo(14.0f, 37.0f)
                curveTo(11.794f, 37.0f, 10.0f, 38.794f, 10.0f, 41.0f)
                curveTo(10.0f, 43.206f, 11.794f, 45.0f, 14.0f, 45.0f)
                curveTo(16.206f, 45.0f, 18.0f, 43.206f, 18.0f, 41.0f)
                curveTo(18.0f, 38.794f, 16.206f, 37.0f, 14.0f, 37.0f)
                close()
                moveTo(27.0f, 37.0f)
                curveTo(24.794f, 37.0f, 23.0f, 38.794f, 23.0f, 41.0f)
                curveTo(23.0f, 43.206f, 24.794f, 45.0f, 27.0f, 45.0f)
                curveTo(29.206f, 45.0f, 31.0f, 43.206f, 31.0f, 41.0f)
                curveTo(31.0f, 38.794f, 29.206f, 37.0f, 27.0f, 37.0f)
                close()
                // These radius-2 circles open the centres at (14,41) and (27,41). The opening at
                // (27,41) exposes the translucent disc from the second path.
                moveTo(14.0f, 39.0f)
                curveTo(15.103f, 39.0f, 16.0f, 39.897f, 16.0f, 41.0f)
                curveTo(16.0f, 42.103f, 15.103f, 43.0f, 14.0f, 43.0f)
                curveTo(12.897f, 43.0f, 12.0f, 42.103f, 12.0f, 41.0f)
                curveTo(12.0f, 39.897f, 12.897f, 39.0f, 14.0f, 39.0f)
                close()
                moveTo(27.0f, 39.0f)
                curveTo(28.103f, 39.0f, 29.0f, 39.897f, 29.0f, 41.0f)
                curveTo(29.0f, 42.103f, 28.103f, 43.0f, 27.0f, 43.0f)
                curveTo(25.897f, 43.0f, 25.0f, 42.103f, 25.0f, 41.0f)
                curveTo(25.0f, 39.897f, 25.897f, 39.0f, 27.0f, 39.0f)
                close()
                // This row at y 28 holds radius-4 circles at x 14, 27 and 41, and each one is
                // paired with one of the radius-2 circles that follow.
                moveTo(14.0f, 24.0f)
                curveTo(11.794f, 24.0f, 10.0f, 25.794f, 10.0f, 28.0f)
                curveTo(10.0f, 30.206f, 11.794f, 32.0f, 14.0f, 32.0f)
                curveTo(16.206f, 32.0f, 18.0f, 30.206f, 18.0f, 28.0f)
                curveTo(18.0f, 25.794f, 16.206f, 24.0f, 14.0f, 24.0f)
                close()
                moveTo(27.0f, 24.0f)
                curveTo(24.794f, 24.0f, 23.0f, 25.794f, 23.0f, 28.0f)
                curveTo(23.0f, 30.206f, 24.794f, 32.0f, 27.0f, 32.0f)
                curveTo(29.206f, 32.0f, 31.0f, 30.206f, 31.0f, 28.0f)
                curveTo(31.0f, 25.794f, 29.206f, 24.0f, 27.0f, 24.0f)
                close()
                moveTo(41.0f, 24.0f)
                curveTo(38.794f, 24.0f, 37.0f, 25.794f, 37.0f, 28.0f)
                curveTo(37.0f, 30.206f, 38.794f, 32.0f, 41.0f, 32.0f)
                curveTo(43.206f, 32.0f, 45.0f, 30.206f, 45.0f, 28.0f)
                curveTo(45.0f, 25.794f, 43.206f, 24.0f, 41.0f, 24.0f)
                close()
                moveTo(14.0f, 26.0f)
                curveTo(15.103f, 26.0f, 16.0f, 26.897f, 16.0f, 28.0f)
                curveTo(16.0f, 29.103f, 15.103f, 30.0f, 14.0f, 30.0f)
                curveTo(12.897f, 30.0f, 12.0f, 29.103f, 12.0f, 28.0f)
                curveTo(12.0f, 26.897f, 12.897f, 26.0f, 14.0f, 26.0f)
                close()
                moveTo(27.0f, 26.0f)
                curveTo(28.103f, 26.0f, 29.0f, 26.897f, 29.0f, 28.0f)
                curveTo(29.0f, 29.103f, 28.103f, 30.0f, 27.0f, 30.0f)
                curveTo(25.897f, 30.0f, 25.0f, 29.103f, 25.0f, 28.0f)
                curveTo(25.0f, 26.897f, 25.897f, 26.0f, 27.0f, 26.0f)
                close()
                // This is the last radius-2 circle, and it opens the centre of the ring at
                // (41,28).
                moveTo(41.0f, 26.0f)
                curveTo(42.103f, 26.0f, 43.0f, 26.897f, 43.0f, 28.0f)
                curveTo(43.0f, 29.103f, 42.103f, 30.0f, 41.0f, 30.0f)
                curveTo(39.897f, 30.0f, 39.0f, 29.103f, 39.0f, 28.0f)
                curveTo(39.0f, 26.897f, 39.897f, 26.0f, 41.0f, 26.0f)
                close()
            }
        }.build().also { cachedCalendarPic = it }
    }
