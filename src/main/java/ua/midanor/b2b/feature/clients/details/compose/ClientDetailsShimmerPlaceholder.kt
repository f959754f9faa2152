/*
 * Draws a loading skeleton for client details: a centered column of shimmering shapes on a white,
 * padded background, starting with a 64 dp circle and three short bars of decreasing width, then
 * wider full-width blocks. Shape sizes are fixed dp values, while the gaps between them come from
 * PromTheme spacing.
 */
package ua.midanor.b2b.feature.clients.details.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.tooling.preview.Preview

import ua.midanor.b2c.core.design.extension.shimmerBackground
import ua.midanor.b2c.core.design.theme.PromTheme

@Composable
fun ClientShimmerPlaceholder(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, and background is applied before padding, so the white
    // fill also covers the padded edge.
    Column(
        modifier = modifier
            .background(PromTheme.colors.white)
            .padding(PromTheme.spaces.medium),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            Modifier.size(64.dp).shimmerBackground(shape = CircleShape)
        )

        // Each spacer gets its own tag, Spacer, then Spacer1 to Spacer5, so a UI test can find
        // every gap by name.
        Spacer(Modifier.height(PromTheme.spaces.small).testTag("ClientShimmerPlaceholder/Spacer"))

        Box(Modifier.height(20.dp).width(120.dp).shimmerBackground())

        Spacer(Modifier.height(PromTheme.spaces.small).testTag("ClientShimmerPlaceholder/Spacer1"))

        Box(Modifier.height(20.dp).width(220.dp).shimmerBackground())

        Spacer(Modifier.height(PromTheme.spaces.small).testTag("ClientShimmerPlaceholder/Spacer2"))

        Box(Modifier.height(16.dp).width(150.dp).shimmerBackground())

        Spacer(Modifier.height(PromTheme.spaces.large).testTag("ClientShimmerPlaceholder/Spacer3"))

        // Full-width blocks span the column width minus the medium padding on both sides.
        Box(Modifier.height(180.dp).fillMaxWidth().shimmerBackground())

        Spacer(Modifier.height(PromTheme.spaces.medium).testTag("ClientShimmerPlaceholder/Spacer4"))

        Box(Modifier.height(48.dp).fillMaxWidth().shimmerBackground())

        // Pushes the last placeholder to the bottom of the column
        Spacer(Modifier.weight(1f).testTag("ClientShimmerPlaceholder/Spacer5"))

        Box(Modifier.height(40.dp).fillMaxWidth().shimmerBackground())
    }
}

@Preview
@Composable
private fun ClientDetailsSkeleton_Preview() {
    // The preview wraps the skeleton in PromTheme because the composable reads PromTheme colors
    // and spaces.
    PromTheme {
        ClientShimmerPlaceholder()
    }
}
