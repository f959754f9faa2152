/*
 * Sends one compressed image per call to a relative upload path. It converts the network client's
 * Either into the chat library's Either.
 */
package com.zenrotia.feature.chat

import io.ktor.client.call.body
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import ua.midanor.b2b.core_network.NetworkClient
import ua.midanor.b2c.core.utils.common.Either
import ua.midanor.b2c.feature.chat.besida.data.network.komora.KomoraApi
import ua.midanor.b2c.feature.chat.besida.data.network.komora.PhotoRequest
import ua.midanor.b2c.feature.chat.besida.data.network.komora.UploadedPhotoResponse
import ua.midanor.b2c.feature.chat.besida.data.network.komora.helpers.ImageCompressor
import ua.midanor.b2b.core_kmm.Either as NetworkEither

private const val UPLOAD_PATH = "/upload"

/**
 * Uploads chat images to Komora through the app's network client (base URL, token, language and
 * user agent come from its interceptors). The same multipart form as the chat library's own
 * client: the compressed file and its size as JSON metadata.
 */
internal class KomoraClientImpl(
    private val client: NetworkClient,
) : KomoraApi {
    override suspend fun sendImage(request: PhotoRequest): Either<UploadedPhotoResponse> {
        val result = client.execute {
            // Compression runs inside the execute block on every call, with a new ImageCompressor
            // each time.
            val compressedImageBytes = ImageCompressor().compressImage(request.imageFile)
            val multipartData = formData {
                append(
                    "file",
                    compressedImageBytes,
                    Headers.build {
                        // The file part's Content-Type is the bare value image, and its
                        // Content-Disposition carries only the filename from the request.
                        append(HttpHeaders.ContentType, "image")
                        append(HttpHeaders.ContentDisposition, "filename=${request.fileName}")
                    }
                )
                // request.size is serialized with kotlinx Json, so its type must be serializable;
                // the part is labelled application/json.
                append(
                    "metadata",
                    Json.encodeToString(request.size),
                    Headers.build {
                        append(HttpHeaders.ContentType, "application/json")
                    }
                )
            }
            // body<UploadedPhotoResponse>() deserializes the reply, and that value becomes the
            // result of execute.
            post(UPLOAD_PATH) {
                setBody(MultiPartFormDataContent(multipartData))
            }.body<UploadedPhotoResponse>()
        }
        // The when covers both Either cases with no else branch: success keeps the value, and
        // failure passes the error through unchanged.
        return when (result) {
            is NetworkEither.Success -> Either.Success(result.value)
            is NetworkEither.Failure -> Either.Failure(result.error)
        }
    }
}
