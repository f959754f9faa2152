/*
 * Posts a SaveDeclarationRequest to store a created declaration number and decodes the reply into
 * a SaveDeclarationIDResponse.
 */
package ua.midanor.b2b.delivery.data.network

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType

import ua.midanor.b2b.delivery.dto.SaveDeclarationIDResponse
import ua.midanor.b2b.delivery.dto.SaveDeclarationRequest

internal suspend inline fun HttpClient.saveDeclarationIDResponse(
    request: SaveDeclarationRequest
): SaveDeclarationIDResponse = post {
    url("/api/_/delivery/nova_poshta/v1/save_created_declaration_number")
    // Marks the body as JSON before setBody, so the request object is sent and read as JSON.
    contentType(ContentType.Application.Json)
    setBody(request)
}.body()
