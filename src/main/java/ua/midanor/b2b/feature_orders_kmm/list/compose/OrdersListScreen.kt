/*
 * Renders the orders list screen and turns one-off labels from the view model into navigation,
 * dialogs, bottom sheets and snackbars. OrdersListScreen gets the view model and router through
 * Koin, collects the UI state and routes each label from the view model's actions flow to the
 * activity-level handler. OrdersListContent collects that same flow again, along with snackbar and
 * list-scroll handles. User input goes back as OrdersListIntent values through sendEvent. The
 * scroll index is handed to the view model on disposal and read back from it as the initial scroll
 * target, while the tooltip overlay drives the system bar colors.
 */
package ua.midanor.b2b.feature_orders_kmm.list.compose

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import ua.midanor.b2b.feature_orders_kmm.R
import ua.midanor.b2b.feature_orders_kmm.di.OrdersRouter
import ua.midanor.b2b.feature_orders_kmm.list.OrderCorneredTooltip
import ua.midanor.b2b.feature_orders_kmm.list.OrdersListViewModel
import ua.midanor.b2b.feature_orders_kmm.list.mvi.OrdersListIntent
import ua.midanor.b2b.feature_orders_kmm.list.mvi.OrdersListLabel
import ua.midanor.b2b.feature_orders_kmm.list.mvi.OrdersListUIState
import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarHost
import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarState
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.composables.Tooltip
import ua.midanor.core.compose.composables.dialogs.PromAlertDialog
import ua.midanor.core.compose.extensions.activity
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.MutableState
import ua.midanor.b2b.feature_orders_kmm.cancellation.OrderCancellationActivity
import ua.midanor.b2b.feature_orders_kmm.details.presentation.models.OrderDetailsPayload
import ua.midanor.b2b.feature_orders_kmm.list.bottomsheets.FilterOrdersBottomDialogFragment
import ua.midanor.b2b.feature_orders_kmm.list.bottomsheets.OrderActionsBottomDialogFragment

@Composable
fun OrdersListScreen() {
    val viewModel: OrdersListViewModel = koinViewModel()
    // The default OrdersListUIState() gives the first frame a state before the view model emits
    // anything.
    val state by viewModel.viewState.collectAsState(OrdersListUIState())
    // Without an activity nothing is composed, since the routing and fragment handling below need
    // one.
    val activity = LocalContext.current.activity ?: return
    val router: OrdersRouter = koinInject()
    // This flag is handed to the label handler so that OpenPaidPackageDialog can raise the alert
    // below, and both dialog buttons reset it.
    val dialog = remember { mutableStateOf(false) }

    // Keyed on Unit, the collector starts once when the screen enters composition and is not
    // restarted on recomposition.
    LaunchedEffect(key1 = Unit) {
        viewModel.actions.collectLatest { action ->
            handleOrdersListLabel(action, router, activity, dialog, viewModel)
        }
    }

    if (dialog.value) {
        val title = stringResource(id = R.string.orders_list_pay_package_dialog_title)
        val text = stringResource(id = R.string.orders_list_pay_package_dialog_description)
        val dismissText = stringResource(id = R.string.orders_list_pay_package_dialog_dismiss)
        val confirmText = stringResource(id = R.string.orders_list_pay_package_dialog_confirm)
        PromAlertDialog(
            title = title,
            text = text,
            dismissButton = dismissText,
            confirmButton = confirmText,
            onConfirm = { router.openPackages(activity); dialog.value = false },
            onDismiss = remember { { dialog.value = false } },
            modifier = Modifier.testTag("OrdersListScreen/PromAlertDialog"),
        )
    }

    OrdersListContent(
        state = state,
        actions = viewModel.actions,
        sendEvent = viewModel::obtainEvent,
        saveScrollState = viewModel::saveScrollState,
        firstVisibleElement = viewModel.getFirstVisibleElementIndex()
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun OrdersListContent(
    state: OrdersListUIState,
    actions: Flow<OrdersListLabel>,
    sendEvent: (OrdersListIntent) -> Unit,
    saveScrollState: (Int) -> Unit = {},
    firstVisibleElement: Int = 0,
) {
    val activity = LocalContext.current.activity ?: return
    val listState = rememberLazyListState()

    // When the content leaves composition, the index of the first visible item is passed to
    // saveScrollState.
    DisposableEffect(listState) {
        onDispose { saveScrollState(listState.firstVisibleItemIndex) }
    }

    val tooltipState = remember { mutableStateOf<OrderCorneredTooltip?>(null) }
    // This is true when the last visible item is the last item overall: with 20 items and the last
    // visible index at 19 it is true. On an empty list lastOrNull is null and null is compared
    // with -1, so it is false.
    val isScrollToEnd = remember { derivedStateOf { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index == listState.layoutInfo.totalItemsCount - 1 } }
    // The refresh indicator follows isPullToRefreshLoading, and pulling sends Reload through a
    // callback remembered per sendEvent.
    val swipeRefreshState = rememberPullRefreshState(state.isPullToRefreshLoading, remember(sendEvent) { { sendEvent(OrdersListIntent.Reload) } })
    val requester = remember { FocusRequester() }
    val promSnackbarState = remember { PromSnackbarState() }
    val coroutineScope = rememberCoroutineScope()
    // Showing a snackbar suspends, so both helpers launch in the composition scope. The action
    // variant also receives sendEvent.
    val showActionSnackBar: (String, String) -> Unit = { message: String, actionMessage: String -> coroutineScope.launch { showActionSnackBar(promSnackbarState, message, sendEvent, actionMessage) } }
    val showTextSnackBar: (String) -> Unit = { message: String -> coroutineScope.launch { showTextSnackBar(promSnackbarState, message) } }

    // The handler is always enabled. Back first closes an open search and only otherwise finishes
    // the activity.
    BackHandler(enabled = true) {
        if (state.isSearchVisible) sendEvent(OrdersListIntent.CloseSearchClicked) else activity.finish()
    }

    LaunchedEffect(key1 = Unit) {
        // This collects the same label flow as OrdersListScreen, here with the text snackbar, the
        // scope and the list state.
        actions.collectLatest { handleOrdersListLabel(it, showTextSnackBar, coroutineScope, listState) }
    }

    // This reruns whenever the restored index changes and jumps to that index without animation.
    // The scroll is launched in coroutineScope rather than the effect's own scope, so a key change
    // does not cancel it.
    LaunchedEffect(key1 = firstVisibleElement) {
        coroutineScope.launch { listState.scrollToItem(firstVisibleElement) }
    }

    PromSnackbarHost(promSnackbarState, modifier = Modifier
        .fillMaxSize()
        .testTag("OrdersListContent/PromSnackbarHost")
    ) {
        // OrdersListContentBody returns a function that is called here with the Scaffold's padding
        // values.
        Scaffold(
            modifier = Modifier.testTag("OrdersListContent/Scaffold"),
            topBar = { OrdersListContentToolbar(state, sendEvent, requester) },
            backgroundColor = PromTheme.colors.black.shade100,
            content = {
                OrdersListContentBody(
                    swipeRefreshState = swipeRefreshState,
                    isScrollToEnd = isScrollToEnd,
                    state = state,
                    sendEvent = sendEvent,
                    listState = listState,
                    showActionSnackBar = showActionSnackBar,
                    promSnackbarState = promSnackbarState,
                    tooltip = tooltipState
                )(it)
            }
        )
        // The overlay is drawn only when a target has been stored in tooltipState and
        // state.isShowTooltip is true. The highlight rect copies the item's bounds.
        tooltipState.value?.takeIf { state.isShowTooltip }?.let {
            val density = LocalDensity.current
            Tooltip(
                rect = Rect(
                    left = it.item.left,
                    top = it.item.top,
                    right = it.item.right,
                    bottom = it.item.bottom
                ),
                title = stringResource(id = R.string.orders_list_tooltip_title),
                description = stringResource(id = R.string.orders_list_tooltip_description),
                corners = if (it.isBottomCornersCurved) CornerRadius(density.run { 8.dp.toPx() }) else CornerRadius.Zero,
                steps = null,
                onConfirm = remember(sendEvent) { { sendEvent(OrdersListIntent.TutorialClicked) } }
            )

        }
        // The theme color and dark-theme flag are read here, in composition, because the effect
        // body below runs as a coroutine.
        val systemUiController = rememberSystemUiController()
        val white = PromTheme.colors.white
        val isDarkTheme = isSystemInDarkTheme()
        // Recolor the system bars whenever the tooltip overlay appears or disappears
        LaunchedEffect(state.isShowTooltip) {
            // With the tooltip hidden, the bars are white with dark icons only in light theme.
            // With it shown, the bars turn black with light icons.
            systemUiController.setSystemBarsColor(
                color = if (!state.isShowTooltip) white else Color.Black,
                darkIcons = if (!state.isShowTooltip) !isDarkTheme else false
            )
        }
    }
}

/**
 * Only the labels listed here are handled. Any other label falls through the when and does
 * nothing. OpenOrderCreate is matched by equality, while the other labels are matched by type.
 */
private fun handleOrdersListLabel(
    label: OrdersListLabel,
    ordersRouter: OrdersRouter,
    activity: AppCompatActivity,
    payPackageDialog: MutableState<Boolean>,
    viewModel: OrdersListViewModel,
) {
    when {
        label == OrdersListLabel.OpenOrderCreate -> ordersRouter.openDetails(activity, OrderDetailsPayload.Create)
        label is OrdersListLabel.OpenPaidPackageDialog -> payPackageDialog.value = true
        label is OrdersListLabel.OpenFilters -> {
            // The tag lookup keeps repeated OpenFilters labels from stacking a second filter sheet
            // on top of one already shown.
            if (activity.supportFragmentManager.findFragmentByTag(FilterOrdersBottomDialogFragment.TAG) == null) {
                FilterOrdersBottomDialogFragment.newInstance(
                    config = FilterOrdersBottomDialogFragment.Config(label.filters, label.selectedFilter),
                    onFilter = FilterStatusHandler(viewModel)
                ).show(activity.supportFragmentManager, FilterOrdersBottomDialogFragment.TAG)
            }
        }

        label is OrdersListLabel.OpenProLongPackagesScreen -> ordersRouter.openPackages(activity)

        label is OrdersListLabel.OpenOrderInfoById -> {
            ordersRouter.openDetails(activity, OrderDetailsPayload.Details(label.orderId))
        }

        label is OrdersListLabel.OpenOrderActionsDialog -> {
            // This uses the same duplicate guard by tag as the filter sheet.
            if (activity.supportFragmentManager.findFragmentByTag(OrderActionsBottomDialogFragment.TAG) == null) {
                OrderActionsBottomDialogFragment.newInstance(
                    config = OrderActionsBottomDialogFragment.Config(
                        statuses = label.statuses,
                        selectedStatus = label.order.status,
                        orderId = label.order.id,
                        clientFullName = label.order.clientFirstName + " " + label.order.clientLastName,
                        clientPhone = label.order.clientPhone
                    ),
                    onStatusChange = UpdateOrderStatusHandler(viewModel, label)
                ).show(activity.supportFragmentManager, OrderActionsBottomDialogFragment.TAG)
            }
        }

        label is OrdersListLabel.OpenPaymentsScreen -> {
            ordersRouter.openPayments(activity)
        }

        // The cancellation activity starts with the label's payload, and then any open actions
        // sheet is closed. The as? cast skips a fragment of another type found under that tag.
        label is OrdersListLabel.OpenOrderCancellationReason -> {
            label
                .payload
                .let { OrderCancellationActivity.newIntent(activity, it) }
                .let { intent -> activity.startActivity(intent) }

            activity.supportFragmentManager
                .findFragmentByTag(OrderActionsBottomDialogFragment.TAG)
                ?.let { fragment -> (fragment as? OrderActionsBottomDialogFragment)?.dismiss() }
        }
    }
}
