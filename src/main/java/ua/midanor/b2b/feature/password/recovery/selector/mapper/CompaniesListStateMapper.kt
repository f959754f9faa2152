/*
 * Converts the company-list MVI state into UI state, building one display Company for each
 * company.
 */
package ua.midanor.b2b.feature.password.recovery.selector.mapper

import ua.midanor.b2b.feature.password.recovery.company_list.mvi.CompanyListState
import ua.midanor.b2b.feature.password.recovery.selector.models.Company
import ua.midanor.b2b.feature.password.recovery.selector.models.CompanyListUiState

fun CompanyListState.mapToUi(): CompanyListUiState = CompanyListUiState(
    companies = companies.map {
        Company(
            email = it.email,
            name = it.fullName,
            isSelected = it.token == selectedCompany.token
        )
    }
)
