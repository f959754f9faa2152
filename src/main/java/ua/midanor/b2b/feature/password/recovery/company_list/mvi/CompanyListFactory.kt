/*
 * Builds the company-list store from a payload: the initial state holds the payload accounts with
 * the first preselected, the executor and reducer are wired in, and a bootstrapper replays the
 * same accounts as Init at start.
 */
package ua.midanor.b2b.feature.password.recovery.company_list.mvi

import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import ua.midanor.b2b.feature.password.recovery.company_list.models.CompanyListPayload

internal class CompanyListFactory(
    private val storeFactory: StoreFactory
) {

    fun create(payload: CompanyListPayload): CompanyListStore {
        // payload.accounts.first() throws NoSuchElementException on an empty list, so the payload
        // must hold at least one account.
        val initialState = CompanyListState(
            companies = payload.accounts,
            selectedCompany = payload.accounts.first()
        )
        val reducer = CompanyListReducer()
        val store = this.storeFactory.create<
            CompanyListIntent,
            CompanyListAction,
            CompanyListMessage,
            CompanyListState,
            CompanyListLabel
            >(
            name = "CompanyListStore",
            initialState = initialState,
            executorFactory = ::CompanyListExecutor,
            bootstrapper = SimpleBootstrapper(CompanyListAction.Init(payload.accounts)),
            reducer = reducer
        )
        // Gives callers the CompanyListStore type by delegating every Store member to the generic
        // store.
        return object : CompanyListStore, Store<CompanyListIntent, CompanyListState, CompanyListLabel> by store {}
    }
}
