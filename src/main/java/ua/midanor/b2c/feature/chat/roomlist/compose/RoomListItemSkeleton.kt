/*
 * Draws a placeholder for one chat room list row while real data loads: a shimmering circle where
 * the avatar goes, two stacked text bars beside it, a short bar at the trailing edge and, on
 * request, a solid divider along the bottom. The preview stacks five such rows in a lazy list,
 * with a separately drawn divider under the first.
 */
package ua.midanor.b2c.feature.chat.roomlist.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.core.design.composable.divider.PromDividerType
import ua.midanor.b2c.core.design.composable.divider.PromHorizontalDivider
import ua.midanor.b2c.core.design.extension.shimmerBackground
import ua.midanor.b2c.ui.compose.LocalizedPreviewContainer
import ua.midanor.b2c.ui.compose.widget.placeholder.TextPlaceholder

@Composable
fun RoomListItemSkeleton(modifier: Modifier = Modifier, showDivider: Boolean = false) {
    // The fixed 88dp height minus the 16dp top padding leaves 72dp for the avatar, text bars and
    // divider, because there is no bottom padding.
    Row(
        modifier = modifier
            .height(88.dp)
            .padding(start = 16.dp, end = 16.dp, top = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier
                .size(40.dp)
                .shimmerBackground(shape = CircleShape)
        )
        Spacer(modifier = Modifier.width(12.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) gives this column whatever width is left after the 32dp gap and the
                // 48dp trailing bar, so the 0.75 bar below is three quarters of that remainder,
                // not of the screen.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    TextPlaceholder(
                        modifier = Modifier
                            .fillMaxWidth(0.75f)
                            .height(12.dp)
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    TextPlaceholder(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(12.dp)
                    )
                }
                Spacer(modifier = Modifier.width(32.dp))
                TextPlaceholder(
                    modifier = Modifier
                        .width(48.dp)
                        .height(12.dp)
                )
            }
            // fillMaxHeight stretches this box over the height left under the text rows, and
            // BottomCenter pins the divider to the row's bottom edge, starting 16 + 40 + 12 = 68dp
            // from the row's start.
            Box(
                modifier = Modifier.fillMaxHeight(),
                contentAlignment = Alignment.BottomCenter
            ) {
                // When showDivider is false the box stays empty but still takes up the remaining
                // height.
                if (showDivider) PromHorizontalDivider(type = PromDividerType.SOLID)
            }
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun RoomListItemSkeletonPreview() = LocalizedPreviewContainer {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        item {
            RoomListItemSkeleton()
            // The 68dp start inset matches the offset at which the skeleton's own divider would
            // begin.
            PromHorizontalDivider(type = PromDividerType.SOLID, modifier = Modifier.padding(start = 68.dp))
        }
        item { RoomListItemSkeleton() }
        item { RoomListItemSkeleton() }
        item { RoomListItemSkeleton() }
        item { RoomListItemSkeleton() }
    }
}
