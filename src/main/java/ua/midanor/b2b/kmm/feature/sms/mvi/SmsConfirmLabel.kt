/*
 * One-shot outputs the store emits for the screen: going back, confirmation, an error text, or one
 * account or several to open next.
 */
package ua.midanor.b2b.kmm.feature.sms.mvi

import ua.midanor.b2b.core.authorization.domain.AccountDomain

sealed class SmsConfirmLabel {
    data object Back: SmsConfirmLabel()
    data object Confirmed: SmsConfirmLabel()
    data class ErrorMsg(val msg: String): SmsConfirmLabel()
    data class OpenCreatePassword(val account: AccountDomain): SmsConfirmLabel()
    data class OpenCompanyList(val accounts: List<AccountDomain>): SmsConfirmLabel()
}
