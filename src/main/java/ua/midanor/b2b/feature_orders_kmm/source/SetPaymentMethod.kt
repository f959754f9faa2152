/*
 * Assigns one payment option to one order by posting a JSON body, then decodes the reply as
 * BaseStatusResponse.
 */
package ua.midanor.b2b.feature_orders_kmm.source

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

import ua.midanor.b2b.feature_orders_kmm.source.request.SetPaymentOptionRequestBody
import ua.midanor.b2b.feature_orders_kmm.source.response.BaseStatusResponse

/**
 * The return type is inferred from the body call, so callers get BaseStatusResponse without a
 * declared type.
 */
suspend fun HttpClient.setPaymentMethod(orderId: Long, paymentOptionId: Long) =
    post("api/_/order/v1/set_payment_option") {
        contentType(ContentType.Application.Json)
        setBody(SetPaymentOptionRequestBody(orderId = orderId, optionId = paymentOptionId))
    }.body<BaseStatusResponse>()
