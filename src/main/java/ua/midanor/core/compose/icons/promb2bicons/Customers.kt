/*
 * Adds a lazily built 24 by 24 dp icon to `PromB2bIcons.Medium`: two people, a full
 * head-and-shoulders figure on the left and a partial outline behind it on the right. Everything
 * is drawn as one solid-color path with three subpaths. The first read builds the `ImageVector`
 * and caches it in the file-private `_customers`. Later reads return the cached instance.
 */
package ua.midanor.core.compose.icons.promb2bicons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ua.midanor.core.compose.icons.PromB2bIcons

public val PromB2bIcons.Medium.Customers: ImageVector
    get() {
        // Returns the vector built on an earlier read, so the path data is not rebuilt.
        if (_customers != null) {
            return _customers!!
        }
        // The path coordinates are in a 24-unit viewport, which matches the 24 dp default size one
        // unit per dp.
        _customers = Builder(name = "Customers", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Filling is NonZero, so the ring of the left head depends on its inner circle winding
            // opposite to the outer outline.
            path(fill = SolidColor(Color(0xFF01011B)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // The first subpath is the left figure's outer edge. The head arcs pass through
                // (14, 8.5), (9, 3.5) and (4, 8.5), which is a circle of radius 5 centered on (9,
                // 8.5). The edge then drops into the shoulders at (5.7, 12.22).
                moveTo(12.3f, 12.22f)
                curveTo(12.8336f, 11.7581f, 13.2616f, 11.1869f, 13.5549f, 10.545f)
                curveTo(13.8482f, 9.9032f, 14.0f, 9.2057f, 14.0f, 8.5f)
                curveTo(14.0f, 7.1739f, 13.4732f, 5.9022f, 12.5355f, 4.9645f)
                curveTo(11.5979f, 4.0268f, 10.3261f, 3.5f, 9.0f, 3.5f)
                curveTo(7.6739f, 3.5f, 6.4022f, 4.0268f, 5.4645f, 4.9645f)
                curveTo(4.5268f, 5.9022f, 4.0f, 7.1739f, 4.0f, 8.5f)
                curveTo(4.0f, 9.2057f, 4.1518f, 9.9032f, 4.4451f, 10.545f)
                curveTo(4.7385f, 11.1869f, 5.1664f, 11.7581f, 5.7f, 12.22f)
                // The outer shoulder arc runs down to (1, 19.5). The next two curves round the end
                // off through (2, 20.5) to (3, 19.5), a half circle of radius 1 that gives the
                // stroke a width of 2.
                curveTo(4.3001f, 12.8539f, 3.1125f, 13.8775f, 2.279f, 15.1685f)
                curveTo(1.4455f, 16.4596f, 1.0015f, 17.9633f, 1.0f, 19.5f)
                curveTo(1.0f, 19.7652f, 1.1054f, 20.0196f, 1.2929f, 20.2071f)
                curveTo(1.4804f, 20.3946f, 1.7348f, 20.5f, 2.0f, 20.5f)
                curveTo(2.2652f, 20.5f, 2.5196f, 20.3946f, 2.7071f, 20.2071f)
                curveTo(2.8946f, 20.0196f, 3.0f, 19.7652f, 3.0f, 19.5f)
                // The inner shoulder arc passes through (3, 19.5), (9, 13.5) and (15, 19.5), a
                // curve of radius 6 about (9, 19.5). Together with the outer arc it leaves a band
                // 2 units wide, capped at (16, 20.5) in the same way as the left end.
                curveTo(3.0f, 17.9087f, 3.6321f, 16.3826f, 4.7574f, 15.2574f)
                curveTo(5.8826f, 14.1321f, 7.4087f, 13.5f, 9.0f, 13.5f)
                curveTo(10.5913f, 13.5f, 12.1174f, 14.1321f, 13.2426f, 15.2574f)
                curveTo(14.3679f, 16.3826f, 15.0f, 17.9087f, 15.0f, 19.5f)
                curveTo(15.0f, 19.7652f, 15.1054f, 20.0196f, 15.2929f, 20.2071f)
                curveTo(15.4804f, 20.3946f, 15.7348f, 20.5f, 16.0f, 20.5f)
                curveTo(16.2652f, 20.5f, 16.5196f, 20.3946f, 16.7071f, 20.2071f)
                curveTo(16.8946f, 20.0196f, 17.0f, 19.7652f, 17.0f, 19.5f)
                curveTo(16.9985f, 17.9633f, 16.5545f, 16.4596f, 15.721f, 15.1685f)
                curveTo(14.8875f, 13.8775f, 13.6999f, 12.8539f, 12.3f, 12.22f)
                close()
                // The inner head circle passes through (9, 11.5), (6, 8.5), (9, 5.5) and (12,
                // 8.5), radius 3 about (9, 8.5). It runs opposite to the outer head arc, so it is
                // cut out and leaves a ring 5 − 3 = 2 units thick.
                moveTo(9.0f, 11.5f)
                curveTo(8.4067f, 11.5f, 7.8266f, 11.3241f, 7.3333f, 10.9944f)
                curveTo(6.8399f, 10.6648f, 6.4554f, 10.1962f, 6.2284f, 9.6481f)
                curveTo(6.0013f, 9.0999f, 5.9419f, 8.4967f, 6.0576f, 7.9147f)
                curveTo(6.1734f, 7.3328f, 6.4591f, 6.7982f, 6.8787f, 6.3787f)
                curveTo(7.2982f, 5.9591f, 7.8328f, 5.6734f, 8.4147f, 5.5576f)
                curveTo(8.9967f, 5.4419f, 9.5999f, 5.5013f, 10.1481f, 5.7284f)
                curveTo(10.6962f, 5.9554f, 11.1648f, 6.3399f, 11.4944f, 6.8333f)
                curveTo(11.8241f, 7.3266f, 12.0f, 7.9067f, 12.0f, 8.5f)
                curveTo(12.0f, 9.2956f, 11.6839f, 10.0587f, 11.1213f, 10.6213f)
                curveTo(10.5587f, 11.1839f, 9.7956f, 11.5f, 9.0f, 11.5f)
                close()
                // The third subpath is the right figure, drawn as a single closed band rather than
                // as a ring. It starts at the neck (18.74, 11.82) and its outer edge curves up to
                // the top point (15, 3.5).
                moveTo(18.74f, 11.82f)
                curveTo(19.38f, 11.0993f, 19.798f, 10.2091f, 19.9438f, 9.2563f)
                curveTo(20.0896f, 8.3036f, 19.9569f, 7.3291f, 19.5618f, 6.45f)
                curveTo(19.1666f, 5.5709f, 18.5258f, 4.8248f, 17.7165f, 4.3014f)
                curveTo(16.9071f, 3.778f, 15.9638f, 3.4997f, 15.0f, 3.5f)
                // These two curves round the band's top end through (14, 4.5) to (15, 5.5), a
                // radius-1 cap that matches the 2-unit band width.
                curveTo(14.7348f, 3.5f, 14.4804f, 3.6054f, 14.2929f, 3.7929f)
                curveTo(14.1054f, 3.9804f, 14.0f, 4.2348f, 14.0f, 4.5f)
                curveTo(14.0f, 4.7652f, 14.1054f, 5.0196f, 14.2929f, 5.2071f)
                curveTo(14.4804f, 5.3946f, 14.7348f, 5.5f, 15.0f, 5.5f)
                // The inner arc of the right head passes through (15, 5.5) and (18, 8.5), radius 3
                // about (15, 8.5), one unit inside the outer edge. It then turns back down toward
                // (16.5, 11.09).
                curveTo(15.7956f, 5.5f, 16.5587f, 5.8161f, 17.1213f, 6.3787f)
                curveTo(17.6839f, 6.9413f, 18.0f, 7.7043f, 18.0f, 8.5f)
                curveTo(17.9986f, 9.0252f, 17.8593f, 9.5409f, 17.5961f, 9.9954f)
                curveTo(17.3328f, 10.4499f, 16.9549f, 10.8274f, 16.5f, 11.09f)
                curveTo(16.3517f, 11.1755f, 16.2279f, 11.2977f, 16.1404f, 11.4447f)
                curveTo(16.0528f, 11.5918f, 16.0045f, 11.7589f, 16.0f, 11.93f)
                curveTo(15.9958f, 12.0998f, 16.0349f, 12.2678f, 16.1137f, 12.4183f)
                curveTo(16.1924f, 12.5687f, 16.3081f, 12.6967f, 16.45f, 12.79f)
                // These short straight steps carry the inner edge from the neck at (16.45, 12.79)
                // into the lower body curve that starts at (16.97, 13.12).
                lineTo(16.84f, 13.05f)
                lineTo(16.97f, 13.12f)
                curveTo(18.1754f, 13.6917f, 19.1923f, 14.596f, 19.901f, 15.7263f)
                // The lower curve ends at (20.97, 19.5). The next curves cap it through (21.97,
                // 20.5) to (22.97, 19.5), and the outer edge then climbs back to the starting
                // point (18.74, 11.82).
                curveTo(20.6096f, 16.8566f, 20.9805f, 18.1659f, 20.97f, 19.5f)
                curveTo(20.97f, 19.7652f, 21.0754f, 20.0196f, 21.2629f, 20.2071f)
                curveTo(21.4504f, 20.3946f, 21.7048f, 20.5f, 21.97f, 20.5f)
                curveTo(22.2352f, 20.5f, 22.4896f, 20.3946f, 22.6771f, 20.2071f)
                curveTo(22.8646f, 20.0196f, 22.97f, 19.7652f, 22.97f, 19.5f)
                curveTo(22.9782f, 17.9654f, 22.5938f, 16.4543f, 21.8535f, 15.1101f)
                curveTo(21.1131f, 13.7659f, 20.0413f, 12.6333f, 18.74f, 11.82f)
                close()
            }
        }
        .build()
        return _customers!!
    }

/**
 * Holds the built vector after the first read; it is null until then.
 */
private var _customers: ImageVector? = null
