/*
 * Renders ClientEditContent for the IDE preview with a default ClientEditUiState and a sendEvent
 * callback that drops every event.
 */
package ua.midanor.b2b.feature.clients.edit.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag

import ua.midanor.b2b.feature.clients.edit.mvi.models.ClientEditUiState

@Preview
@Composable
fun ClientEditContentPreview() {
    // The test tag on the full-size white modifier lets UI tests locate this preview's content
    // node.
    ClientEditContent(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.White)
            .testTag("EditClientContent_Preview/ClientEditContent"),
        state = ClientEditUiState(),
        sendEvent = {}
    )
}
