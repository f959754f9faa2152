/*
 * Default shape set: twelve rounded-corner shapes whose radius grows in 2 dp steps from 2 dp to 24
 * dp, with the same radius on all four corners.
 */
package ua.midanor.b2c.core.design.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.theme.model.PromShapes

val DefaultShapes = PromShapes(
    cornerExtraSmall = RoundedCornerShape(2.dp),
    cornerSmall = RoundedCornerShape(4.dp),
    cornerSmall1 = RoundedCornerShape(6.dp),
    cornerSmall2 = RoundedCornerShape(8.dp),
    cornerMedium01 = RoundedCornerShape(10.dp),
    cornerMedium0 = RoundedCornerShape(12.dp),
    cornerMedium = RoundedCornerShape(14.dp),
    cornerMedium1 = RoundedCornerShape(16.dp),
    cornerMedium2 = RoundedCornerShape(18.dp),
    cornerMedium3 = RoundedCornerShape(20.dp),
    cornerLarge = RoundedCornerShape(22.dp),
    cornerExtraLarge = RoundedCornerShape(24.dp),
)
