/*
 * Applies each message to the state through copy, changing one field per message; Display replaces
 * only companies and leaves selectedCompany as it was.
 */
package ua.midanor.b2b.feature.password.recovery.company_list.mvi

import com.arkivanov.mvikotlin.core.store.Reducer

internal class CompanyListReducer : Reducer<CompanyListState, CompanyListMessage> {

    override fun CompanyListState.reduce(msg: CompanyListMessage): CompanyListState = when(msg) {
        is CompanyListMessage.Display -> {
            copy(
                companies = msg.data
            )
        }
        is CompanyListMessage.SelectCompany -> {
            copy(
                selectedCompany = msg.data
            )
        }
    }
}
