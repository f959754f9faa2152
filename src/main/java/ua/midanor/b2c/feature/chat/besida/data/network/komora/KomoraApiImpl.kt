/*
 * Sends a chat image to the upload endpoint through the shared REST client and returns the decoded
 * upload result. Inside the execute block it compresses the image, builds a two-part form of file
 * bytes and JSON size metadata, and posts it. The outer step decodes the body of a successful
 * response and passes a failure through unchanged.
 */
@file:JvmName("KomoraApiKt")

package ua.midanor.b2c.feature.chat.besida.data.network.komora

import io.ktor.client.call.body
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import ua.midanor.b2c.core.utils.common.Either
import ua.midanor.b2c.feature.chat.besida.data.network.komora.helpers.ImageCompressor
import ua.midanor.b2c.library.network.rest.RestNetworkClient

private const val PATH = "/upload"

class KomoraApiImpl(
    private val networkClient: RestNetworkClient,
) : KomoraApi {

    // Uploads the compressed image together with its size as JSON metadata in one multipart request.
    override suspend fun sendImage(request: PhotoRequest): Either<UploadedPhotoResponse> =
        networkClient
            .execute {
                // A new compressor is created on every call, and compression runs inside the
                // execute block rather than before it.
                val compressedImageBytes = ImageCompressor().compressImage(request.imageFile)
                val multipartData = formData {
                    append(
                        "file",
                        compressedImageBytes,
                        Headers.build {
                            append(HttpHeaders.ContentType, "image")
                            append(HttpHeaders.ContentDisposition, "filename=${request.fileName}")
                        }
                    )
                    // The size is encoded with the default Json instance, so the type of
                    // request.size must be serializable.
                    append(
                        "metadata",
                        Json.encodeToString(request.size),
                        Headers.build {
                            append(HttpHeaders.ContentType, "application/json")
                        }
                    )
                }
                post {
                    // MultiPartFormDataContent lets Ktor set the multipart Content-Type and the
                    // boundary that separates the two parts.
                    setBody(MultiPartFormDataContent(multipartData))
                    url(PATH)
                }
            }
            .let {
                // The response body is read only here, after the request has finished.
                when (it) {
                    is Either.Success -> Either.success(it.value.body<UploadedPhotoResponse>())
                    is Either.Failure -> it
                }
            }
}
