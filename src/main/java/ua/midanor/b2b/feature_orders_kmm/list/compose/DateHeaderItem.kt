/*
 * Draws a date label as a rounded, tinted pill, plus a shimmering bar of fixed size that stands in
 * for it while loading. Both read colors, spacing, shapes and type from PromTheme, so they must be
 * called inside a PromTheme scope, as the preview does.
 */
package ua.midanor.b2b.feature_orders_kmm.list.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.core.design.extension.shimmerBackground
import ua.midanor.b2c.core.design.theme.PromTheme

@Composable
fun DateHeaderItem(modifier: Modifier = Modifier, date: String) {
    // Background comes before padding, so the rounded tint also covers the padded area around the
    // text. The caller's modifier is applied first, so its constraints wrap the whole pill. The
    // test tag lets UI tests find this text.
    Text(
        modifier = modifier
            .defaultMinSize(minHeight = 20.dp)
            .background(
                color = PromTheme.colors.black.shade400,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(
                horizontal = PromTheme.spaces.small,
                vertical = PromTheme.spaces.xSmall
            )
            .testTag("DateHeaderItem/Text"),
        text = date,
        color = PromTheme.colors.black.primary,
        style = PromTheme.typography.captionSmall
    )
}

@Composable
fun ShimmerDateHeader() {
    // Background precedes padding, so the shade100 strip spans the padding, while the 80 by 24 dp
    // bar stays centered.
    Box(
        modifier = Modifier
            .background(PromTheme.colors.black.shade100)
            .padding(PromTheme.spaces.small)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .size(width = 80.dp, height = 24.dp)
                .shimmerBackground(
                    PromTheme.colors.black.shade400,
                    PromTheme.colors.black.shade600,
                    PromTheme.shapes.threeXl,
                ),
        )
    }
}

@Preview(locale = "ru")
@Composable
private fun Preview_DateHeaderItem() {
    PromTheme {
        // Shows a Russian sample string under the ru preview locale.
        DateHeaderItem(date = "Сегодня")
    }
}
