/*
 * Renders the clients list screen: it gets a view model from Koin for the given payload, collects
 * its view state and draws a toolbar with search, a pull-to-refresh content area and an optional
 * tooltip. User actions reach the view model as ClientsListIntent values through obtainEvent.
 * One-off actions from viewModel.actions go to ClientsListLabelHandler along with the activity,
 * back stack and a snackbar callback. Results that other screens leave in the back stack state
 * become intents or, in selector mode, an activity result, and the search field is kept in step
 * with the query in the view state.
 */
package ua.midanor.b2b.feature.clients.list.compose

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import ua.midanor.b2b.core.clients.domain.models.ClientDomain
import ua.midanor.b2b.feature.clients.list.mvi.ClientsListIntent
import ua.midanor.b2b.feature.clients.list.mvi.ClientsListViewModel
import ua.midanor.b2b.feature.clients.list.mvi.model.ClientsListTooltip
import ua.midanor.b2b.feature.clients.list.mvi.model.ClientsListUiState
import ua.midanor.b2b.feature.clients.navigation.LocalBackStackProvider
import ua.midanor.b2b.feature.clients.navigation.models.ClientsNavigationResult
import ua.midanor.b2b.feature.clients.payload.ClientsBasePayload
import ua.midanor.b2b.feature_clients_kmm.R
import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarState
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.composables.Tooltip
import ua.midanor.core.compose.composables.toolbars.LeftButtonType
import ua.midanor.core.compose.composables.toolbars.PromToolbar
import ua.midanor.core.compose.extensions.getActivity

/**
 * Milliseconds the last LaunchedEffect waits after search turns enabled before asking for focus;
 * with 300, focus is requested about 0.3 s later.
 */
private const val FOCUS_REQUEST_DELAY = 300L
private const val SEARCH_INPUT_DEBOUNCE = 1000L

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ClientsListScreen(payload: ClientsBasePayload.ClientsListPayload) {
    // Without a hosting activity nothing is drawn and no effect starts, because the selector path
    // below needs an activity to set a result and finish.
    val activity = LocalContext.current.getActivity() ?: return
    // The payload is handed to Koin as a parameter, so the view model is built for this screen's
    // payload.
    val viewModel: ClientsListViewModel = koinViewModel { parametersOf(payload) }
    val backStack = LocalBackStackProvider.current
    // Until the flow emits, a default ClientsListUiState is used, so every field read below has a
    // value on the first composition.
    val uiState = viewModel.viewState.collectAsState(initial = ClientsListUiState()).value
    val snackbarState = remember { PromSnackbarState() }
    val scope = rememberCoroutineScope()
    // Launched in the composition's scope, so a pending snackbar is cancelled when the screen
    // leaves composition.
    val showSnackBar: (String) -> Unit = { text ->
        scope.launch {
            showClientsListSnackBar(snackbarState, text)
        }
    }
    // Remembered per view model so the lambda keeps the same identity across recompositions when
    // passed to children.
    val innerInteraction: (ClientsListIntent) -> Unit = remember(viewModel) {
        { intent -> viewModel.obtainEvent(intent) }
    }
    // The refreshing flag comes from the view state; a pull only sends RefreshByPull, and the
    // indicator stops once the view model clears showSwipeToRefreshLoader.
    val swipeRefreshState = rememberPullRefreshState(
        uiState.showSwipeToRefreshLoader,
        { innerInteraction(ClientsListIntent.RefreshByPull) })
    val requester = remember { FocusRequester() }

    // Back presses are routed to the view model as OnBackPressed instead of the default back
    // handling.
    BackHandler {
        viewModel.obtainEvent(ClientsListIntent.OnBackPressed)
    }

    // Read from the back stack provider's state, so a new result set by another screen recomposes
    // this screen and restarts the effect below.
    val navResult = backStack.navigationResultState.result

    // Keyed on the navigation result, so each result set in the back stack state is handled once
    // rather than again on every recomposition.
    LaunchedEffect(navResult) {
        when (navResult) {
            is ClientsNavigationResult.ClientEditResult -> {
                viewModel.obtainEvent(ClientsListIntent.UpdateClient((navResult as ClientsNavigationResult.ClientEditResult).client))
            }

            is ClientsNavigationResult.NewClientResult -> {
                val newClient = (navResult as ClientsNavigationResult.NewClientResult).client
                // In selector mode the new client is returned to the caller in the result intent,
                // keyed by the ClientDomain class name, and the activity finishes; otherwise it is
                // added to the shown list through AddNewClient.
                if (payload.isSelectorScreenType) {
                    val result = Intent()
                    result.putExtra(ClientDomain::class.java.name, newClient as Parcelable)
                    activity.setResult(Activity.RESULT_OK, result)
                    activity.finish()
                } else {
                    viewModel.obtainEvent(ClientsListIntent.AddNewClient(newClient))
                }
            }

            else -> Unit
        }
    }

    LaunchedEffect(Unit) {
        // Keyed on Unit, so collection starts once and lasts while the screen is composed;
        // collectLatest cancels unfinished handling of an earlier action when a new one arrives.
        viewModel.actions.collectLatest(ClientsListLabelHandler(payload, activity, backStack, showSnackBar))
    }

    //  Tooltips
    var tooltip by remember { mutableStateOf<ClientsListTooltip?>(null) }

    // Stores the item reported by the list so the tooltip can anchor to its bounds.
    val tooltipCalculation: (tooltipItem: ClientsListTooltip) -> Unit = {
        tooltip = it
    }
    //  Tooltips  end

    // Search
    val searchValue = remember { mutableStateOf(TextFieldValue()) }
    // Keeps the search field in sync with the query held by the view state
    SideEffect {
        // Overwriting only when the text differs keeps the user's cursor and selection while
        // typing; when the view state changes the query, the cursor moves to the end, so a query
        // of "abc" gives TextRange(3).
        if (searchValue.value.text != uiState.searchState.query) {
            searchValue.value = TextFieldValue(
                uiState.searchState.query,
                TextRange(uiState.searchState.query.length)
            )
        }
    }

    Box {
        Scaffold(modifier = kotlin.run {
            Modifier
                    .fillMaxSize()
                    .testTag("ClientsListScreen/Scaffold")
        },
            topBar = {
                PromToolbar(
                    modifier = Modifier
                        .statusBarsPadding()
                        .testTag("ClientsListScreen/PromToolbar"),
                    startContent = {
                        ClientsListSearchContent(
                            uiState,
                            requester,
                            viewModel,
                            searchValue,
                            innerInteraction
                        )()
                    },
                    onLeftButtonClicked = ClientsListSearchBackAction(viewModel),
                    leftButtonType = LeftButtonType.BACK,
                    actions = { ClientsListToolbarSearchButton(uiState, viewModel)(this) })
            },
            backgroundColor = PromTheme.colors.white,
            content = { paddings
                ->
                Box(
                    modifier = Modifier
                        .padding(paddings)
                        .background(PromTheme.colors.white)
                        .pullRefresh(swipeRefreshState)
                ) {
                    // The placeholder chooses from screenUiDataState what to show: the list
                    // content, a shimmer, the empty screen, the empty search result, or error
                    // content built from the error state.
                    ClientsListPlaceholder(
                        modifier = Modifier
                            .navigationBarsPadding()
                            .testTag("ClientsListScreen/ClientsListPlaceholder"),
                        screenDataState = uiState.screenUiDataState,
                        snackbarState = snackbarState,
                        content = { ClientsListBoxContent(uiState, innerInteraction, tooltipCalculation)(this) },
                        shimmerPlaceholder = `ComposableSingletons$ClientsListScreenKt`.lambda_3,
                        emptyScreen = { ClientsListEmptyPlaceholder(innerInteraction)(this) },
                        emptySearchResult = `ComposableSingletons$ClientsListScreenKt`.lambda_4,
                        errorPlaceholder = { errorState ->
                            with(ClientsListErrorContent(innerInteraction)) { invoke(errorState) }
                        })

                    // Placed after the placeholder in the same Box, so it draws above the list at
                    // the top center.
                    PullRefreshIndicator(
                        refreshing = uiState.showSwipeToRefreshLoader,
                        state = swipeRefreshState,
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .testTag("ClientsListScreen/PullRefreshIndicator")
                    )
                }
            })
        // Drawn in the outer Box after the Scaffold, so it overlays the whole screen; it needs
        // both the showToolTip flag and a stored item, and confirming sends TutorialClick.
        if (uiState.showToolTip) {
            tooltip?.let {
                Tooltip(
                    modifier = Modifier.testTag("ClientsListScreen/Tooltip"),
                    rect = Rect(
                        left = it.item.left, right = it.item.right,
                        top = it.item.top, bottom = it.item.bottom
                    ),
                    title = stringResource(R.string.clients_list_tooltip_long_tap_title),
                    corners = CornerRadius.Zero,
                    steps = null,
                    onConfirm = {
                        innerInteraction(ClientsListIntent.TutorialClick)
                    }
                )
            }
        }
    }

    //  Search
    LaunchedEffect(uiState.searchState.isEnabled) {
        // Keyed on isEnabled, so turning search on starts the delayed focus request, and turning
        // it off before the delay ends cancels the pending request because the effect restarts.
        if (uiState.searchState.isEnabled) {
            delay(FOCUS_REQUEST_DELAY)
            requester.requestFocus()
        }
    }

}
