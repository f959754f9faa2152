/*
 * Attaches a text note to an order with a JSON POST and returns only the server's generic status
 * reply. Unlike the other order calls, it targets a v1 endpoint and its path starts with a slash.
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

import ua.midanor.b2b.feature_orders_kmm.source.request.SetNoteRequestBody
import ua.midanor.b2b.feature_orders_kmm.source.response.BaseStatusResponse

suspend inline fun HttpClient.setNote(orderId: Long, note: String): BaseStatusResponse {
    val builder = HttpRequestBuilder()
    builder.url("/api/_/order/v1/create_order_note")
    builder.contentType(ContentType.Application.Json)
    builder.setBody(SetNoteRequestBody(orderId, note))
    builder.method = HttpMethod.Post
    val statement = HttpStatement(builder, this)
    // The statement runs once. This suspend call waits for the network and for the full body
    // before the decoding below.
    val response = statement.execute()
    val call = response.call
    val typeInfo = typeInfoImpl(
        BaseStatusResponse::class.java,
        BaseStatusResponse::class,
        typeOf<BaseStatusResponse>()
    )
    return call.bodyNullable(typeInfo) as BaseStatusResponse
}
