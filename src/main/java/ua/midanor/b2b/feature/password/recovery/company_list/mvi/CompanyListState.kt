/*
 * Screen state: the selectable accounts and the one currently selected, never null.
 */
package ua.midanor.b2b.feature.password.recovery.company_list.mvi

import ua.midanor.b2b.core.authorization.domain.AccountDomain

data class CompanyListState(
    val companies: List<AccountDomain>,
    val selectedCompany: AccountDomain
)
