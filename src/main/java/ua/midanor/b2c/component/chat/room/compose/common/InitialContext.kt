/*
 * Shows the product a chat room was opened from as a small product card on a white background.
 * Fields of RoomInitialContext are passed straight to ProductMiniCard, with the title obtained by
 * calling getTitle() rather than reading a stored field.
 */
package ua.midanor.b2c.component.chat.room.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.component.chat.room.models.RoomInitialContext
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2c.ui.compose.LocalizedPreviewContainer

@Composable
internal fun InitialContext(modifier: Modifier, context: RoomInitialContext) = Column(
    modifier.background(PromTheme.colors.white),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    // Padding comes before fillMaxWidth, so the card fills the width left inside a 12dp inset on
    // every side. The fixed testTagPrefix is passed to the card for its test tags.
    ProductMiniCard(
        modifier = Modifier
            .padding(12.dp)
            .fillMaxWidth(),
        imageUrl = context.imageUrl,
        title = context.getTitle(),
        price = context.priceWithCurrency,
        testTagPrefix = "initialContext",
    )
}

@ThemedPreviews
@Composable
private fun InitialContextPreview() = LocalizedPreviewContainer {
    // Renders the card from MockedRoomInitialContext at full width.
    InitialContext(
        modifier = Modifier.fillMaxWidth(),
        context = MockedRoomInitialContext,
    )
}
