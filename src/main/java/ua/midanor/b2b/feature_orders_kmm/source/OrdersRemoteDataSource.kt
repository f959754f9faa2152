/*
 * Lists the suspending remote calls of the orders feature. They read orders, statuses, payment
 * options and history, change order status, client, note and payment method, and edit a cart's
 * products and discount. Every method returns its response model wrapped in the project's
 * single-parameter Either, which callers must unwrap. The interface fixes only names, arguments
 * and result types; transport and error handling are up to the implementation.
 */
package ua.midanor.b2b.feature_orders_kmm.source

import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.core_network.models.BasePayloadResponse
import ua.midanor.b2b.feature_orders_kmm.source.dto.ShortOrderDTO
import ua.midanor.b2b.feature_orders_kmm.source.request.SaveOrderRequestBody
import ua.midanor.b2b.feature_orders_kmm.source.response.AddProductToCartResponse
import ua.midanor.b2b.feature_orders_kmm.source.response.BaseStatusResponse
import ua.midanor.b2b.feature_orders_kmm.source.response.CancellationReasonResponse
import ua.midanor.b2b.feature_orders_kmm.source.response.ChangeStatusResponse
import ua.midanor.b2b.feature_orders_kmm.source.response.FreeDeliveryBannersResponse
import ua.midanor.b2b.feature_orders_kmm.source.response.OrderDetailsResponse
import ua.midanor.b2b.feature_orders_kmm.source.response.OrderHistoryResponse
import ua.midanor.b2b.feature_orders_kmm.source.response.OrderPaymentOptionsResponse
import ua.midanor.b2b.feature_orders_kmm.source.response.OrdersResponse
import ua.midanor.b2b.feature_orders_kmm.source.response.SaveOrderResponse
import ua.midanor.b2b.feature_orders_kmm.source.response.SetDiscountResponse
import ua.midanor.b2b.feature_orders_kmm.source.response.StatusesResponse

interface OrdersRemoteDataSource {

    suspend fun fetchCancellationReasons(): Either<List<CancellationReasonResponse>>

    suspend fun fetchOrderStatuses(): Either<StatusesResponse>

    /**
     * Paged listing. Only the status filter is nullable; query and both date bounds are non-null
     * Strings, so callers supply a value for each even when they do not filter by it.
     */
    suspend fun fetchOrders(
        page: Int,
        status: Long?,
        query: String,
        limit: Int,
        dateStart: String,
        dateEnd: String
    ): Either<OrdersResponse>

    suspend fun fetchOrderDetails(orderId: Long): Either<OrderDetailsResponse>

    suspend fun fetchOrderPaymentOptions(): Either<OrderPaymentOptionsResponse>

    /**
     * Changes the status of several orders in one call. Reason id and reason text are both
     * optional, while the new statusId is required.
     */
    suspend fun setOrderStatus(
        ids: List<Long>,
        reasonId: Long?,
        reasonText: String?,
        statusId: Long
    ): Either<ChangeStatusResponse>

    /**
     * Paged orders for one client, with no status, query or date filters.
     */
    suspend fun fetchClientOrders(
        page: Int,
        limit: Int,
        clientId: Long
    ): Either<OrdersResponse>

    suspend fun saveOrder(
        saveOrderRequestBody: SaveOrderRequestBody
    ): Either<SaveOrderResponse>

    /**
     * Returns the short order DTO inside the generic payload wrapper, as fetchOrderHistory does
     * for history.
     */
    suspend fun fetchShortOrder(orderId: Long): Either<BasePayloadResponse<ShortOrderDTO>>

    suspend fun fetchBanners(orderId: Long): Either<FreeDeliveryBannersResponse>

    /**
     * cartId is nullable here and in the next three cart calls, while product and cart item ids
     * are required. Quantity is a Double, so fractional amounts can be sent.
     */
    suspend fun addProductToCart(
        cartId: Long?,
        productId: Long,
        quantity: Double
    ): Either<AddProductToCartResponse>

    /**
     * Needs both the cart line id and the product id, and returns the same response type as adding
     * a product.
     */
    suspend fun changeProductQuantityInCart(
        cartId: Long?,
        cartItemId: Long,
        productId: Long,
        quantity: Double
    ): Either<AddProductToCartResponse>

    suspend fun removeProductFromCart(
        cartId: Long?,
        cartItemId: Long,
        productId: Long
    ): Either<AddProductToCartResponse>

    /**
     * Discount is a plain Double; the interface sets no unit or range for it.
     */
    suspend fun setDiscount(cartId: Long?, discount: Double): Either<SetDiscountResponse>

    /**
     * Unlike setNote and setPaymentMethod, this returns full order details rather than a bare
     * status response.
     */
    suspend fun setClient(orderId: Long, clientId: Long): Either<OrderDetailsResponse>
    suspend fun setNote(orderId: Long, note: String): Either<BaseStatusResponse>
    suspend fun setPaymentMethod(orderId: Long, paymentOptionId: Long): Either<BaseStatusResponse>
    suspend fun fetchOrderHistory(orderId: Long): Either<BasePayloadResponse<OrderHistoryResponse>>
}
