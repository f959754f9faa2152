/*
 * Renders the orders list screen body inside the padding it is given. It wraps everything in a
 * pull-to-refresh box and branches on the state's error to show the orders list, a centered
 * no-data list, or shimmer placeholders with a retry snackbar. Each branch registers a side effect
 * that runs after recomposition. A loading shimmer and the refresh indicator are layered on top. A
 * keyed effect tells the state logic when the list is scrolled to its end. All inputs come from
 * the caller at construction, so a new instance is needed whenever state changes.
 */
package ua.midanor.b2b.feature_orders_kmm.list.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

import ua.midanor.b2b.core_network.domain.DomainError
import ua.midanor.b2b.feature_orders_kmm.R
import ua.midanor.b2b.feature_orders_kmm.list.OrderCorneredTooltip
import ua.midanor.b2b.feature_orders_kmm.list.mvi.OrdersListIntent
import ua.midanor.b2b.feature_orders_kmm.list.mvi.OrdersListUIState
import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarState
import ua.midanor.b2c.core.design.theme.PromTheme

/**
 * Implementing a composable function of PaddingValues lets an instance be passed directly where
 * content receiving inner padding is expected.
 */
@OptIn(ExperimentalMaterialApi::class)
class OrdersListContentBody(

    private val swipeRefreshState: PullRefreshState,
    private val isScrollToEnd: State<Boolean>,
    private val state: OrdersListUIState,
    private val sendEvent: (OrdersListIntent) -> Unit,
    private val listState: LazyListState,
    private val showActionSnackBar: (String, String) -> Unit,
    private val promSnackbarState: PromSnackbarState,
    private val tooltip: MutableState<OrderCorneredTooltip?>)
    : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(padding: PaddingValues) {
        // Keyed on the current boolean, so the effect restarts and the previous run is cancelled
        // each time the scroll-to-end flag flips.
        LaunchedEffect(isScrollToEnd.value) {
            ScrollToEndEffect(state, sendEvent, isScrollToEnd)
        }
        // pullRefresh is on the outer box, so the pull gesture works in every branch, including
        // the error states.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .pullRefresh(swipeRefreshState),
            contentAlignment = Alignment.Center
        ) {
            // A null error means normal content. NoDataError gets its own layout, and any other
            // error falls to the generic branch.
            when(state.error) {
                null -> {
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = PromTheme.spaces.medium),
                        state = listState,
                        content = ordersListItems(state, sendEvent, tooltip)
                    )
                    // SideEffect runs the returned callback after every successful composition of
                    // this branch, not just once.
                    SideEffect(ordersSideEffect(promSnackbarState))
                }

                // A separately remembered list state keeps this centered empty-state list from
                // sharing scroll position with the main orders list.
                DomainError.NoDataError -> {
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize(),
                        state = rememberLazyListState(),
                        content = { OrdersListContentLazyColumn(state, sendEvent) },
                        verticalArrangement = Arrangement.Center,
                    )
                    SideEffect(noDataSideEffect(promSnackbarState))
                }

                else -> {
                    // Placeholders appear only when there is nothing to show yet and a load is
                    // running. Otherwise the error branch draws no list content.
                    if (state.data.isEmpty() && state.isOrdersLoading) {
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(horizontal = PromTheme.spaces.medium),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            ShimmerDateHeader()
                            repeat(6) { index ->
                                ShimmerOrderItem(index == 0)
                            }
                        }
                    }
                    // stringResource is composable, so texts are resolved here rather than inside
                    // the side-effect callback.
                    val errorText = stringResource(id = R.string.orders_list_something_went_wrong_error_text)
                    val errorAction = stringResource(id = R.string.orders_list_something_went_wrong_error_action)
                    // remember keyed on the callback and both texts reuses the same action until
                    // one of them changes, while SideEffect still invokes it after each
                    // composition.
                    SideEffect(remember(showActionSnackBar, errorText, errorAction) {
                        errorSnackBarAction(showActionSnackBar, errorText, errorAction)
                    })
                }
            }

            // Declared after the when block, so inside the Box it is drawn above whatever that
            // branch placed, whenever the first page is loading, whatever the error.
            if (state.isOrdersLoading && state.data.isEmpty()) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = PromTheme.spaces.medium),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    ShimmerDateHeader()
                    repeat(6) { index ->
                        ShimmerOrderItem(index == 0)
                    }
                }
            }

            // Drawn last and pinned to the top center, so the indicator sits above all content.
            // Its visibility follows isPullToRefreshLoading and the pull state.
            PullRefreshIndicator(
                state.isPullToRefreshLoading,
                swipeRefreshState,
                Modifier
                    .align(Alignment.TopCenter)
                    .testTag("OrdersListContent/PullRefreshIndicator"))
        }
    }
}
