/*
 * Turns user intents into labels or state messages, and turns the bootstrap action into a Display
 * message, reading the current state through state().
 */
package ua.midanor.b2b.feature.password.recovery.company_list.mvi

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor

internal class CompanyListExecutor : CoroutineExecutor<
    CompanyListIntent,
    CompanyListAction,
    CompanyListState,
    CompanyListMessage,
    CompanyListLabel
    >() {

    override fun executeIntent(intent: CompanyListIntent) = when (intent) {
        CompanyListIntent.OnBackClicked -> {
            publish(CompanyListLabel.GoBack)
        }

        CompanyListIntent.OnNextClicked -> {
            // Publishes whichever account is currently selected, which the factory seeds with the
            // first account, so there is always one.
            publish(CompanyListLabel.OpenCreatePasswordScreen(state().selectedCompany))
        }

        is CompanyListIntent.SelectCompany -> {
            // Looks the account up by email; first throws NoSuchElementException if none matches
            // and takes the earliest on duplicate emails.
            val domainModel = state().companies.first { it.email == intent.accountEmail }
            dispatch(
                CompanyListMessage.SelectCompany(domainModel)
            )
        }
    }

    override fun executeAction(action: CompanyListAction) = when (action) {
        is CompanyListAction.Init -> {
            dispatch(
                CompanyListMessage.Display(action.data)
            )
        }
    }
}
