/*
 * Draws a vertical divider that fills the height its parent allows, either as a solid Material
 * line or as a dashed line depending on the type, both in the theme's black shade300.
 */
package ua.midanor.b2c.core.design.composable.divider

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.preview.PreviewContainer
import ua.midanor.b2c.core.design.theme.PromTheme

@Composable
fun PromVerticalDivider(
    type: PromDividerType,
    modifier: Modifier = Modifier,
) {
    // Only SOLID and DASHED draw anything; any other type emits no content at all.
    when (type) {
        // The caller's modifier comes first, then a fixed 1.dp width and full height are chained
        // after it.
        PromDividerType.SOLID -> Divider(
            modifier = modifier
                .width(1.dp)
                .fillMaxHeight(),
            color = PromTheme.colors.black.shade300,
        )

        PromDividerType.DASHED -> DashedVerticalDivider(
            color = PromTheme.colors.black.shade300,
            modifier = modifier
                .fillMaxHeight(),
        )

        else -> Unit
    }
}

@ThemedPreviews
@Composable
private fun PromSolidVerticalDividerPreview() {
    PreviewContainer {
        PromVerticalDivider(
            type = PromDividerType.SOLID,
            modifier = Modifier.height(20.dp)
        )
    }
}

@ThemedPreviews
@Composable
private fun PromDashedVerticalDividerPreview() {
    PreviewContainer {
        PromVerticalDivider(
            type = PromDividerType.DASHED,
            modifier = Modifier.height(20.dp)
        )
    }
}
