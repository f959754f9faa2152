/*
 * Converts results from the remote orders source into domain lists and success flags for the
 * orders feature, and reads and writes tooltip settings through a local source. Each remote call
 * returns an Either, and failures are handled in one of three ways: getClientOrders,
 * fetchShortOrder and fetchOrderPaymentOptions return the Failure to the caller, getStatuses,
 * updateOrderStatus and cancelOrder turn it into an empty list or false, and the remaining calls
 * map it with mapNetworkErrorToDomainError and throw. Items are mapped one at a time through the
 * injected mappers or extension functions, so results keep the server's order.
 */
package ua.midanor.b2b.feature_orders_kmm.repository

import ua.midanor.b2b.core.settings.data.datasource.TooltipsLocalDataSource
import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.core_network.domain.DomainError
import ua.midanor.b2b.core_network.mapper.mapNetworkErrorToDomainError
import ua.midanor.b2b.feature_orders_kmm.cancellation.model.CancellationReasonDomain
import ua.midanor.b2b.feature_orders_kmm.history.model.HistoryDomain
import ua.midanor.b2b.feature_orders_kmm.list.domain.model.OrderItem
import ua.midanor.b2b.feature_orders_kmm.mapper.HistoryMapper
import ua.midanor.b2b.feature_orders_kmm.mapper.OrderMapper
import ua.midanor.b2b.feature_orders_kmm.mapper.ShortOrderMapper
import ua.midanor.b2b.feature_orders_kmm.mapper.toCancellationReasonDomain
import ua.midanor.b2b.feature_orders_kmm.mapper.toDomain
import ua.midanor.b2b.feature_orders_kmm.mapper.toStatusDomain
import ua.midanor.b2b.feature_orders_kmm.models.common.OrderPaymentOptionDomain
import ua.midanor.b2b.feature_orders_kmm.models.common.OrderStatusDomain
import ua.midanor.b2b.feature_orders_kmm.models.tooltips.OrderDetailsTooltipSettings
import ua.midanor.b2b.feature_orders_kmm.models.tooltips.OrdersListTooltipSettings
import ua.midanor.b2b.feature_orders_kmm.source.OrdersRemoteDataSource

class OrdersRepositoryImpl(
    private val remoteDataSource: OrdersRemoteDataSource,
    private val orderMapper: OrderMapper,
    private val historyMapper: HistoryMapper,
    private val shortOrderMapper: ShortOrderMapper,
    private val tooltipsLocalDataSource: TooltipsLocalDataSource,
) : OrdersRepository {

    /**
     * A Success whose value passes the emptiness check is mapped into res, and a Failure is thrown
     * as a domain error. Callers therefore get either a list or an exception, never an Either.
     */
    override suspend fun getOrders(
        page: Int,
        status: Long?,
        query: String,
        limit: Int,
        dateStart: String,
        dateEnd: String,
    ): List<OrderItem> {
        val res = mutableListOf<OrderItem>()
        val result = remoteDataSource.fetchOrders(page, status, query, limit, dateStart, dateEnd)
        when (result) {
            is Either.Success -> {
                val orders = result.value
                // A missing lastPage counts as 1. Page 1 with no orders throws NoDataError. Page 3
                // with lastPage 2 and no orders returns an empty list, which marks the end of
                // paging instead of an error. Page 2 with no lastPage and no orders also returns
                // an empty list, because 1 >= 2 is false.
                if (orders.orders.isEmpty() && (orders.pagination.lastPage ?: 1) >= page) throw DomainError.NoDataError
                orders.orders.forEach { res += orderMapper(it) }
            }
            else -> {}
        }
        // Success and Failure never both apply, so this second check only throws the mapped error
        // for a Failure.
        when (result) {
            is Either.Failure -> throw mapNetworkErrorToDomainError(result.error)
            else -> {}
        }
        return res
    }

    /**
     * Unlike getOrders, an empty page is returned as an empty Success list without a NoDataError.
     * A Failure is passed back unchanged.
     */
    override suspend fun getClientOrders(page: Int, limit: Int, clientId: Long): Either<List<OrderItem>> {
        return when (val result = remoteDataSource.fetchClientOrders(page, limit, clientId)) {
            is Either.Success -> {
                val orders = result.value
                val items = mutableListOf<OrderItem>()
                orders.orders.forEach { items += orderMapper(it) }
                Either.success(items)
            }
            is Either.Failure -> result
        }
    }

    /**
     * A Failure leaves res empty, so callers cannot tell a network error from a server that
     * returned no statuses.
     */
    override suspend fun getStatuses(): List<OrderStatusDomain> {
        val res = mutableListOf<OrderStatusDomain>()
        val statuses = remoteDataSource.fetchOrderStatuses()
        when (statuses) {
            is Either.Success -> statuses.value.data.forEach { dto ->
                res += dto.toStatusDomain()
            }
            else -> {}
        }
        return res
    }

    override suspend fun getCancellationReasons(): List<CancellationReasonDomain> {
        val res = mutableListOf<CancellationReasonDomain>()
        val result = remoteDataSource.fetchCancellationReasons()
        when (result) {
            is Either.Success -> {
                result.value.forEach { res += it.toCancellationReasonDomain() }
            }
            else -> {}
        }
        when (result) {
            is Either.Failure -> throw mapNetworkErrorToDomainError(result.error)
            else -> {}
        }
        return res
    }

    override suspend fun getFilters(): List<OrderStatusDomain> {
        val res = mutableListOf<OrderStatusDomain>()
        val statuses = remoteDataSource.fetchOrderStatuses()
        when (statuses) {
            is Either.Success -> {
                // Leading entry holding the total count over all statuses
                val ordersCount = statuses.value.data.sumOf { it.count }
                // With three statuses whose counts are 3, 5 and 0, the result starts with this
                // entry (id null, empty titles, count 8), followed by the three mapped statuses,
                // giving four items. With no statuses it holds only this entry with count 0.
                res += OrderStatusDomain(
                    id = null,
                    type = OrderStatusDomain.Type.CUSTOM,
                    title = "",
                    titlePlural = "",
                    count = ordersCount,
                )
                statuses.value.data.forEach { dto -> res += dto.toStatusDomain() }
            }
            else -> {}
        }
        // The totals entry is built only on Success, so a Failure throws before any partial list
        // is returned.
        when (statuses) {
            is Either.Failure -> throw mapNetworkErrorToDomainError(statuses.error)
            else -> {}
        }
        return res
    }

    override suspend fun updateOrderStatus(statusId: Long, orderId: Long): Boolean {
        // Returns true only when the response status is exactly "success". Any other status, or a
        // Failure, gives false, and the error details are discarded.
        return when (val result = remoteDataSource.setOrderStatus(
            ids = listOf(orderId),
            reasonId = null,
            reasonText = null,
            statusId = statusId,
        )) {
            is Either.Success -> result.value.status == "success"
            else -> false
        }
    }

    override suspend fun cancelOrder(reasonId: Long, reasonText: String, orderId: Long): Boolean {
        // Cancelling uses the same status call as updateOrderStatus, with the CANCELED type's id
        // and a reason attached, for a single order.
        return when (val result = remoteDataSource.setOrderStatus(
            ids = listOf(orderId),
            reasonId = reasonId,
            reasonText = reasonText,
            statusId = OrderStatusDomain.Type.CANCELED.id,
        )) {
            is Either.Success -> result.value.status == "success"
            else -> false
        }
    }

    override suspend fun fetchHistory(orderId: Long): List<HistoryDomain> {
        val res = mutableListOf<HistoryDomain>()
        val result = remoteDataSource.fetchOrderHistory(orderId)
        // A null payload or a null history list on Success returns an empty list without error.
        when (result) {
            is Either.Success -> result.value.payload?.history?.forEach { dto -> res += historyMapper(dto) }
            else -> {}
        }
        when (result) {
            is Either.Failure -> throw mapNetworkErrorToDomainError(result.error)
            else -> {}
        }
        return res
    }

    override suspend fun setNote(orderId: Long, note: String) {
        val result = remoteDataSource.setNote(orderId, note)
        // A Success response whose status is not "success" still counts as failure and throws
        // UnknownError. A network Failure is mapped and thrown by the next check.
        when (result) {
            is Either.Success -> if (result.value.status != "success") throw DomainError.UnknownError
            else -> {}
        }
        when (result) {
            is Either.Failure -> throw mapNetworkErrorToDomainError(result.error)
            else -> {}
        }
    }

    override suspend fun fetchShortOrder(orderId: Long): Either<OrderItem?> {
        return when (val result = remoteDataSource.fetchShortOrder(orderId)) {
            is Either.Success -> {
                // A null payload gives Success(null) rather than a Failure, so callers must handle
                // a null item.
                val item = result.value.payload?.let { shortOrderMapper(it) }
                Either.success(item)
            }
            is Either.Failure -> result
        }
    }

    override suspend fun fetchOrderPaymentOptions(): Either<List<OrderPaymentOptionDomain>> {
        return when (val result = remoteDataSource.fetchOrderPaymentOptions()) {
            is Either.Success -> Either.success(result.value.options.mapTo(mutableListOf()) { it.toDomain() })
            is Either.Failure -> result
        }
    }

    /**
     * The getter asks the local source with a fresh default settings instance and casts the result
     * to the list settings type.
     */
    override var orderListTooltipSettings: OrdersListTooltipSettings?
        get() = tooltipsLocalDataSource.getTooltip(OrdersListTooltipSettings()) as OrdersListTooltipSettings
        set(settings) {
            // Assigning null is ignored, so the stored settings stay as they were.
            settings?.let { tooltipsLocalDataSource.saveTooltip(it) }
        }

    override var orderDetailsTooltipSettings: OrderDetailsTooltipSettings?
        get() = tooltipsLocalDataSource.getTooltip(OrderDetailsTooltipSettings()) as OrderDetailsTooltipSettings
        set(settings) {
            settings?.let { tooltipsLocalDataSource.saveTooltip(it) }
        }
}
