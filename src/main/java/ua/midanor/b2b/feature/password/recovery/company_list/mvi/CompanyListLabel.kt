/*
 * One-off navigation events the executor publishes: go back, or continue with the selected
 * account.
 */
package ua.midanor.b2b.feature.password.recovery.company_list.mvi

import ua.midanor.b2b.core.authorization.domain.AccountDomain

sealed class CompanyListLabel {
    data object GoBack : CompanyListLabel()
    data class OpenCreatePasswordScreen(
        val account: AccountDomain
    ) : CompanyListLabel()
}
