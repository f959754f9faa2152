/*
 * Defines the User icon as a lazily built 24 by 24 vector image. The getter checks a file-private
 * cache field, builds the ImageVector on the first read and returns the stored instance on every
 * read after that. The image is one even-odd filled path of four closed subpaths: an outer and
 * inner head outline and an outer and inner shoulder outline, so each inner outline cuts a hole
 * and leaves a band.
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

val PromB2bIcons.Medium.User: ImageVector
    get() {
        // A non-null field means the vector was already built, so the path data is not parsed
        // again.
        if (_user != null) {
            return _user!!
        }
        _user = Builder(
            name = "User",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Stroke is null, so the width, cap, join and miter values have no visible effect and
            // only the fill is drawn.
            path(
                fill = SolidColor(Color(0xFF01011B)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // The inner head outline spans x 9.5 to 14.5. The outer one that follows spans x
                // 7.5 to 16.5, which leaves a band 2 units thick.
                moveTo(9.5019f, 4.0f)
                curveTo(9.5019f, 3.449f, 9.9499f, 3.0f, 10.5019f, 3.0f)
                horizontalLineTo(14.5019f)
                verticalLineTo(6.5f)
                curveTo(14.5019f, 7.878f, 13.3809f, 9.0f, 12.0019f, 9.0f)
                curveTo(10.6229f, 9.0f, 9.5019f, 7.878f, 9.5019f, 6.5f)
                verticalLineTo(4.0f)
                close()
                moveTo(16.5019f, 6.5f)
                verticalLineTo(1.0f)
                horizontalLineTo(10.5019f)
                curveTo(8.8479f, 1.0f, 7.5019f, 2.346f, 7.5019f, 4.0f)
                verticalLineTo(6.5f)
                curveTo(7.5019f, 8.981f, 9.5209f, 11.0f, 12.0019f, 11.0f)
                curveTo(14.4829f, 11.0f, 16.5019f, 8.981f, 16.5019f, 6.5f)
                close()
                // The inner shoulder outline. The notch through (12.5, 17.29) matches the outer
                // notch at (12.5, 14.69), which shapes the collar.
                moveTo(18.994f, 20.9981f)
                lineTo(6.004f, 20.9721f)
                lineTo(6.012f, 16.4111f)
                curveTo(6.013f, 15.9791f, 6.288f, 15.5991f, 6.698f, 15.4631f)
                lineTo(9.29f, 14.6081f)
                lineTo(12.503f, 17.2901f)
                lineTo(15.714f, 14.6101f)
                lineTo(18.318f, 15.4791f)
                curveTo(18.727f, 15.6161f, 19.002f, 15.9981f, 19.002f, 16.4301f)
                lineTo(18.994f, 20.9981f)
                close()
                moveTo(18.951f, 13.5821f)
                lineTo(15.288f, 12.3601f)
                lineTo(12.503f, 14.6851f)
                lineTo(9.72f, 12.3611f)
                lineTo(6.072f, 13.5641f)
                curveTo(4.841f, 13.9691f, 4.014f, 15.1121f, 4.012f, 16.4081f)
                lineTo(4.0f, 22.9681f)
                lineTo(20.99f, 23.0021f)
                lineTo(21.002f, 16.4331f)
                curveTo(21.004f, 15.1381f, 20.18f, 13.9921f, 18.951f, 13.5821f)
                close()
            }
        }.build()
        return _user!!
    }

/**
 * Holds the built icon for the getter, and stays null until the first read.
 */
private var _user: ImageVector? = null
