/*
 * Holds one composable lambda in an object, so every reference shares that instance; it draws
 * EmptyListPlaceholder with fixed sample title, description and button label, and a no-op click
 * handler.
 */
package ua.midanor.core.compose.composables.placeholders

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

object `ComposableSingletons$EmptyListPlaceholderKt` {
    /**
     * Background comes before padding in the chain, so the white fill spans the whole full-width
     * area, including the 16 dp inset around the content.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        EmptyListPlaceholder(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(16.dp)
                .testTag("Preview_EmptyListPlaceholder/EmptyListPlaceholder"),
            onButtonClick = {},
            title = "Empty list title",
            description = "Empty list explanation",
            buttonLabel = "Add"
        )
    }
}
