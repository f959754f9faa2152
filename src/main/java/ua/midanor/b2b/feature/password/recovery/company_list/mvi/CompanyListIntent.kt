/*
 * User actions from the screen; SelectCompany identifies the chosen account by its email.
 */
package ua.midanor.b2b.feature.password.recovery.company_list.mvi

sealed class CompanyListIntent {
    data object OnNextClicked : CompanyListIntent()
    data object OnBackClicked : CompanyListIntent()
    data class SelectCompany(val accountEmail: String) : CompanyListIntent()
}
