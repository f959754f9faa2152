package ua.midanor.b2b.feature_authorization_kmm.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier

import com.bumble.appyx.navmodel.backstack.BackStack

import ua.midanor.b2b.feature_authorization_kmm.login.composable.InputLoginScreen

/**
 * Has no default: reading it outside a provider throws, so a BackStack must be provided above
 * every consumer.
 */
internal val LocalBackStackProvider: ProvidableCompositionLocal<BackStack<AuthNode.NavTarget>> =
    compositionLocalOf<BackStack<AuthNode.NavTarget>> { error("BackStack was not provided") }

// Content of the login input screen; the modifier is ignored.
internal val inputLoginScreenContent: @Composable (Modifier) -> Unit = {
    InputLoginScreen()
}
