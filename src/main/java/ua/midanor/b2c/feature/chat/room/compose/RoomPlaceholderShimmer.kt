/*
 * Shows the shared RoomShimmerPlaceholder in an IDE preview, with no parameters.
 */
package ua.midanor.b2c.feature.chat.room.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import ua.midanor.b2c.component.chat.room.compose.content.RoomShimmerPlaceholder

@Preview
@Composable
private fun RoomPlaceholderShimmer() {
    RoomShimmerPlaceholder()
}
