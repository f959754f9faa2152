/*
 * Passes SMS confirmation results on to password recovery through the injected
 * PasswordRecoveryLauncher, then finishes the confirmation activity.
 */
package com.zenrotia.ui.account.navigation

import android.app.Activity
import ua.midanor.b2b.core.authorization.domain.AccountDomain
import ua.midanor.b2b.feature.password.recovery.navigation.PasswordRecoveryLauncher
import ua.midanor.b2b.kmm.feature.sms.navigation.SmsConfirmRouter

/**
 * Представляет собой классическую навигацию внутри приложения через интенты.
 */
class SmsConfirmRouterImpl(
    private val passwordRecoveryLauncher: PasswordRecoveryLauncher
) : SmsConfirmRouter {

    override fun navigateToCompaniesList(activity: Activity, companies: List<AccountDomain>) {
        passwordRecoveryLauncher.launchCompaniesListScreen(activity, companies)
        // Finishing after the launch removes the SMS screen from the back stack, so pressing back
        // on the next screen skips it.
        activity.finish()
    }

    override fun navigateToCreatePassword(activity: Activity, company: AccountDomain) {
        passwordRecoveryLauncher.launchCreatePasswordScreen(activity, company)
        activity.finish()
    }
}
