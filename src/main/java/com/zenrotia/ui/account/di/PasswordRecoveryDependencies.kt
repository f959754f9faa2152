/*
 * Adds the password recovery router and launcher bindings to a Koin module and returns the module
 * for chaining.
 */
package com.zenrotia.ui.account.di

import com.zenrotia.ui.account.navigation.PasswordRecoveryLauncherImpl
import com.zenrotia.ui.account.navigation.PasswordRecoveryRouterImpl
import org.koin.core.module.Module
import org.koin.dsl.bind
import ua.midanor.b2b.feature.password.recovery.navigation.PasswordRecoveryLauncher
import ua.midanor.b2b.feature.password.recovery.navigation.PasswordRecoveryRouter

fun Module.applyPasswordRecoveryDependencies() = apply {
    // factory makes a new instance on every lookup, and bind lets callers resolve it by the
    // interface type.
    factory { PasswordRecoveryRouterImpl() } bind PasswordRecoveryRouter::class
    factory { PasswordRecoveryLauncherImpl() } bind PasswordRecoveryLauncher::class
}
