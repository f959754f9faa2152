/*
 * Keeps two composable lambdas as single shared instances, each typed to take a Modifier. The
 * first draws the delete-account screen and the second draws the main settings screen.
 */
package ua.midanor.b2b.feature.settings.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ua.midanor.b2b.feature.settings.delete_account.DeleteAccountScreen
import ua.midanor.b2b.feature.settings.main.compose.SettingsScreen

internal object ComposableSingletonsSettingsNode {
    val `lambda-1`: @Composable (modifier: Modifier) -> Unit =
        {
            DeleteAccountScreen()
        }

    val `lambda-2`: @Composable (modifier: Modifier) -> Unit =
        {
            SettingsScreen()
        }
}
