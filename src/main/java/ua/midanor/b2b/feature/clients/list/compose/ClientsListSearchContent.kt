/*
 * Renders the toolbar title area. When search is enabled it shows a single-line search field, and
 * otherwise the clients list title. The field is driven by two state flows: one is handed to
 * StateValuePublisher with the query from state, and the other is fed by user input. They are
 * merged and deduplicated into the immediate value that InputHelper receives. Typing goes through
 * SearchValueChangeHandler into the shared searchValue holder, and the trailing icon is drawn by
 * ClearIconContent with the same helper and intent callback.
 */
package ua.midanor.b2b.feature.clients.list.compose

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.merge
import ua.midanor.b2b.feature.clients.list.mvi.ClientsListIntent
import ua.midanor.b2b.feature.clients.list.mvi.ClientsListViewModel
import ua.midanor.b2b.feature.clients.list.mvi.model.ClientsListUiState
import ua.midanor.b2b.feature_clients_kmm.R
import ua.midanor.b2c.core.design.composable.input.PromTextField
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2c.core.design.util.InputHelper

internal class ClientsListSearchContent(
    private val state: ClientsListUiState,
    private val focusRequester: FocusRequester,
    private val viewModel: ClientsListViewModel,
    private val searchValue: MutableState<TextFieldValue>,
    private val innerInteraction: (ClientsListIntent) -> Unit,
): @Composable () -> Unit {

    @Composable
    override fun invoke() {
        if (state.searchState.isEnabled) {
            val query = state.searchState.query
            // Both flows are created when the search branch enters composition and are seeded with
            // the query at that moment. remember has no key here, so later query changes do not
            // recreate them.
            val inputFlow = remember { MutableStateFlow(query) }
            val outputFlow = remember { MutableStateFlow(query) }
            // Merging lets either source change the value shown. distinctUntilChanged with
            // ValueEqualityCheck drops a value equal to the one just emitted, so the same text
            // arriving from both flows in a row is emitted once. Main.immediate keeps emissions on
            // the main thread without re-dispatching when already there.
            val flow = remember {
                merge(inputFlow, outputFlow)
                    .distinctUntilChanged(ValueEqualityCheck)
                    .flowOn(Dispatchers.Main.immediate)
            }
            // One-second window handed to SearchInputCollector together with the input flow.
            val delayMillis = 1000L

            // Keyed on query: each change to the state query cancels the previous publisher
            // coroutine and starts a new one with the new value.
            LaunchedEffect(query) {
                StateValuePublisher(
                    outputFlow,
                    query
                )(this)
            }
            // User input is debounced before it reaches the view model
            LaunchedEffect("Debounce") {
                // The constant key starts this collector once when the search branch enters
                // composition. It keeps running across query changes until the branch leaves
                // composition.
                SearchInputCollector(
                    inputFlow,
                    delayMillis,
                    viewModel
                )(this)
            }
            // collectAsState starts from the state query, so the helper has a value before the
            // merged flow emits anything.
            val helper = InputHelper(
                immediateState = flow.collectAsState(query),
                debouncedState = inputFlow
            )

            // The displayed text comes from searchValue rather than from the helper. Unless the
            // change handler writes to that holder, typed characters will not appear.
            PromTextField(
                value = searchValue.value,
                onValueChange = SearchValueChangeHandler(
                    inputHelper = helper,
                    searchValue = searchValue
                ),
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .testTag("ClientsListScreen/PromTextField"),
                singleLine = true,
                leadingIcon = {
                    Icon(
                        imageVector = Icons.Default.Search,
                        contentDescription = null
                    )
                },
                trailingIcon = {
                    ClearIconContent(
                        inputHelper = helper,
                        innerInteraction = innerInteraction
                    )()
                },
                testTag = "tfSearch"
            )
        } else {
            // Shown whenever search is disabled: one line of text in the h2 style and primary
            // black colour.
            Text(
                text = stringResource(R.string.clients_list_title),
                modifier = Modifier.testTag("ClientsListScreen/Text"),
                color = PromTheme.colors.black.primary,
                maxLines = 1,
                style = PromTheme.typography.h2,
            )
        }
    }
}
