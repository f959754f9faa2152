/*
 * Opens password recovery screens by starting intents built by PasswordRecoveryActivity factories
 * on the given activity. One screen picks among several accounts, and the other sets a new
 * password for a chosen account. Neither method finishes the calling activity;
 * SmsConfirmRouterImpl does that after calling them.
 */
package com.zenrotia.ui.account.navigation

import android.app.Activity
import ua.midanor.b2b.core.authorization.domain.AccountDomain
import ua.midanor.b2b.feature.password.recovery.PasswordRecoveryActivity
import ua.midanor.b2b.feature.password.recovery.navigation.PasswordRecoveryLauncher

/**
 * Представляет собой классическую навигацию внутри приложения через интенты.
 */
class PasswordRecoveryLauncherImpl : PasswordRecoveryLauncher {

    override fun launchCompaniesListScreen(activity: Activity, companies: List<AccountDomain>) {
        activity.startActivity(
            PasswordRecoveryActivity.companiesListIntent(activity, companies)
        )
    }

    override fun launchCreatePasswordScreen(activity: Activity, company: AccountDomain) {
        activity.startActivity(
            PasswordRecoveryActivity.createPasswordIntent(activity, company)
        )
    }
}
