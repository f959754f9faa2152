/*
 * Carries out the one-off labels the settings view model emits as Android side effects. These are
 * showing an error snackbar, finishing the activity, pushing a back-stack target, launching the
 * phone editor through a result launcher, showing the theme sheet and applying a night mode. The
 * theme sheet's choice is fed back into the view model as a DarkModeChanged intent, so the chosen
 * mode returns later as an UpdateTheme label. The phone editor's result goes to the
 * caller-supplied launcher.
 */
package ua.midanor.b2b.feature.settings.main.compose

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.bumble.appyx.navmodel.backstack.BackStack
import com.bumble.appyx.navmodel.backstack.operation.push
import ua.midanor.b2b.core.settings.domain.models.DarkMode
import ua.midanor.b2b.core_ui.extensions.isFragmentVisible
import ua.midanor.b2b.feature.settings.main.SettingsViewModel
import ua.midanor.b2b.feature.settings.main.ThemeBottomDialogFragment
import ua.midanor.b2b.feature.settings.main.mvi.SettingsIntent
import ua.midanor.b2b.feature.settings.main.mvi.SettingsLabel
import ua.midanor.b2b.feature.settings.navigation.SettingsNode
import ua.midanor.b2b.feature.settings.navigation.SettingsRouter

internal fun handleSettingsLabel(
    label: SettingsLabel,
    activity: AppCompatActivity,
    backStack: BackStack<SettingsNode.NavTarget>,
    callback: ManagedActivityResultLauncher<Intent, ActivityResult>,
    settingsRouter: SettingsRouter,
    showTextSnackBar: (String) -> Unit,
    viewModel: SettingsViewModel,
) {
    when (label) {
        is SettingsLabel.ErrorMsg -> {
            // A null message shows nothing.
            label.msg?.let(showTextSnackBar)
        }

        SettingsLabel.GoBack -> {
            // Going back closes the whole activity instead of popping the back stack.
            activity.finish()
        }

        SettingsLabel.OpenDeleteAccountScreen -> {
            backStack.push(SettingsNode.NavTarget.DeleteAccount)
        }

        is SettingsLabel.OpenPhoneScreen -> {
            val intent = settingsRouter.getPhoneEditIntent(activity)
            // Whatever the phone editor returns is handled by the callback registered with this
            // launcher.
            callback.launch(intent)
        }

        is SettingsLabel.OpenThemeDialog -> {
            // If a sheet with this tag is already visible, the label is ignored, so a repeated
            // OpenThemeDialog does not stack a second sheet.
            if (activity.isFragmentVisible(ThemeBottomDialogFragment.TAG)) {
                return
            }

            ThemeBottomDialogFragment.newInstance(
                ThemeBottomDialogFragment.Config(label.currentMode),
            ) { result ->
                viewModel.obtainEvent(
                    SettingsIntent.DarkModeChanged(
                        result,
                    ),
                )
            }.show(activity.supportFragmentManager, ThemeBottomDialogFragment.TAG)
        }

        is SettingsLabel.UpdateTheme -> {
            // Maps the domain mode onto AppCompat constants, where AUTO follows the system
            // setting.
            val mode = when (label.mode) {
                DarkMode.AUTO -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                DarkMode.DAY -> AppCompatDelegate.MODE_NIGHT_NO
                DarkMode.NIGHT -> AppCompatDelegate.MODE_NIGHT_YES
            }
            // Sets the process-wide default, which AppCompat also applies to activities that
            // already exist.
            AppCompatDelegate.setDefaultNightMode(mode)
        }
    }
}
