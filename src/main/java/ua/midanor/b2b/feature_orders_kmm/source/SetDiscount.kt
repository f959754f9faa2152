/*
 * Applies a discount to a cart through a JSON POST and decodes the server's discount reply. cartId
 * is nullable and goes into the body unchanged, so a null id is still sent and is not rejected
 * here.
 */
package ua.midanor.b2b.feature_orders_kmm.source

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.util.reflect.typeInfoImpl
import kotlin.reflect.typeOf

import ua.midanor.b2b.feature_orders_kmm.source.request.SetDiscountRequestBody
import ua.midanor.b2b.feature_orders_kmm.source.response.SetDiscountResponse

suspend inline fun HttpClient.setDiscount(
    cartId: Long?,
    discount: Double
): SetDiscountResponse {
    val builder = HttpRequestBuilder()
    builder.url("api/_/order/v2/set_discount")
    builder.contentType(ContentType.Application.Json)
    builder.setBody(SetDiscountRequestBody(cartId, discount))
    builder.method = HttpMethod.Post
    val statement = HttpStatement(builder, this)
    val response = statement.execute()
    val call = response.call
    val typeInfo = typeInfoImpl(
        SetDiscountResponse::class.java,
        SetDiscountResponse::class,
        typeOf<SetDiscountResponse>()
    )
    // bodyNullable may return null. The cast to a non-null type then throws, so callers get an
    // exception instead of a null result.
    return call.bodyNullable(typeInfo) as SetDiscountResponse
}
