/*
 * Composition local for the features-package back stack; reading it without a provided value
 * throws IllegalStateException.
 */
package com.zenrotia.ui.account.packages.navigation

import androidx.compose.runtime.compositionLocalOf
import com.bumble.appyx.navmodel.backstack.BackStack

val LocalBackStackProvider = compositionLocalOf<BackStack<FeaturePackagesNode.NavTarget>> {
    throw IllegalStateException("BackStack was not provided")
}
