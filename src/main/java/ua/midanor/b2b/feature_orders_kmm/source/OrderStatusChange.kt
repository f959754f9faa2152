/*
 * Posts a status change for several orders at once as JSON and decodes the reply as
 * ChangeStatusResponse. The cancellation reason id and text are passed along as given, null
 * included.
 */
package ua.midanor.b2b.feature_orders_kmm.source

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

import ua.midanor.b2b.feature_orders_kmm.source.request.UpdateStatusRequestBody
import ua.midanor.b2b.feature_orders_kmm.source.response.ChangeStatusResponse

suspend fun HttpClient.setOrderStatus(
    ids: List<Long>, statusId: Long, reasonId: Long?, reasonText: String?
): ChangeStatusResponse {
    return post("api/_/order/v2/change_status") {
        // Marks the body as JSON before the request object is set.
        contentType(ContentType.Application.Json)
        // For example, statusId 3 sends type null, while statusId 42 sends type "custom".
        setBody(
            UpdateStatusRequestBody(
                orderIds = ids,
                statusId = statusId,
                // Status ids outside the built-in range 0..6 are sent as custom statuses
                type = if (statusId in 0..6) null else "custom",
                cancellationReasonId = reasonId,
                cancellationReason = reasonText
            )
        )
    }.body()
}
