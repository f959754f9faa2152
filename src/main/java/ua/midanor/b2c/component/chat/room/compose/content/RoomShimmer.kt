/*
 * Draws a chat-room loading placeholder made of rounded, shimmering bars that mimic message
 * bubbles. RoomShimmerPlaceholder builds a padded, full-size column and passes its ColumnScope
 * twice into RoomShimmer. RoomShimmer lays out a fixed sequence of thirteen MessagePlaceholder
 * bars. Violet bars sit at the end side and white bars at the start side. Each bar's visible width
 * comes from the padding given to it.
 */
package ua.midanor.b2c.component.chat.room.compose.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.extension.shimmerBackground
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2c.ui.compose.LocalizedPreviewContainer

@Composable
fun RoomShimmerPlaceholder() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        // Two passes give 26 bars, each taking 37dp plus an 8dp top gap, so 26 × 45 = 1170dp plus
        // the 8dp spacer, 1178dp in all.
        repeat(2) {
            // The column's receiver is passed on because align(Alignment.End/Start) is only
            // available inside a ColumnScope.
            RoomShimmer(this)
        }
    }
}

@Composable
private fun RoomShimmer(scope: ColumnScope) {
    // Bringing the scope into receiver position is what lets each Modifier below call align.
    with(scope) {
        // Padding comes before fillMaxWidth in the chain, so a bar gets the leftover width. On a
        // 360dp screen the column content is 344dp wide, and start = 192dp leaves a 152dp bar at
        // the end.
        MessagePlaceholder(
            modifier = Modifier
                .padding(start = 192.dp, top = 8.dp)
                .align(Alignment.End),
            color = PromTheme.colors.violet.shade50,
        )
        MessagePlaceholder(
            modifier = Modifier
                .padding(start = 134.dp, top = 8.dp)
                .align(Alignment.End),
            color = PromTheme.colors.violet.shade50,
        )
        // White bars pad the end side, which keeps their visible part at the start. Here end =
        // 268dp leaves 76dp on a 344dp-wide column.
        MessagePlaceholder(
            modifier = Modifier
                .padding(end = 268.dp, top = 8.dp)
                .align(Alignment.Start),
            color = PromTheme.colors.white,
        )
        MessagePlaceholder(
            modifier = Modifier
                .padding(end = 134.dp, top = 8.dp)
                .align(Alignment.Start),
            color = PromTheme.colors.white,
        )
        MessagePlaceholder(
            modifier = Modifier
                .padding(end = 192.dp, top = 8.dp)
                .align(Alignment.Start),
            color = PromTheme.colors.white,
        )
        MessagePlaceholder(
            modifier = Modifier
                .padding(start = 260.dp, top = 8.dp)
                .align(Alignment.End),
            color = PromTheme.colors.violet.shade50,
        )
        MessagePlaceholder(
            modifier = Modifier
                .padding(start = 192.dp, top = 8.dp)
                .align(Alignment.End),
            color = PromTheme.colors.violet.shade50,
        )
        MessagePlaceholder(
            modifier = Modifier
                .padding(end = 192.dp, top = 8.dp)
                .align(Alignment.Start),
            color = PromTheme.colors.white,
        )
        MessagePlaceholder(
            modifier = Modifier
                .padding(end = 108.dp, top = 8.dp)
                .align(Alignment.Start),
            color = PromTheme.colors.white,
        )
        MessagePlaceholder(
            modifier = Modifier
                .padding(start = 176.dp, top = 8.dp)
                .align(Alignment.End),
            color = PromTheme.colors.violet.shade50,
        )
        MessagePlaceholder(
            modifier = Modifier
                .padding(start = 134.dp, top = 8.dp)
                .align(Alignment.End),
            color = PromTheme.colors.violet.shade50,
        )
        MessagePlaceholder(
            modifier = Modifier
                .padding(start = 260.dp, top = 8.dp)
                .align(Alignment.End),
            color = PromTheme.colors.violet.shade50,
        )
        MessagePlaceholder(
            modifier = Modifier
                .padding(end = 136.dp, top = 8.dp)
                .align(Alignment.Start),
            color = PromTheme.colors.white,
        )
    }
}

/**
 * The caller's modifier must not set its own width, because fillMaxWidth is appended after it and
 * fills whatever width its padding leaves.
 */
@Composable
fun MessagePlaceholder(
    modifier: Modifier,
    color: Color,
) {
    // The fill is drawn first and the shimmer modifier comes after it, both in PromTheme.shapes.m,
    // so the two layers share the same rounded outline.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(37.dp)
            .background(color = color, shape = PromTheme.shapes.m)
            .shimmerBackground(shape = PromTheme.shapes.m),
    )
}

@Composable
@ThemedPreviews
private fun RoomShimmerPlaceholderPreview() {
    LocalizedPreviewContainer {
        RoomShimmerPlaceholder()
    }
}
