/*
 * State changes the executor dispatches to the reducer: replace the account list, or replace the
 * selected account.
 */
package ua.midanor.b2b.feature.password.recovery.company_list.mvi

import ua.midanor.b2b.core.authorization.domain.AccountDomain

internal sealed class CompanyListMessage {
    data class Display(
        val data: List<AccountDomain>
    ) : CompanyListMessage()

    data class SelectCompany(
        val data: AccountDomain
    ) : CompanyListMessage()
}
