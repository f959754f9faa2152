package ua.midanor.b2b.feature.password.recovery.navigation

import androidx.compose.runtime.compositionLocalOf

import com.bumble.appyx.navmodel.backstack.BackStack

/**
 * Reading this outside a providing CompositionLocalProvider throws IllegalStateException.
 */
val LocalBackStackProvider = compositionLocalOf<BackStack<PasswordRecoveryNode.NavTarget>> {
    error("BackStack was not provided")
}
