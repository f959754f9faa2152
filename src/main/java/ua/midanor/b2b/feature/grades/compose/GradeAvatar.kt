/*
 * Draws a grade type's picture from emojiByType inside an 80 dp circle filled with shade50 of the
 * palette from colorByType, and rings it with a 2 dp border only when selected.
 */
package ua.midanor.b2b.feature.grades.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ua.midanor.b2b.feature.grades.models.GradeType
import ua.midanor.b2c.core.design.theme.PromTheme

@Composable
fun GradeAvatar(
    modifier: Modifier = Modifier,
    type: GradeType,
    selected: Boolean = false,
) {
    val palette = colorByType(type)
    val backgroundColor = palette.shade50
    // UNKNOWN gets the darker shade700 border, and every other type gets the palette's primary
    // color.
    val borderColor = when (type) {
        GradeType.UNKNOWN -> palette.shade700
        else -> palette.primary
    }

    // Order matters: size and clip come before background and border so both are circular, and
    // padding comes last so the image shrinks to 80 − 2 × 22 = 36 dp while the circle keeps its
    // full size.
    val clipModifier = modifier
        .size(80.dp)
        .clip(CircleShape)
        .background(backgroundColor, CircleShape)
        .let { if (selected) it.border(2.dp, borderColor, CircleShape) else it }
        .padding(22.dp)
        .testTag("GradeAvatar/Image")

    Image(
        modifier = clipModifier,
        painter = emojiByType(type),
        contentDescription = null,
    )
}

@Preview
@Composable
private fun Preview_GradeAvatar() {
    PromTheme {
        // The preview sets selected so the border is visible.
        GradeAvatar(type = GradeType.TOP, selected = true)
    }
}
