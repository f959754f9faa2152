package ua.midanor.b2b.feature.settings.navigation

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import ua.midanor.core.compose.utils.BackStackWithResult

/**
 * Reading this without a provider throws IllegalStateException, so consumers must sit under one.
 */
val LocalBackStackProvider: ProvidableCompositionLocal<BackStackWithResult<NavigationResult, SettingsNode.NavTarget>> = compositionLocalOf {
    error("BackStack was not provided")
}
