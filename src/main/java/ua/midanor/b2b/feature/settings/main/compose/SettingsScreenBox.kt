/*
 * Renders the loaded settings content inside a Box scope. It passes SettingsContent the state, the
 * dark-theme feature flag and the view model's obtainEvent as the event sink.
 */
package ua.midanor.b2b.feature.settings.main.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ua.midanor.b2b.core_feature_flags.implementation.FeatureFlag
import ua.midanor.b2b.core_feature_flags.interfaces.FeatureToggle
import ua.midanor.b2b.feature.settings.main.SettingsViewModel
import ua.midanor.b2b.feature.settings.main.mvi.SettingsScreenUiState

@Composable
internal fun BoxScope.SettingsScreenBox(
    viewModel: SettingsViewModel,
    featureToggle: FeatureToggle,
    content: SettingsScreenUiState.Content,
) {
        // The test tag lets UI tests find the content. The flag is read whenever this function
        // recomposes, so the toggle follows the flag's current value.
        SettingsContent(
            modifier = Modifier.testTag(
                "SettingsScreen/SettingsContent",
            ),
            state = content,
            isDarkModeToggleEnable = featureToggle.isEnabled(FeatureFlag.AndroidDarkTheme),
            sendEvent = viewModel::obtainEvent,
        )
}
