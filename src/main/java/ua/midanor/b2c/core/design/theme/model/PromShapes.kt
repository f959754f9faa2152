/*
 * Holds a twelve-step scale of corner shapes for the theme and converts it to Material's
 * three-slot Shapes.
 */
package ua.midanor.b2c.core.design.theme.model

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

data class PromShapes(
    val xxs: CornerBasedShape,
    val xs: CornerBasedShape,
    val s: CornerBasedShape,
    val m: CornerBasedShape,
    val l: CornerBasedShape,
    val xl: CornerBasedShape,
    val xxl: CornerBasedShape,
    val threeXl: CornerBasedShape,
    val fourXl: CornerBasedShape,
    val fiveXl: CornerBasedShape,
    val sixXl: CornerBasedShape,
    val sevenXl: CornerBasedShape,
)

/**
 * Material's small and medium slots both take m, so the other eleven steps go unused there, and
 * large always gets square (0.dp) corners.
 */
fun PromShapes.toMaterialShapes() = Shapes(
    small = m,
    medium = m,
    large = RoundedCornerShape(0.dp)
)
