package ua.midanor.b2b.feature_tariffs_kmm.navigation

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

import com.bumble.appyx.navmodel.backstack.BackStack

/**
 * Reading this with no provider above it throws, so users must sit under a provider.
 */
public val LocalBackStackProvider: ProvidableCompositionLocal<BackStack<TariffNode.NavTarget>> =
    compositionLocalOf { error("BackStack was not provided") }
