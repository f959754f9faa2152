package ua.midanor.b2c.feature.chat.room.compose.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ua.midanor.b2c.feature.chat.room.models.RoomUiPinnedContext

// Sample pinned product context rendered full width with opening enabled.
internal val lambda1: @Composable () -> Unit = {
    PinnedContext(
        Modifier.fillMaxWidth(),
        RoomUiPinnedContext.Product(
            "",
            "Мобільний телефон, смартфон 128 Gb",
            "420 грн",
            "",
            "",
        ),
        true,
        {},
    )
}
