/*
 * Navigation contract after SMS confirmation: create a password for one account, or choose among
 * several accounts.
 */
package ua.midanor.b2b.kmm.feature.sms.navigation

import android.app.Activity
import ua.midanor.b2b.core.authorization.domain.AccountDomain

interface SmsConfirmRouter {
    fun navigateToCreatePassword(activity: Activity, company: AccountDomain)
    fun navigateToCompaniesList(activity: Activity, companies: List<AccountDomain>)
}
