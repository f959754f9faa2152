/*
 * Holds shared composable lambdas for the settings screen: a full-screen progress dialog, a vector
 * icon, an empty slot and a preview of SettingsContent with fixed sample state. Each lambda is
 * stored once as a val, so every caller reuses the same instance instead of building a new one.
 * Every element carries a path-like test tag, which lets UI tests locate it by screen and role.
 * Only the preview lambda builds screen state, and it discards every event it receives.
 */
package ua.midanor.b2b.feature.settings.main.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.testTag
import ua.midanor.b2b.feature.settings.main.mvi.SettingsScreenUiState
import ua.midanor.b2b.feature.settings.main.mvi.ToggleState
import ua.midanor.b2b.feature.settings.main.mvi.SettingsIntent
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.Avto
import ua.midanor.core.compose.composables.progress.FullScreenProgressDialog

object `ComposableSingletons$SettingsScreenKt` {
    /**
     * The BoxScope receiver means this lambda can only run as the content of a Box, where the
     * progress dialog is laid out against its sibling content.
     */
    internal val lambda_1: @Composable BoxScope.() -> Unit = @Composable { 
        FullScreenProgressDialog(
          modifier =
            Modifier
              .testTag(tag = "SettingsScreen/FullScreenProgressDialog"),
        )
      }

    internal val lambda_2: @Composable () -> Unit = @Composable { 
          // With contentDescription set to null, accessibility services treat the icon as
          // decorative and do not announce it.
          Icon(
            painter =
              rememberVectorPainter(
                image =
                  PromIcons.Default.Avto,
              ),
            contentDescription =
              null,
            modifier =
              Modifier
                .testTag(tag = "SettingsContent/Icon1"),
          )
        }

    // Renders nothing
    internal val lambda_3: @Composable () -> Unit = @Composable { 
        }

    internal val lambda_4: @Composable () -> Unit = @Composable { 
        // Sample state enables the delete-account button, uses a fixed phone number and default
        // ToggleState for orders and chat, and turns the dark-mode toggle on. The empty sendEvent
        // drops every SettingsIntent, so interacting with the preview changes nothing.
        SettingsContent(
          modifier =
            Modifier
              .testTag(tag = "Preview_SettingsContent/SettingsContent"),
          state =
            SettingsScreenUiState.Content(
              isDeleteAccountButtonEnabled = true,
              phoneNumber = "+380000000000",
              orderToggleState = ToggleState(),
              chatToggleState = ToggleState(),
            ),
          isDarkModeToggleEnable =
            true,
          sendEvent =
            { it: SettingsIntent ->
            },
        )
      }
}
