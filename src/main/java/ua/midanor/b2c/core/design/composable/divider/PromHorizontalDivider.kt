package ua.midanor.b2c.core.design.composable.divider

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.preview.PreviewContainer
import ua.midanor.b2c.core.design.theme.PromTheme

/**
 * Displays a horizontal divider line in the Prom style.
 *
 * This composable renders either a solid or dashed divider based on the specified [type].
 *
 * @param type The type of divider to display. See [ua.midanor.b2c.core.design.composable.divider.PromDividerType] for the available options.
 * @param modifier Optional [Modifier] for styling or layout adjustments.
 */
@Composable
fun PromHorizontalDivider(type: PromDividerType, modifier: Modifier = Modifier) {
    // Both branches use black.shade300, so changing type changes only the pattern, not the colour.
    // This when covers every PromDividerType, so a new value needs its own branch here.
    when (type) {
        // Only the colour is overridden; Material Divider supplies its default thickness.
        PromDividerType.SOLID -> Divider(
            modifier = modifier,
            color = PromTheme.colors.black.shade300
        )

        PromDividerType.DASHED -> DashedHorizontalDivider(
            PromTheme.colors.black.shade300, modifier
        )
    }
}

@ThemedPreviews
@Composable
private fun PromSolidHorizontalDividerPreview() {
    PreviewContainer {
        PromHorizontalDivider(
            type = PromDividerType.SOLID, modifier = Modifier.fillMaxWidth()
        )
    }
}

@ThemedPreviews
@Composable
private fun PromDashedHorizontalDividerPreview() {
    PreviewContainer {
        PromHorizontalDivider(
            type = PromDividerType.DASHED, modifier = Modifier.fillMaxWidth()
        )
    }
}
