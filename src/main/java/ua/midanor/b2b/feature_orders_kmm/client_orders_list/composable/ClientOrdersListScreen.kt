/*
 * Shows one client's orders. It gets the hosting activity and a view model built from the client
 * id, then draws the view model's collected state inside a scaffold with a back toolbar. One-time
 * effects from the view model are handled in a launched effect: they either open order details or
 * show a snackbar message. The placeholder composable picks the content, shimmer or error view
 * from the screen state. Both the list and the retry button send intents back through the same
 * remembered callback.
 */
package ua.midanor.b2b.feature_orders_kmm.client_orders_list.composable

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import ua.midanor.b2b.core_ui.errors.mapToDefaultPromError
import ua.midanor.b2b.feature_orders_kmm.client_orders_list.ClientOrdersListViewModel
import ua.midanor.b2b.feature_orders_kmm.client_orders_list.mvi.ClientOrdersListIntent
import ua.midanor.b2b.feature_orders_kmm.client_orders_list.mvi.models.ClientOrderListEffect
import ua.midanor.b2b.feature_orders_kmm.client_orders_list.mvi.models.ClientOrdersListUiState
import ua.midanor.b2b.feature_orders_kmm.details.presentation.models.OrderDetailsPayload
import ua.midanor.b2b.feature_orders_kmm.di.OrdersRouter
import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarDuration
import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarState
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.composables.placeholders.ErrorPlaceholder
import ua.midanor.core.compose.composables.toolbars.LeftButtonType
import ua.midanor.core.compose.composables.toolbars.PromToolbar
import ua.midanor.core.compose.extensions.activity

@Composable
fun ClientOrdersListScreen(clientId: Long) {
    val context = LocalContext.current
    // If no AppCompatActivity is found in the context, the composable returns early and draws
    // nothing. The activity is needed for routing, string lookup and closing the screen.
    val activity: AppCompatActivity = context.activity ?: return

    // parametersOf passes the client id into the Koin view model definition. koinViewModel scopes
    // the instance to the current view model store owner, so recompositions reuse the same view
    // model.
    val viewModel: ClientOrdersListViewModel = koinViewModel { parametersOf(clientId) }
    // Until the state flow emits, a default ClientOrdersListUiState is used as the initial value.
    val uiState by viewModel.viewState.collectAsState(ClientOrdersListUiState())

    // Remembered so that one snackbar state, and its queued messages, survives recomposition.
    val snackbarState = remember { PromSnackbarState() }

    val coroutineScope = rememberCoroutineScope()
    val router = koinInject<OrdersRouter>()
    // showSnackbar suspends, so each call launches its own coroutine in the composition scope.
    // That scope is cancelled when the screen leaves composition.
    val showSnackBar: (String) -> Unit = {
        coroutineScope.launch { snackbarState.showSnackbar(it, PromSnackbarDuration.SHORT) }
    }
    // Remembered per view model so that children get a stable lambda and do not recompose just
    // because this screen did.
    val innerInteraction = remember(viewModel) { { intent: ClientOrdersListIntent -> viewModel.obtainEvent(intent) } }

    // Keyed on Unit so that collection starts once on entering composition and is not restarted by
    // recomposition.
    LaunchedEffect(Unit) {
        // collectLatest cancels the block for an earlier effect if a newer effect arrives before
        // that block finishes.
        viewModel.actions.collectLatest { effect ->
            when (effect) {
                is ClientOrderListEffect.OpenOrderDetailsScreen -> {
                    // The details payload carries only the order id taken from the effect.
                    router.openDetails(activity, OrderDetailsPayload.Details(effect.id))
                }
                is ClientOrderListEffect.ShowError -> {
                    // Fall back to the error title when there is no description
                    val errorMessage = activity.getString(effect.error.description).ifEmpty {
                        activity.getString(effect.error.title)
                    }
                    // The message is shown for a short duration in a separately launched
                    // coroutine, so the effect collector does not wait for the snackbar to finish.
                    showSnackBar(errorMessage)
                }
            }
        }
    }

    Box {
        // Navigation bar padding goes on the scaffold and status bar padding on the toolbar, so
        // the content sits between the system bars. The error view's retry button sends a Reload
        // intent through the shared callback.
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding()
                .testTag("ClientOrdersListScreen/Scaffold"),
            topBar = {
                PromToolbar(
                    Modifier
                        .statusBarsPadding()
                        .testTag("ClientOrdersListScreen/PromToolbar"),
                    leftButtonType = LeftButtonType.BACK,
                    title = "Orders",
                    onLeftButtonClicked = { activity.finish() },
                )
            },
            backgroundColor = PromTheme.colors.white,
            content = { paddings ->
                ClientOrdersListPlaceholder(
                    modifier = Modifier
                        .padding(paddings)
                        .background(PromTheme.colors.white)
                        .testTag("ClientOrdersListScreen/ClientOrdersListPlaceholder"),
                    state = uiState.screenState,
                    snackbarState = snackbarState,
                    content = {
                        ClientOrdersListContent(
                            modifier = Modifier.testTag("ClientOrdersListScreen/ClientOrdersListContent"),
                            ordersBlock = uiState.ordersBlock,
                            pagination = uiState.pagination,
                            showSwipeToRefreshLoader = uiState.showSwipeToRefreshLoader,
                            sendEvent = innerInteraction
                        )
                    },
                    shimmerPlaceholder = {
                        OrdersListShimmerPlaceholder()
                    },
                    errorPlaceholder = { error ->
                        val onRetry = remember(innerInteraction) {
                            { innerInteraction(ClientOrdersListIntent.Reload) }
                        }
                        ErrorPlaceholder(
                            modifier = Modifier.testTag("ClientOrdersListScreen/ErrorPlaceholder"),
                            error = error.error.mapToDefaultPromError(),
                            btnClicked = onRetry,
                        )
                    }
                )
            }
        )
    }
}
