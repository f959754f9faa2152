/*
 * Drives the orders list screen as an MVIKotlin coroutine executor. Intents and the Init action
 * become messages dispatched to the reducer, or one-shot labels published for navigation and error
 * text. Loading the first page resets the shared page counter, dispatches Loading, and starts
 * separate IO jobs for the banner, the filters and the orders; each job switches back to the main
 * dispatcher before it dispatches. Paging advances the counter and hands the existing blocks to
 * the list use case. Rows are patched by id after a status change or when the updated-order
 * provider emits, and a company id change clears the filter and reloads.
 */
package ua.midanor.b2b.feature_orders_kmm.list.mvi

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core.settings.domain.models.CompanyPackageType
import ua.midanor.b2b.core.settings.domain.models.companyPackageType
import ua.midanor.b2b.core_kmm.DispatcherProvider
import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.core_kmm.ext.dropFirst
import ua.midanor.b2b.core_network.domain.DomainError
import ua.midanor.b2b.core_network.exceptions.NetworkException
import ua.midanor.b2b.feature_orders_kmm.cancellation.reasons_list.models.OrderCancelReasonsPayload
import ua.midanor.b2b.feature_orders_kmm.list.OrdersListStringProvider
import ua.midanor.b2b.feature_orders_kmm.list.analytics.OrdersListAnalyticsDelegate
import ua.midanor.b2b.feature_orders_kmm.list.domain.model.OrderItem
import ua.midanor.b2b.feature_orders_kmm.list.domain.model.OrdersBlock
import ua.midanor.b2b.feature_orders_kmm.list.usecase.FetchOrdersFiltersUseCase
import ua.midanor.b2b.feature_orders_kmm.list.usecase.FetchOrdersListUseCase
import ua.midanor.b2b.feature_orders_kmm.list.usecase.GetBannerUseCase
import ua.midanor.b2b.feature_orders_kmm.list.usecase.statuses.UpdateOrderStatusResult
import ua.midanor.b2b.feature_orders_kmm.list.usecase.statuses.UpdateOrderStatusUseCase
import ua.midanor.b2b.feature_orders_kmm.models.common.OrderStatusDomain
import ua.midanor.b2b.feature_orders_kmm.models.tooltips.OrdersListTooltipSettings
import ua.midanor.b2b.feature_orders_kmm.repository.OrdersRepository
import ua.midanor.b2b.feature_orders_kmm.source.provider.UpdatedOrderIdProvider

class OrdersListExecutor(
    private val dispatcherProvider: DispatcherProvider,
    private val analytics: OrdersListAnalyticsDelegate,
    private val companySettingsRepository: CompanySettingsRepository,
    private val fetchOrdersListUseCase: FetchOrdersListUseCase,
    private val fetchOrdersFiltersUseCase: FetchOrdersFiltersUseCase,
    private val getProLongBannerUseCase: GetBannerUseCase,
    private val updateOrderStatusUseCase: UpdateOrderStatusUseCase,
    private val stringProvider: OrdersListStringProvider,
    private val ordersRepository: OrdersRepository,
    private val updatedOrderIdProvider: UpdatedOrderIdProvider
) : CoroutineExecutor<OrdersListIntent, OrdersListAction, OrdersListState, OrdersListMessage, OrdersListLabel>() {

    companion object {
        /**
         * Page numbers start at 1, and getOrders resets to this value on every fresh load.
         */
        private const val FIRST_PAGE = 1
    }

    /**
     * Shared by getOrders and getNextOrders. It is changed on the calling thread before the fetch
     * coroutine starts, so two quick LoadMore intents request pages 2 and 3.
     */
    private var currentPage = FIRST_PAGE

    /**
     * Only DomainError.NoNetworkError becomes an Error message. Any other exception that reaches
     * this handler is dropped, and nothing is dispatched for it. The dispatch is relaunched on the
     * main dispatcher because the failing job may be running on IO.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, th ->
        if (th is DomainError.NoNetworkError) {
            scope.launch(dispatcherProvider.main) {
                dispatch(OrdersListMessage.Error(th))
            }
        }
    }

    /**
     * Each intent either publishes a label right away, or dispatches a message and then starts a
     * load. Where it does both, state() is read after the dispatch, so the load sees the reduced
     * state.
     */
    override fun executeIntent(intent: OrdersListIntent) {
        super.executeIntent(intent)
        when (intent) {
            is OrdersListIntent.Load -> getOrders(state())
            is OrdersListIntent.LoadMore -> getNextOrders(state())
            is OrdersListIntent.OrderItemClicked -> publish(OrdersListLabel.OpenOrderInfoById(intent.order.id))
            is OrdersListIntent.UpdateOrderStatus -> {
                // A cancel does not change the status here. It opens the reason screen for the
                // order id, and no status-change analytics event is sent on this path.
                if (intent.status.type === OrderStatusDomain.Type.CANCELED) {
                    publish(
                        OrdersListLabel.OpenOrderCancellationReason(
                            OrderCancelReasonsPayload(
                                orderId = intent.order.id
                            )
                        )
                    )
                } else {
                    analytics.sendOrderStatusChangedEvent(intent.order.id, intent.status.type, null)
                    updateOrderStatus(state(), intent.status, intent.order)
                }
            }
            is OrdersListIntent.AddOrderClicked -> {
                analytics.sendAddNewOrderEvent()
                // Companies on the FREE package get the paid-package dialog; every other package
                // type opens order creation.
                val label = when (companySettingsRepository.companySettings().companyPackageType) {
                    CompanyPackageType.FREE -> OrdersListLabel.OpenPaidPackageDialog
                    else -> OrdersListLabel.OpenOrderCreate
                }
                publish(label)
            }
            is OrdersListIntent.SearchClicked -> dispatch(OrdersListMessage.ShowSearch)
            is OrdersListIntent.CloseSearchClicked -> {
                // The query is read before CloseSearch is dispatched. The list is reloaded only if
                // a search query had been applied, so closing an empty search costs no request.
                val isNeedToRefresh = state().query.isNotEmpty()
                dispatch(OrdersListMessage.CloseSearch)
                if (isNeedToRefresh)
                    getOrders(state())
            }
            is OrdersListIntent.FilterClicked -> {
                // Clicking the filter that is already selected does nothing. A new filter is
                // stored first, so getOrders(state()) loads with it.
                if (intent.filter != state().selectedFilter) {
                    dispatch(OrdersListMessage.UpdateFilter(intent.filter))
                    getOrders(state())
                }
            }
            is OrdersListIntent.Reload -> {
                // true makes getFilters start from an empty list instead of the cached filters, so
                // filters are fetched fresh.
                dispatch(OrdersListMessage.Reload)
                getOrders(state(), true)
            }
            is OrdersListIntent.Search -> {
                dispatch(OrdersListMessage.SearchByQuery(query = intent.query))
                getOrders(state())
            }
            is OrdersListIntent.FiltersTabClicked -> {
                publish(OrdersListLabel.OpenFilters(state().filters, state().selectedFilter))
            }
            is OrdersListIntent.OpenPackagesClicked -> {
                publish(OrdersListLabel.OpenProLongPackagesScreen)
            }
            is OrdersListIntent.OpenPaymentsClicked -> {
                publish(OrdersListLabel.OpenPaymentsScreen)
            }
            is OrdersListIntent.PushReceived -> {
                publish(OrdersListLabel.OpenOrderInfoById(intent.orderId))
            }
            is OrdersListIntent.ShowOrderActionsDialog -> {
                // Prefers the list's own copy of the order, which may already carry a patched
                // status. It falls back to the intent's order when the id is not in any block.
                val updateOrder = state()
                    .ordersBlocks
                    .flatMap(OrdersBlock.Content::orders)
                    .firstOrNull { it.id == intent.order.id }
                    ?: intent.order

                // The statuses offered exclude NEW, and exclude CUSTOM entries whose id is null;
                // all other filters pass.
                val filters =
                    state()
                        .filters
                        .filter { filter ->
                            filter.type != OrderStatusDomain.Type.NEW &&
                                    (filter.type != OrderStatusDomain.Type.CUSTOM || filter.id != null)
                        }

                // True when at least one CUSTOM filter has a non-null id.
                val isCustomFiltersAvailable =
                    state()
                        .filters
                        .any { filter ->
                            filter.type == OrderStatusDomain.Type.CUSTOM && filter.id != null
                        }

                publish(
                    OrdersListLabel.OpenOrderActionsDialog(
                        order = updateOrder,
                        statuses = filters,
                        hasCustomStatuses = isCustomFiltersAvailable,
                        position = intent.position
                    )
                )
            }
            is OrdersListIntent.TutorialClicked -> {
                removeTutorial()
            }
        }
    }

    /**
     * Fetches a short copy of the order on the scope's own dispatcher. It replaces every row with
     * the same id across the given blocks. A non-Success result or a null order leaves the list
     * untouched. The blocks are those passed in when the id arrived, not re-read after the fetch.
     */
    private fun updateOrderById(orderId: Long, blocks: List<OrdersBlock.Content>) {
        scope.launch {
            val result = ordersRepository.fetchShortOrder(orderId)
            if (result is Either.Success) {
                val updatedOrder = result.value
                if (updatedOrder != null) {
                    val updatedBlocks = blocks.map { block ->
                        block.copy(
                            orders = block.orders.map { order ->
                                if (order.id == updatedOrder.id) updatedOrder else order
                            }
                        )
                    }

                    dispatch(OrdersListMessage.UpdateData(updatedBlocks))
                }
            }
        }
    }

    /**
     * Init does the first load with fresh filters, then starts both observers. It also sets the
     * tooltip from the stored settings.
     */
    override fun executeAction(action: OrdersListAction) {
        super.executeAction(action)
        when (action) {
            is OrdersListAction.Init -> {
                getOrders(state(), true)
                observeCompanyIdChanges()
                observeUpdatedOrderId()
                // The long-tap tooltip shows only when stored settings exist and have
                // isShowLongTap set; with no settings it stays hidden.
                dispatch(
                    OrdersListMessage.ShowTooltip(ordersRepository.orderListTooltipSettings?.isShowLongTap ?: false)
                )
            }
        }
    }

    private fun getBanners() {
        // Runs on IO with the shared handler, so a NoNetworkError here ends as an Error message.
        scope.launch(SupervisorJob() + dispatcherProvider.io + exceptionHandler) {
            val banner = getProLongBannerUseCase()
            withContext(dispatcherProvider.main) {
                dispatch(OrdersListMessage.UpdateBannersBlock(banner))
            }
        }
    }

    /**
     * The current filters are passed to the use case; after a Reload or Init the list is empty.
     * When no filter was selected, the first returned filter becomes selected. If the result is
     * empty, the selection is null.
     */
    private fun getFilters(
        currentFilters: List<OrderStatusDomain> = emptyList(),
        selectedFilter: OrderStatusDomain?
    ) {
        scope.launch(SupervisorJob() + dispatcherProvider.io + exceptionHandler) {
            val newFilters = fetchOrdersFiltersUseCase(currentFilters)
            withContext(dispatcherProvider.main) {
                dispatch(OrdersListMessage.UpdateFilters(newFilters))
                if (selectedFilter == null) {
                    dispatch(OrdersListMessage.UpdateFilter(newFilters.firstOrNull()))
                }
            }
        }
    }

    /**
     * The state is the snapshot passed in, and all three jobs use its filter and query even if the
     * state changes before they finish.
     */
    private fun getOrders(state: OrdersListState, isNeedToUpdateFilters: Boolean = false) {
        if (state.isSearchVisible.not()) {
            analytics.sendLoadListEvent(state.selectedFilter?.type)
        }
        // This is the status of the first order in the first block, but only when every order in
        // that block has the selected status; otherwise it is null. Example: filter Paid and a
        // first block of only Paid orders gives Paid, so no scroll. An empty first block, or a
        // missing one, gives null.
        val mayBeOldActiveFilter =
            state.ordersBlocks.firstOrNull()?.orders
                ?.takeIf { orders ->
                    orders.any { order -> order.status != state.selectedFilter }.not()
                }
                ?.firstOrNull()
                ?.status

        // Publishes ScrollToStart when the visible rows don't match the selected filter, for
        // example right after switching filters. When both values are null, nothing is published.
        if (mayBeOldActiveFilter != state.selectedFilter) {
            publish(OrdersListLabel.ScrollToStart)
        }
        currentPage = FIRST_PAGE
        dispatch(OrdersListMessage.Loading)
        getBanners()
        getFilters(
            if (isNeedToUpdateFilters) emptyList() else state.filters,
            state.selectedFilter
        )
        // Only NoDataError is caught, and it shows an empty list with that error. NoNetworkError
        // reaches exceptionHandler, and other failures reach it without producing a message.
        scope.launch(SupervisorJob() + dispatcherProvider.io + exceptionHandler) {
            try {
                val data = fetchOrdersListUseCase(
                    currentPage = currentPage,
                    status = state.selectedFilter,
                    query = state.query,
                )
                val newOrdersBlocks = data.ordersBlocks.toMutableList()
                withContext(dispatcherProvider.main) {
                    // null sits where getNextOrders passes OrdersBlock.Skeleton, so a fresh page
                    // is shown without that block.
                    dispatch(
                        OrdersListMessage.Display(
                            ordersBlocks = newOrdersBlocks,
                            null,
                            isLastPage = data.isLastPage
                        )
                    )
                }
            } catch (e: DomainError.NoDataError) {
                withContext(dispatcherProvider.main) {
                    dispatch(OrdersListMessage.Display(emptyList(), error = e))
                }
            }
        }
    }

    /**
     * The counter is advanced before the request, and a failed request leaves it advanced.
     */
    private fun getNextOrders(state: OrdersListState) {
        currentPage += 1
        scope.launch(SupervisorJob() + dispatcherProvider.io + exceptionHandler) {
            try {
                // The skeleton is added only when no loading block is present, so repeated
                // LoadMore intents don't stack skeletons.
                if (state.loadingBlock == null) {
                    withContext(dispatcherProvider.main) {
                        dispatch(OrdersListMessage.Display(state.ordersBlocks, OrdersBlock.Skeleton))
                    }
                }

                // This overload receives the current blocks as well as the page, filter and query.
                // Its returned blocks replace the displayed ones as a whole.
                val data = fetchOrdersListUseCase(
                    state.ordersBlocks,
                    currentPage,
                    state.selectedFilter,
                    state.query
                )
                withContext(dispatcherProvider.main) {
                    dispatch(
                        OrdersListMessage.Display(
                            ordersBlocks = data.ordersBlocks,
                            null,
                            isLastPage = data.isLastPage
                        )
                    )
                }
            } catch (e: DomainError) {
                // Every DomainError, including NoDataError and NoNetworkError, is caught here. The
                // user sees the default error text instead of an Error message.
                withContext(dispatcherProvider.main) {
                    publish(OrdersListLabel.ErrorMsg(stringProvider.getDefaultErrorString()))
                }
            }
        }
    }

    private fun updateOrderStatus(
        state: OrdersListState,
        status: OrderStatusDomain,
        order: OrderItem
    ) {
        // No exception handler is attached: only NetworkException is caught and shown as the
        // default error text. Success with a null order changes nothing. Rows are patched in the
        // blocks of the state captured when the intent arrived.
        scope.launch(dispatcherProvider.io) {
            try {
                val result = updateOrderStatusUseCase(order, status)
                withContext(dispatcherProvider.main) {
                    when (result) {
                        is UpdateOrderStatusResult.Error -> {
                            publish(OrdersListLabel.ErrorMsg(result.msg))
                        }
                        is UpdateOrderStatusResult.Success -> {
                            result.order?.let { updatedOrder ->
                                dispatch(
                                    OrdersListMessage.UpdateData(
                                        state.ordersBlocks.map { ordersBlock ->
                                            ordersBlock.copy(
                                                orders = ordersBlock.orders.map { orderItem ->
                                                    if (orderItem.id == updatedOrder.id) {
                                                        updatedOrder
                                                    } else {
                                                        orderItem
                                                    }
                                                },
                                            )
                                        }
                                    )
                                )
                            }
                        }
                    }
                }
            } catch (e: NetworkException) {
                withContext(dispatcherProvider.main) {
                    publish(OrdersListLabel.ErrorMsg(stringProvider.getDefaultErrorString()))
                }
            }
        }
    }

    private fun removeTutorial() {
        // Stores the dismissal so the Init check keeps the tooltip hidden on later screens.
        ordersRepository.orderListTooltipSettings = OrdersListTooltipSettings(isShowLongTap = false)
        dispatch(OrdersListMessage.ShowTooltip(isShow = false))
    }

    private fun observeCompanyIdChanges() {
        // Only distinct ids reach dropFirst. Each id that passes clears the selected filter, then
        // runs Reload. Reload refetches filters from scratch, and because the selection is now
        // null, getFilters selects the first new filter.
        companySettingsRepository
            .observeCompanyId()
            .distinctUntilChanged()
            .dropFirst()
            .onEach {
                dispatch(OrdersListMessage.UpdateFilter(null))
                executeIntent(OrdersListIntent.Reload)
            }
            .launchIn(scope)
    }

    private fun observeUpdatedOrderId() {
        // Ids of zero or below are ignored. For each other id, state() is read when it arrives, so
        // the latest blocks are patched.
        updatedOrderIdProvider
            .observe()
            .filter { it > 0 }
            .onEach { id -> updateOrderById(id, state().ordersBlocks) }
            .launchIn(scope)
    }
}
