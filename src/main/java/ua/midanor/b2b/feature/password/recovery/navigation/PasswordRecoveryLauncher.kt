/*
 * Declares how an `Activity` opens either the company list for several accounts or the
 * create-password screen for one account.
 */
package ua.midanor.b2b.feature.password.recovery.navigation

import android.app.Activity

import ua.midanor.b2b.core.authorization.domain.AccountDomain

interface PasswordRecoveryLauncher {

    fun launchCompaniesListScreen(activity: Activity, companies: List<AccountDomain>)

    fun launchCreatePasswordScreen(
        activity: Activity,
        company: AccountDomain
    )
}
