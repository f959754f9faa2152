/*
 * Defines the UserAdd icon, a person outline with a plus sign, built once on first read and cached
 * in a file-private field. It uses one even-odd path. Paired inner and outer outlines form the
 * head, a single closed band forms the body, and a separate closed shape draws the plus.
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

val PromB2bIcons.Medium.UserAdd: ImageVector
    get() {
        // Once the field is set, the getter returns the stored vector and skips the builder.
        if (_userAdd != null) {
            return _userAdd!!
        }
        // The vector is named "User-add", with a hyphen, unlike the property name. The viewport
        // equals the default size, so one path unit is one dp at that size.
        _userAdd = Builder(
            name = "User-add",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF01011B)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // The inner head cutout spans x 9 to 14 and y 4 to 9. The outer outline from the
                // next subpath spans x 7 to 16 and y 2 to 11, so the ring is 2 units thick.
                moveTo(9.0029f, 5.0f)
                curveTo(9.0029f, 4.448f, 9.4509f, 4.0f, 10.0029f, 4.0f)
                horizontalLineTo(14.0029f)
                verticalLineTo(6.5f)
                curveTo(14.0029f, 7.879f, 12.8819f, 9.0f, 11.5029f, 9.0f)
                curveTo(10.1239f, 9.0f, 9.0029f, 7.879f, 9.0029f, 6.5f)
                verticalLineTo(5.0f)
                close()
                moveTo(11.5029f, 11.0f)
                curveTo(13.9839f, 11.0f, 16.0029f, 8.981f, 16.0029f, 6.5f)
                verticalLineTo(2.0f)
                horizontalLineTo(10.0029f)
                curveTo(8.3489f, 2.0f, 7.0029f, 3.346f, 7.0029f, 5.0f)
                verticalLineTo(6.5f)
                curveTo(7.0029f, 8.981f, 9.0219f, 11.0f, 11.5029f, 11.0f)
                close()
                // The body is one closed band, not an inner and outer pair. It stops at the top
                // right (15.14, 13.25) with a rounded cap and ends at the bottom at x 13 with a
                // semicircle of radius 1. This leaves the lower right free for the plus.
                moveTo(12.002f, 19.0f)
                horizontalLineTo(5.004f)
                lineTo(5.013f, 15.41f)
                curveTo(5.013f, 14.979f, 5.289f, 14.599f, 5.699f, 14.463f)
                lineTo(8.291f, 13.608f)
                lineTo(11.504f, 16.291f)
                lineTo(15.143f, 13.252f)
                curveTo(15.566f, 12.897f, 15.623f, 12.268f, 15.27f, 11.844f)
                curveTo(14.915f, 11.42f, 14.286f, 11.361f, 13.861f, 11.717f)
                lineTo(11.504f, 13.686f)
                lineTo(8.721f, 11.36f)
                lineTo(5.073f, 12.563f)
                curveTo(3.842f, 12.969f, 3.015f, 14.112f, 3.013f, 15.407f)
                lineTo(3.0f, 21.0f)
                horizontalLineTo(12.002f)
                curveTo(12.555f, 21.0f, 13.002f, 20.553f, 13.002f, 20.0f)
                curveTo(13.002f, 19.447f, 12.555f, 19.0f, 12.002f, 19.0f)
                close()
                // The plus is centred on (18, 18), and each arm is 2 units thick. It reaches from
                // 14 to 22 on both axes, and each end is rounded with radius 1. For example, the
                // right arm runs from x 19 to 21 and is capped from 21 to 22.
                moveTo(19.002f, 17.0f)
                horizontalLineTo(21.002f)
                curveTo(21.555f, 17.0f, 22.002f, 17.447f, 22.002f, 18.0f)
                curveTo(22.002f, 18.553f, 21.555f, 19.0f, 21.002f, 19.0f)
                horizontalLineTo(19.002f)
                verticalLineTo(21.0f)
                curveTo(19.002f, 21.553f, 18.555f, 22.0f, 18.002f, 22.0f)
                curveTo(17.449f, 22.0f, 17.002f, 21.553f, 17.002f, 21.0f)
                verticalLineTo(19.0f)
                horizontalLineTo(15.002f)
                curveTo(14.449f, 19.0f, 14.002f, 18.553f, 14.002f, 18.0f)
                curveTo(14.002f, 17.447f, 14.449f, 17.0f, 15.002f, 17.0f)
                horizontalLineTo(17.002f)
                verticalLineTo(15.0f)
                curveTo(17.002f, 14.447f, 17.449f, 14.0f, 18.002f, 14.0f)
                curveTo(18.555f, 14.0f, 19.002f, 14.447f, 19.002f, 15.0f)
                verticalLineTo(17.0f)
                close()
            }
        }.build()
        return _userAdd!!
    }

/**
 * Holds the built icon for the getter, and stays null until the first read.
 */
private var _userAdd: ImageVector? = null
