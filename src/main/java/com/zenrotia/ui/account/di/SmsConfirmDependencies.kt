/*
 * Adds to a Koin module the SMS confirmation router, whose construction depends on a password
 * recovery launcher.
 */
package com.zenrotia.ui.account.di

import com.zenrotia.ui.account.navigation.SmsConfirmRouterImpl
import org.koin.core.module.Module
import org.koin.dsl.bind
import ua.midanor.b2b.feature.password.recovery.navigation.PasswordRecoveryLauncher
import ua.midanor.b2b.kmm.feature.sms.navigation.SmsConfirmRouter

fun Module.applySmsConfirmDependencies() = apply {
    factory {
        // get resolves the launcher each time a router is created, and Koin fails if no
        // PasswordRecoveryLauncher is bound.
        SmsConfirmRouterImpl(get<PasswordRecoveryLauncher>())
    } bind SmsConfirmRouter::class
}
