/*
 * Drives the client orders list store. Intents and the Init action become repository calls, and
 * the results come back as dispatched messages or as labels for one-off UI events. loadOrders
 * fetches a page, merges it into blocks grouped by date and sets pagination. updateOrder swaps one
 * refreshed order into the blocks in place. LoadMore is ignored while a page is loading or after
 * the last page, and Init also collects updated order ids, each of which triggers updateOrder.
 */
package ua.midanor.b2b.feature_orders_kmm.client_orders_list.mvi

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.core_kmm.pagination.Pagination
import ua.midanor.b2b.core_network.mapper.mapNetworkErrorToDomainError
import ua.midanor.b2b.feature_orders_kmm.list.domain.model.OrderHeaderItem
import ua.midanor.b2b.feature_orders_kmm.list.domain.model.OrdersBlock
import ua.midanor.b2b.feature_orders_kmm.repository.OrdersRepository
import ua.midanor.b2b.feature_orders_kmm.source.provider.UpdatedOrderIdProvider

/**
 * Page size sent to the repository; a shorter page marks the end of pagination.
 */
private const val PAGE_LIMIT = 20

class ClientOrdersListExecutor(
  private val ordersRepository: OrdersRepository,
  private val updatedOrderIdProvider: UpdatedOrderIdProvider,
) : CoroutineExecutor<ClientOrdersListIntent, ClientOrdersListAction, ClientOrdersListState, ClientOrdersListMessage, ClientOrdersListLabel>() {

  override fun executeIntent(intent: ClientOrdersListIntent) {
    when (intent) {
      is ClientOrdersListIntent.Reload -> loadOrders()
      is ClientOrdersListIntent.LoadMore -> {
        // In IDLE the page is advanced, for example from 2 to 3, and marked LOADING before
        // loadOrders runs, so the fetch reads the new page number from state().
        when (state().pagination.state) {
          Pagination.State.LOADING,
          Pagination.State.END_OF_PAGINATION -> return
          Pagination.State.IDLE -> {
            dispatch(
              ClientOrdersListMessage.UpdatePagination(
                pagination = Pagination(
                  page = state().pagination.page + 1,
                  state = Pagination.State.LOADING
                )
              )
            )
          }
          else -> {}
        }
        loadOrders(isReload = false)
      }

      is ClientOrdersListIntent.OnOrderClick -> {
        publish(ClientOrdersListLabel.OpenOrderDetailsScreen(intent.id))
      }
      is ClientOrdersListIntent.UpdateOrder -> updateOrder(intent.id)
      ClientOrdersListIntent.RefreshByPull -> {
        dispatch(ClientOrdersListMessage.ShowPullToRefresh)
        loadOrders()
      }
    }
  }

  override fun executeAction(action: ClientOrdersListAction) {
    when (action) {
      is ClientOrdersListAction.Init -> {
        dispatch(ClientOrdersListMessage.ShowLoading)
        loadOrders()
        observeUpdatedOrderId()
      }
    }
  }

  private fun loadOrders(isReload: Boolean = true){
    // A reload resets pagination to its default and starts from an empty list, while a page load
    // appends to a copy of the current blocks.
    if (isReload) dispatch(ClientOrdersListMessage.UpdatePagination(pagination = Pagination.DEFAULT))

    val updatedList = mutableListOf<OrdersBlock.Content>().apply {
      if (!isReload) addAll(state().ordersBlock)
    }

    // Page and clientId are read from state() inside the coroutine, after the pagination
    // dispatched above.
    scope.launch {
      val ordersEither = ordersRepository.getClientOrders(
        page = state().pagination.page,
        limit = PAGE_LIMIT,
        clientId = state().clientId,
      )
      if (ordersEither is Either.Failure) {
        val error = mapNetworkErrorToDomainError(ordersEither.error)
        // A failed reload becomes the screen error. A failed extra page steps back, for example
        // from 3 to 2, and returns to IDLE so LoadMore can retry. That error is shown only as a
        // label.
        if (isReload) {
          dispatch(ClientOrdersListMessage.ShowError(error))
        } else {
          dispatch(
            ClientOrdersListMessage.UpdatePagination(
              pagination = state().pagination.copy(
                page = state().pagination.page - 1,
                state = Pagination.State.IDLE
              )
            )
          )
          publish(ClientOrdersListLabel.ShowError(error))
        }
      }
      if (ordersEither is Either.Success) {
        // When a date already has a block, the new orders are merged into it and deduplicated by
        // id, so existing entries win. A new date is appended as a fresh block with its own
        // header.
        val newContent = ordersEither.value.distinctBy { it.id }.groupBy { it.date }
        newContent.forEach { (date, newOrders) ->
          val existingIndex = updatedList.indexOfFirst { it.header.date == date }
          if (existingIndex != -1) {
            val currentBlock = updatedList[existingIndex]
            val allOrders = (currentBlock.orders + newOrders).distinctBy { it.id }
            updatedList[existingIndex] = currentBlock.copy(orders = allOrders)
          } else {
            updatedList.add(
              OrdersBlock.Content(
                header = OrderHeaderItem(date),
                orders = newOrders,
              )
            )
          }
        }

        // The raw page size decides the end, before deduplication. For example, 12 of 20 gives
        // END_OF_PAGINATION, and a full 20 leaves IDLE.
        val isEOP = ordersEither.value.isEmpty() || ordersEither.value.size < PAGE_LIMIT
        dispatch(
          ClientOrdersListMessage.UpdatePagination(
            pagination = state().pagination.copy(
              state = if (isEOP) {
                Pagination.State.END_OF_PAGINATION
              } else {
                Pagination.State.IDLE
              }
            )
          )
        )

        dispatch(ClientOrdersListMessage.Display(updatedList))
      }
    }
  }

  /**
   * A failure only publishes a label and leaves the list as it is. Every block keeps its
   * structure, and only the order with the matching id is replaced.
   */
  private fun updateOrder(orderId: Long) {
    scope.launch {
      val ordersEither = ordersRepository.fetchShortOrder(orderId)
      if (ordersEither is Either.Failure) {
        val error = mapNetworkErrorToDomainError(ordersEither.error)
        publish(ClientOrdersListLabel.ShowError(error))
      }
      if (ordersEither is Either.Success) {
        // A null order ends the update without dispatching anything.
        val order = ordersEither.value ?: return@launch

        val updatedList = state().ordersBlock.map { itemBlock ->
          val newOrders = itemBlock.orders.map { item -> if (item.id == order.id) order else item }
          itemBlock.copy(orders = newOrders)
        }
        dispatch(ClientOrdersListMessage.Display(updatedList))
      }
    }
  }

  /**
   * Each emitted id starts its own updateOrder call, and collection runs in the executor scope.
   */
  private fun observeUpdatedOrderId() {
    updatedOrderIdProvider
      .observe()
      .onEach { orderId ->
        updateOrder(orderId)
      }
      .launchIn(scope)
  }

}
