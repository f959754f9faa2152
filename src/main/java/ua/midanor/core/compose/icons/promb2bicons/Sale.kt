/*
 * Lazily builds and caches a 24 by 24 vector icon as an extension property on PromB2bIcons.Medium.
 * The first read builds one filled path of two straight-edged closed outlines, stores it in the
 * file-private _sale and returns it. Later reads return the stored instance, and nothing else in
 * this file writes _sale.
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

val PromB2bIcons.Medium.Sale: ImageVector
    get() {
        // This check skips the build on every read after the first. The !! below is required
        // because a mutable top-level property cannot be smart-cast to non-null.
        if (_sale != null) {
            return _sale!!
        }
        _sale = Builder(name = "Sale", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // EvenOdd fills a point only when a ray from it crosses the path an odd number of
            // times. A point inside the second outline, which lies within the first, is crossed an
            // even number of times and stays empty. This holds whatever direction either outline
            // is drawn in, so point order can be changed freely here.
            path(fill = SolidColor(Color(0xFF01011B)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = EvenOdd) {
                // The outer outline is a 26-point polygon that alternates between points farther
                // from and nearer to the centre, such as (9.727, 2.0) then (8.432, 4.696). It ends
                // on its start point before close().
                moveTo(9.727f, 2.0f)
                lineTo(8.432f, 4.696f)
                lineTo(5.385f, 4.276f)
                lineTo(5.489f, 7.266f)
                lineTo(2.599f, 8.314f)
                lineTo(4.076f, 10.911f)
                lineTo(2.0f, 13.18f)
                lineTo(4.515f, 14.795f)
                lineTo(3.73f, 17.776f)
                lineTo(6.707f, 18.028f)
                lineTo(7.397f, 21.033f)
                lineTo(10.147f, 19.876f)
                lineTo(12.153f, 22.214f)
                lineTo(14.051f, 19.906f)
                lineTo(16.91f, 21.047f)
                lineTo(17.524f, 18.117f)
                lineTo(20.584f, 17.793f)
                lineTo(19.767f, 14.915f)
                lineTo(22.324f, 13.206f)
                lineTo(20.268f, 11.037f)
                lineTo(21.741f, 8.336f)
                lineTo(18.914f, 7.375f)
                lineTo(18.962f, 4.29f)
                lineTo(16.01f, 4.755f)
                lineTo(14.627f, 2.005f)
                lineTo(12.23f, 3.79f)
                lineTo(9.727f, 2.0f)
                close()
                // The inner outline uses the same 26-point alternating layout at a smaller size,
                // spanning about x 5.08 to 19.24 and y 5.01 to 19.10. This places it entirely
                // within the outer outline.
                moveTo(10.499f, 5.0119f)
                lineTo(12.254f, 6.2619f)
                lineTo(13.911f, 5.0319f)
                lineTo(14.892f, 6.9619f)
                lineTo(16.926f, 6.6359f)
                lineTo(16.892f, 8.7969f)
                lineTo(18.848f, 9.4649f)
                lineTo(17.814f, 11.3739f)
                lineTo(19.241f, 12.8599f)
                lineTo(17.449f, 14.0639f)
                lineTo(18.012f, 16.0539f)
                lineTo(15.865f, 16.2719f)
                lineTo(15.44f, 18.3069f)
                lineTo(13.435f, 17.5169f)
                lineTo(12.121f, 19.1049f)
                lineTo(10.722f, 17.4519f)
                lineTo(8.814f, 18.2679f)
                lineTo(8.335f, 16.1709f)
                lineTo(6.271f, 15.9829f)
                lineTo(6.82f, 13.8949f)
                lineTo(5.078f, 12.7789f)
                lineTo(6.545f, 11.1719f)
                lineTo(5.51f, 9.3859f)
                lineTo(7.536f, 8.6549f)
                lineTo(7.466f, 6.5809f)
                lineTo(9.608f, 6.8799f)
                lineTo(10.499f, 5.0119f)
                close()
            }
        }
        .build()
        // This returns the instance built just above. Building happens only on the first read,
        // when _sale was still null.
        return _sale!!
    }

/**
 * This is the file-private cache for the getter above: it is null until the first read and holds
 * the built vector afterwards.
 */
private var _sale: ImageVector? = null
