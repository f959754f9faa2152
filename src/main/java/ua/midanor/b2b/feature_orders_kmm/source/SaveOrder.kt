/*
 * Sends an order to the save endpoint and returns the decoded reply. The request is built by hand
 * as a JSON POST and run through an HttpStatement. Its body is then read back with an explicit
 * type description rather than a reified call.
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

import ua.midanor.b2b.feature_orders_kmm.source.request.SaveOrderRequestBody
import ua.midanor.b2b.feature_orders_kmm.source.response.SaveOrderResponse

suspend inline fun HttpClient.saveOrder(saveOrderRequestBody: SaveOrderRequestBody): SaveOrderResponse {
    val builder = HttpRequestBuilder()
    builder.url("api/_/order/v2/save_order")
    builder.contentType(ContentType.Application.Json)
    builder.setBody(saveOrderRequestBody)
    builder.method = HttpMethod.Post
    // Calling execute() with no block reads the whole response before it returns, so the body can
    // still be decoded after this line.
    val statement = HttpStatement(builder, this)
    val response = statement.execute()
    val call = response.call
    val typeInfo = typeInfoImpl(
        reifiedType = SaveOrderResponse::class.java,
        kClass = SaveOrderResponse::class,
        kType = typeOf<SaveOrderResponse>()
    )
    return call.bodyNullable(typeInfo) as SaveOrderResponse
}
