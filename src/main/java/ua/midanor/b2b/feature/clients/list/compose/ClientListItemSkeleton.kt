/*
 * Lays out a placeholder row for a client list: a round avatar slot beside three bars standing in
 * for text lines, then a divider, all inside one horizontally padded column. Spacing and colours
 * come from PromTheme, and the shapes get their fill from shimmerBackground.
 */
package ua.midanor.b2b.feature.clients.list.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.extension.shimmerBackground
import ua.midanor.b2c.core.design.theme.PromTheme

@Composable
fun ClientListItemSkeleton(modifier: Modifier = Modifier) {
    Column(
        modifier.fillMaxWidth().padding(horizontal = PromTheme.spaces.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Top gap separates this row from the one above; the test tags let UI tests find each
        // spacer and the divider.
        Spacer(Modifier.height(PromTheme.spaces.medium).testTag("ClientListItemSkeleton/Spacer"))

        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // The 40.dp circle keeps its size, and the column to its right takes the width that is
            // left.
            Box(modifier = Modifier.size(40.dp).shimmerBackground(shape = CircleShape))
            Spacer(Modifier.width(PromTheme.spaces.medium).testTag("ClientListItemSkeleton/Spacer1"))

            // Bar fractions below apply to this leftover width, e.g. 0.8f of 300.dp is 240.dp.
            Column(
                Modifier.fillMaxWidth(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // First bar is taller (16.dp) than the two 14.dp bars below it.
                Box(modifier = Modifier.height(16.dp).fillMaxWidth(0.8f).shimmerBackground())
                Spacer(Modifier.height(PromTheme.spaces.small).testTag("ClientListItemSkeleton/Spacer2"))

                Box(modifier = Modifier.height(14.dp).fillMaxWidth(0.4f).shimmerBackground())
                Spacer(Modifier.height(PromTheme.spaces.small).testTag("ClientListItemSkeleton/Spacer3"))

                Box(modifier = Modifier.height(14.dp).fillMaxWidth().shimmerBackground())
                Spacer(Modifier.height(PromTheme.spaces.small).testTag("ClientListItemSkeleton/Spacer4"))

                // Sitting inside the text column, the divider starts after the avatar, not at the
                // row's edge.
                Divider(Modifier.testTag("ClientListItemSkeleton/Divider"), color = PromTheme.colors.black.shade300)
            }
        }
    }
}

/**
 * Wrapped in PromTheme so the theme values the skeleton reads are provided.
 */
@Preview
@Composable
private fun ClientListItemSkeleton_Preview() {
    PromTheme {
        ClientListItemSkeleton()
    }
}
