/*
 * Sends the local search text to the view model as debounced Search intents.
 */
package ua.midanor.b2b.feature.clients.list.compose

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ua.midanor.b2b.feature.clients.list.mvi.ClientsListIntent
import ua.midanor.b2b.feature.clients.list.mvi.ClientsListViewModel

class SearchInputCollector(
    private val localInputFlow: MutableStateFlow<String>,
    private val debounceMs: Long,
    private val viewModel: ClientsListViewModel
) {

    /**
     * drop(1) skips the value the StateFlow replays on collection. debounce passes only text that
     * stays unchanged for debounceMs, so typing "a" then "ab" quickly sends one Search("ab").
     * launchIn returns at once.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        localInputFlow
            .drop(1)
            .debounce(debounceMs)
            .onEach { viewModel.obtainEvent(ClientsListIntent.Search(it)) }
            .launchIn(scope)
    }
}
