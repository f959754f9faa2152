/*
 * Holds one composable lambda, built once as a property of a singleton object, that renders
 * ClientNoteContent filling all available space under a fixed test tag.
 */
@file:Suppress(
    "ktlint:standard:value-parameter-comment",
    "ktlint:standard:property-naming",
)

package ua.midanor.b2b.feature.clients.note.composable

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ua.midanor.b2b.feature.clients.note.mvi.models.ClientNoteUiState

/**
 * Because this is an object, the lambda is created a single time and the same instance is reused
 * by every caller.
 */
object ComposableSingletonsClientNoteContentKt {
    // Preview content: default UI state and an intent handler that ignores every intent
    internal val `lambda-1`: @Composable () -> Unit = {
        ClientNoteContent(
            Modifier.fillMaxSize()
                .testTag("ClientNoteScreen_Preview/ClientNoteContent"),
            ClientNoteUiState(),
            {
            },
        )
    }
}
