/*
 * Bootstrap action carrying the account list; the factory's bootstrapper sends Init once at store
 * start.
 */
package ua.midanor.b2b.feature.password.recovery.company_list.mvi

import ua.midanor.b2b.core.authorization.domain.AccountDomain

internal sealed class CompanyListAction {
    data class Init(
        val data: List<AccountDomain>
    ) : CompanyListAction()
}
