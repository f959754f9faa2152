/*
 * Draws one caller-supplied slot, chosen by the settings screen state, inside a single centered
 * box, so the screen switches between content, loading and error views.
 */
package ua.midanor.b2b.feature.settings.main.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ua.midanor.b2b.feature.settings.main.mvi.SettingsScreenUiState

/**
 * The slots run in BoxScope, so they can position themselves within the shared box, and the
 * content and error slots receive the state already narrowed to their type.
 */
@Composable
fun SettingsScreenPlaceholder(
    modifier: Modifier = Modifier,
    screenDataState: SettingsScreenUiState,
    content: @Composable BoxScope.(state: SettingsScreenUiState.Content) -> Unit,
    loadingPlaceholder: @Composable BoxScope.() -> Unit,
    errorPlaceholder: @Composable BoxScope.(state: SettingsScreenUiState.Error) -> Unit,
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Any state other than these three leaves the box empty, though it still takes the
        // modifier's size.
        when (screenDataState) {
            is SettingsScreenUiState.Content -> content(screenDataState)
            is SettingsScreenUiState.Error -> errorPlaceholder(screenDataState)
            is SettingsScreenUiState.Loading -> loadingPlaceholder()
            else -> { /* Do nothing */ }
        }
    }
}
