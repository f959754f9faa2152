/*
 * Declares the data access contract for the orders feature: paged and filtered order lists, status
 * filters, history, cancellation, client orders, payment options, notes, status updates and a
 * short order lookup. It also exposes two mutable tooltip settings. Some calls return plain lists
 * or a Boolean, while others wrap their result in Either, so callers must handle both styles.
 */
package ua.midanor.b2b.feature_orders_kmm.repository

import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.feature_orders_kmm.cancellation.model.CancellationReasonDomain
import ua.midanor.b2b.feature_orders_kmm.history.model.HistoryDomain
import ua.midanor.b2b.feature_orders_kmm.list.domain.model.OrderItem
import ua.midanor.b2b.feature_orders_kmm.models.common.OrderPaymentOptionDomain
import ua.midanor.b2b.feature_orders_kmm.models.common.OrderStatusDomain
import ua.midanor.b2b.feature_orders_kmm.models.tooltips.OrderDetailsTooltipSettings
import ua.midanor.b2b.feature_orders_kmm.models.tooltips.OrdersListTooltipSettings

interface OrdersRepository {

    /**
     * Both tooltip settings are nullable vars that callers can read and replace directly.
     */
    var orderListTooltipSettings: OrdersListTooltipSettings?

    var orderDetailsTooltipSettings: OrderDetailsTooltipSettings?

    suspend fun getOrders(
        page: Int,
        status: Long?,
        query: String,
        limit: Int,
        dateStart: String,
        dateEnd: String
    ): List<OrderItem>

    suspend fun getFilters(): List<OrderStatusDomain>

    suspend fun fetchHistory(orderId: Long): List<HistoryDomain>

    suspend fun getCancellationReasons(): List<CancellationReasonDomain>

    suspend fun cancelOrder(reasonId: Long, reasonText: String, orderId: Long): Boolean

    suspend fun getClientOrders(page: Int, limit: Int, clientId: Long): Either<List<OrderItem>>

    suspend fun fetchOrderPaymentOptions(): Either<List<OrderPaymentOptionDomain>>

    suspend fun setNote(orderId: Long, note: String)

    suspend fun getStatuses(): List<OrderStatusDomain>

    suspend fun updateOrderStatus(statusId: Long, orderId: Long): Boolean

    /**
     * The Either wraps a nullable item, so a successful lookup may still yield no order.
     */
    suspend fun fetchShortOrder(orderId: Long): Either<OrderItem?>
}
