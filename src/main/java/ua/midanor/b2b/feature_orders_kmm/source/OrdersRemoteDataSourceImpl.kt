/*
 * Sends order and cart operations to the backend over the shared NetworkClient and decodes each
 * reply into a typed response. Every method follows the same path: it builds a Ktor GET or POST
 * inside client.execute, and the block's decoded body becomes the Either result. POST calls set a
 * JSON content type and send a request-body DTO. Ids reach the server in three ways: inside the
 * body, through an {id} placeholder in the path, or as a query parameter. The class keeps no state
 * between calls beyond the injected client, so calls can run in any order.
 */
package ua.midanor.b2b.feature_orders_kmm.source

import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType.Application.Json
import io.ktor.http.contentType

import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.core_network.NetworkClient
import ua.midanor.b2b.core_network.models.BasePayloadResponse
import ua.midanor.b2b.feature_orders_kmm.source.dto.ShortOrderDTO
import ua.midanor.b2b.feature_orders_kmm.source.request.AddProductToCartRequestBody
import ua.midanor.b2b.feature_orders_kmm.source.request.FetchClientOrdersRequestBody
import ua.midanor.b2b.feature_orders_kmm.source.request.FetchOrdersRequestBody
import ua.midanor.b2b.feature_orders_kmm.source.request.ModifyProductInCartRequestBody
import ua.midanor.b2b.feature_orders_kmm.source.request.RemoveProductFromCartRequestBody
import ua.midanor.b2b.feature_orders_kmm.source.request.SaveOrderRequestBody
import ua.midanor.b2b.feature_orders_kmm.source.request.SetClientRequestBody
import ua.midanor.b2b.feature_orders_kmm.source.request.SetDiscountRequestBody
import ua.midanor.b2b.feature_orders_kmm.source.request.SetNoteRequestBody
import ua.midanor.b2b.feature_orders_kmm.source.request.SetPaymentOptionRequestBody
import ua.midanor.b2b.feature_orders_kmm.source.request.SetStatusRequestBody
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

/**
 * Every HTTP call passes through client.execute, which takes a block that yields a decoded body of
 * type T and returns Either<T>, so callers never receive a raw HTTP response.
 */
class OrdersRemoteDataSourceImpl(
    private val client: NetworkClient
) : OrdersRemoteDataSource {

    /**
     *
     * THIS BLOCK CONTAINS REQUEST FUNCTIONS FOR THE API
     *
     */

    override suspend fun fetchOrders(
        page: Int,
        status: Long?,
        query: String,
        limit: Int,
        dateStart: String,
        dateEnd: String
    ): Either<OrdersResponse> {
        // The request and the body decoding both run inside execute, so a reply that does not
        // decode as OrdersResponse is handled by execute together with any network problem.
        return client.execute {
            post(FETCH_ORDERS_ENDPOINT) {
                // The JSON content type is set before setBody so that Ktor serializes the DTO as
                // JSON rather than sending it as a plain object.
                contentType(Json)
                setBody(
                    FetchOrdersRequestBody(
                        page,
                        status,
                        query,
                        limit,
                        dateStart,
                        dateEnd
                    )
                )
            }.body<OrdersResponse>()
        }
    }

    /**
     * This call uses the same list endpoint as fetchOrders but a different body, with page,
     * clientId and limit, so the server narrows the list to one client. Status, query and date
     * filters are not sent here.
     */
    override suspend fun fetchClientOrders(
        page: Int,
        limit: Int,
        clientId: Long
    ): Either<OrdersResponse> {
        return client.execute {
            post(FETCH_ORDERS_ENDPOINT) {
                contentType(Json)
                setBody(
                    FetchClientOrdersRequestBody(page, clientId, limit),
                )
            }.body<OrdersResponse>()
        }
    }

    /**
     * This is a plain GET with no parameters, and the whole body is decoded as StatusesResponse.
     */
    override suspend fun fetchOrderStatuses(): Either<StatusesResponse> {
        return client.execute {
            get(FETCH_STATUSES_ENDPOINT).body<StatusesResponse>()
        }
    }

    /**
     * The reply is decoded directly as a JSON array of reasons, with no payload wrapper around it.
     */
    override suspend fun fetchCancellationReasons(): Either<List<CancellationReasonResponse>> {
        return client.execute {
            get(FETCH_CANCELLATION_REASONS_ENDPOINT).body<List<CancellationReasonResponse>>()
        }
    }

    /**
     * One request can change the status of several orders because ids is a list. reasonId and
     * reasonText are nullable and are passed into the body unchanged.
     */
    override suspend fun setOrderStatus(
        ids: List<Long>,
        reasonId: Long?,
        reasonText: String?,
        statusId: Long
    ): Either<ChangeStatusResponse> {
        return client.execute {
            post(UPDATE_STATUS_ENDPOINT) {
                contentType(Json)
                setBody(SetStatusRequestBody(ids, reasonId, reasonText, statusId))
            }.body<ChangeStatusResponse>()
        }
    }

    /**
     * The order id is placed in the path by text replacement, so orderId 42 produces
     * "api/_/order/v2/get/42".
     */
    override suspend fun fetchOrderDetails(orderId: Long): Either<OrderDetailsResponse> {
        return client.execute {
            get(FETCH_ORDER_DETAILS_ENDPOINT.replace("{id}", "$orderId")) {
                contentType(Json)
            }.body<OrderDetailsResponse>()
        }
    }

    /**
     * The order id goes in the query of this GET, not in the path, so the history endpoint has
     * no {id} placeholder.
     */
    override suspend fun fetchOrderHistory(orderId: Long): Either<BasePayloadResponse<OrderHistoryResponse>> {
        return client.execute {
            get(FETCH_ORDER_HISTORY_ENDPOINT) {
                parameter("order_id", orderId)
            }.body<BasePayloadResponse<OrderHistoryResponse>>()
        }
    }

    /**
     * cartId is nullable and goes into the body exactly as given. The quantity is a Double, so
     * fractional amounts reach the server unrounded.
     */
    override suspend fun addProductToCart(
        cartId: Long?,
        productId: Long,
        quantity: Double
    ): Either<AddProductToCartResponse> {
        return client.execute {
            post(ADD_PRODUCT_TO_CART_ENDPOINT) {
                contentType(Json)
                setBody(
                    AddProductToCartRequestBody(
                        cartId,
                        productId,
                        quantity
                    )
                )
            }.body<AddProductToCartResponse>()
        }
    }

    /**
     * This call needs both cartItemId and productId to identify the line. It decodes the same
     * AddProductToCartResponse type as the add and remove calls.
     */
    override suspend fun changeProductQuantityInCart(
        cartId: Long?,
        cartItemId: Long,
        productId: Long,
        quantity: Double
    ): Either<AddProductToCartResponse> {
        return client.execute {
            post(MODIFY_PRODUCT_QUANTITY_ENDPOINT) {
                contentType(Json)
                setBody(
                    ModifyProductInCartRequestBody(
                        cartId, cartItemId, productId, quantity
                    )
                )
            }.body<AddProductToCartResponse>()
        }
    }

    /**
     * Unlike the other cart calls, this body has no quantity. The reply is still decoded as
     * AddProductToCartResponse.
     */
    override suspend fun removeProductFromCart(
        cartId: Long?,
        cartItemId: Long,
        productId: Long
    ): Either<AddProductToCartResponse> {
        return client.execute {
            post(REMOVE_PRODUCT_FROM_CART_ENDPOINT) {
                contentType(Json)
                setBody(RemoveProductFromCartRequestBody(cartId, cartItemId, productId))
            }.body<AddProductToCartResponse>()
        }
    }

    /**
     * The discount is sent as a Double inside the body together with the nullable cartId.
     */
    override suspend fun setDiscount(cartId: Long?, discount: Double): Either<SetDiscountResponse> {
        return client.execute {
            post(SET_DISCOUNT_ENDPOINT) {
                contentType(Json)
                setBody(SetDiscountRequestBody(cartId, discount))
            }.body<SetDiscountResponse>()
        }
    }

    /**
     * The result is only a BaseStatusResponse, so a caller that needs the updated order must fetch
     * it again.
     */
    override suspend fun setPaymentMethod(
        orderId: Long,
        paymentOptionId: Long
    ): Either<BaseStatusResponse> {
        return client.execute {
            post(SET_PAYMENT_OPTION_ENDPOINT) {
                contentType(Json)
                setBody(SetPaymentOptionRequestBody(orderId, paymentOptionId))
            }.body<BaseStatusResponse>()
        }
    }

    /**
     * Unlike setPaymentMethod and setNote, this call decodes the reply as a full
     * OrderDetailsResponse.
     */
    override suspend fun setClient(orderId: Long, clientId: Long): Either<OrderDetailsResponse> {
        return client.execute {
            post(SET_CLIENT_ENDPOINT) {
                contentType(Json)
                setBody(SetClientRequestBody(orderId, clientId))
            }.body<OrderDetailsResponse>()
        }
    }

    override suspend fun setNote(orderId: Long, note: String): Either<BaseStatusResponse> {
        return client.execute {
            post(SET_NOTE_ENDPOINT) {
                contentType(Json)
                setBody(SetNoteRequestBody(orderId, note))
            }.body<BaseStatusResponse>()
        }
    }

    /**
     * The caller builds the whole SaveOrderRequestBody, and this method sends it without changing
     * it.
     */
    override suspend fun saveOrder(saveOrderRequestBody: SaveOrderRequestBody): Either<SaveOrderResponse> {
        return client.execute {
            post(SAVE_ORDER_ENDPOINT) {
                contentType(Json)
                setBody(saveOrderRequestBody)
            }.body<SaveOrderResponse>()
        }
    }

    /**
     * The id is substituted into a query string that is already part of the constant, so orderId
     * 42 produces "api/_/banner/v1/order_banners?order_id=42". Ktor's parameter() is not used
     * here.
     */
    override suspend fun fetchBanners(orderId: Long): Either<FreeDeliveryBannersResponse> {
        return client.execute {
            get(FETCH_BANNERS_ENDPOINT.replace("{id}", "$orderId")).body<FreeDeliveryBannersResponse>()
        }
    }

    /**
     * This call uses the v3 get path and decodes the reply inside a BasePayloadResponse wrapper,
     * while fetchOrderDetails uses the v2 path and decodes without a wrapper.
     */
    override suspend fun fetchShortOrder(orderId: Long): Either<BasePayloadResponse<ShortOrderDTO>> {
        return client.execute {
            get(FETCH_SINGLE_ORDER_ENDPOINT.replace("{id}", "$orderId")).body<BasePayloadResponse<ShortOrderDTO>>()
        }
    }

    /**
     * This is a GET with no parameters that lists the payment options. setPaymentMethod later
     * sends one of these ids.
     */
    override suspend fun fetchOrderPaymentOptions(): Either<OrderPaymentOptionsResponse> {
        return client.execute {
            get(FETCH_ORDER_PAYMENT_OPTIONS_ENDPOINT).body<OrderPaymentOptionsResponse>()
        }
    }

    /**
     * The paths are relative strings that are passed unchanged to get or post. Placeholders
     * written as {id} are filled in by String.replace at the call site.
     */
    companion object {
        /**
         * fetchOrders and fetchClientOrders both use this path and differ only in the request
         * body.
         */
        private const val FETCH_ORDERS_ENDPOINT = "api/_/order/v2/list"
        private const val FETCH_STATUSES_ENDPOINT = "api/_/order/v2/statuses"
        private const val FETCH_CANCELLATION_REASONS_ENDPOINT = "api/_/order/v2/get_cancellation_reasons"
        private const val UPDATE_STATUS_ENDPOINT = "api/_/order/v2/change_status"
        private const val FETCH_ORDER_DETAILS_ENDPOINT = "api/_/order/v2/get/{id}"
        /**
         * This path starts with a slash, unlike most of the others. The order id is added as the
         * order_id query parameter and is not substituted into the path.
         */
        private const val FETCH_ORDER_HISTORY_ENDPOINT = "/api/_/order/v3/history"
        private const val ADD_PRODUCT_TO_CART_ENDPOINT = "api/_/order/v2/add_item_to_cart"
        private const val REMOVE_PRODUCT_FROM_CART_ENDPOINT = "api/_/order/v2/delete_item_from_cart"
        private const val MODIFY_PRODUCT_QUANTITY_ENDPOINT = "api/_/order/v2/change_item_quantity"
        /**
         * This path also starts with a slash and points at a v1 route, while the nearby cart
         * routes are v2.
         */
        private const val SET_NOTE_ENDPOINT = "/api/_/order/v1/create_order_note"
        private const val SET_DISCOUNT_ENDPOINT = "api/_/order/v2/set_discount"
        private const val SET_PAYMENT_OPTION_ENDPOINT = "api/_/order/v1/set_payment_option"
        private const val SET_CLIENT_ENDPOINT = "api/_/order/v2/set_order_client"
        private const val SAVE_ORDER_ENDPOINT = "api/_/order/v2/save_order"
        /**
         * The query key is written into the constant itself, and {id} is the only part replaced at
         * call time.
         */
        private const val FETCH_BANNERS_ENDPOINT = "api/_/banner/v1/order_banners?order_id={id}"
        private const val FETCH_SINGLE_ORDER_ENDPOINT = "api/_/order/v3/get/{id}"
        private const val FETCH_ORDER_PAYMENT_OPTIONS_ENDPOINT = "api/_/order/v2/get_payment_options"
    }

}
