/*
 * Implements DeliveryRepository over a NetworkClient by issuing Ktor requests against fixed
 * relative paths. Each method builds a GET or POST inside client.execute, which yields an Either
 * of the decoded body. On failure, the exception is handed to httpClientException, which throws an
 * HttpClientException classified by HTTP status. Only getDeliveryInfo sends the language, as
 * Accept-Language. createDelivery builds its JSON body by joining strings instead of serializing
 * an object.
 */
package ua.midanor.b2b.delivery.data.network

import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.http.content.TextContent
import java.util.HashMap
import kotlinx.serialization.json.Json
import ua.midanor.b2b.core.ErrorModel
import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.core_kmm.exceptionOrNull
import ua.midanor.b2b.core_kmm.getOrThrow
import ua.midanor.b2b.core_network.NetworkClient
import ua.midanor.b2b.delivery.data.DeliveryRepository
import ua.midanor.b2b.delivery.dto.CreateModelResponse
import ua.midanor.b2b.delivery.dto.FetchDeliveryInfoResponse
import ua.midanor.b2b.delivery.dto.SaveDeclarationIDResponse
import ua.midanor.b2b.delivery.dto.SaveDeclarationRequest
import ua.midanor.b2b.delivery.dto.SchemaModelResponse

/**
 * These paths carry no host; each is passed to url() as is.
 */
private const val DELIVERY_INFO_URL = "/general/shipment/v1/shipment_info"
private const val DELIVERY_SCHEMA_URL = "/api/_/delivery/v1/get_shipment_form_schema"
private const val CREATE_DECLARATION_ID_URL = "/api/_/delivery/v1/create_shipment"
private const val SAVE_DECLARATION_ID_URL = "/api/_/delivery/nova_poshta/v1/save_created_declaration_number"

class NetworkDeliveryRepository(
    private val client: NetworkClient,
    language: String
) : DeliveryRepository {

    /**
     * Kept from the constructor and read only by getDeliveryInfo, which sends it as the
     * Accept-Language header.
     */
    internal val language: String = language

    override suspend fun getSchemaDelivery(orderID: Long, deliveryOptionID: Int): SchemaModelResponse {
        // order_id and delivery_option_id go as query parameters, and body() decodes the response
        // inside the execute block.
        val response: Either<SchemaModelResponse> = client.execute {
            get {
                url(DELIVERY_SCHEMA_URL)
                parameter("order_id", orderID)
                parameter("delivery_option_id", deliveryOptionID)
            }.body()
        }
        // The !! relies on a failed Either holding an exception. httpClientException throws in
        // every branch, so this expression only returns the decoded success value.
        return if (response.isFailure) {
            httpClientException(response.exceptionOrNull()!!)
            response.getOrThrow()
        } else response.getOrThrow()
    }

    override suspend fun getDeliveryInfo(
        declarationID: String,
        orderID: Long,
        provider: String,
        source: String,
        signature: String
    ): FetchDeliveryInfoResponse {
        // Sends five query parameters plus the stored language as Accept-Language; all five are
        // passed through unencoded by this code and unvalidated.
        val response: Either<FetchDeliveryInfoResponse> = client.execute {
            get {
                url(DELIVERY_INFO_URL)
                header(HttpHeaders.AcceptLanguage, language)
                parameter("declaration_id", declarationID)
                parameter("order_id", orderID)
                parameter("provider", provider)
                parameter("source", source)
                parameter("signature", signature)
            }.body()
        }
        return if (response.isFailure) {
            httpClientException(response.exceptionOrNull()!!)
            response.getOrThrow()
        } else response.getOrThrow()
    }

    override suspend fun saveDeclarationID(
        orderID: Long,
        deliveryOptionID: Int,
        declarationID: String,
        phone: String
    ): SaveDeclarationIDResponse {
        // Packs the four arguments, in constructor order, into the object passed to setBody as the
        // JSON POST body.
        val saveDeclarationRequest = SaveDeclarationRequest(
            orderID,
            deliveryOptionID,
            declarationID,
            phone
        )
        val response: Either<SaveDeclarationIDResponse> = client.execute {
            post {
                url(SAVE_DECLARATION_ID_URL)
                contentType(ContentType.Application.Json)
                setBody(saveDeclarationRequest)
            }.body()
        }
        return if (response.isFailure) {
            httpClientException(response.exceptionOrNull()!!)
            response.getOrThrow()
        } else response.getOrThrow()
    }

    override suspend fun createDelivery(
        params: String,
        orderID: Long,
        deliveryOptionID: Int,
        saveOnly: Boolean
    ): CreateModelResponse {
        // params is a ready JSON fragment that is appended to the request object as is
        val newParams = buildString {
            // For example, saveOnly=true, orderID=42, deliveryOptionID=3 and params "\"weight\":2"
            // produce {"save_only":true,"order_id":"42","delivery_option_id":"3","weight":2}.
            append("{")
            append("\"save_only\":$saveOnly,")
            // The two IDs are written inside quotes, so they travel as JSON strings, while
            // save_only is a bare boolean.
            append("\"order_id\":\"$orderID\",")
            append("\"delivery_option_id\":\"$deliveryOptionID\",")
            // params must hold object members without their own outer braces, because it lands
            // directly inside the braces written here.
            append(params)
            append("}")
        }

        val response: Either<CreateModelResponse> = client.execute {
            post {
                url(CREATE_DECLARATION_ID_URL)
                contentType(ContentType.Application.Json)
                // TextContent sends the prebuilt string byte for byte with a JSON content type, so
                // no serializer touches this body.
                setBody(TextContent(newParams, ContentType.Application.Json))
            }.body()
        }
        return if (response.isFailure) {
            httpClientException(response.exceptionOrNull()!!)
            response.getOrThrow()
        } else response.getOrThrow()
    }

    override suspend fun generateDeliveryEN(params: HashMap<String, Any>): Any {
        return Any()
    }

    /**
     * Converts a failed request's exception into an [HttpClientException]; always throws.
     */
    private suspend fun httpClientException(e: Throwable) {
        // Only a ResponseException carries a response, so only then can the status and body be
        // read.
        if (e is ResponseException) {
            val statusCode: Int = e.response.status.value
            val message = e.response.status.description

            // Only 4xx gets kind "http" and an attempt to read the body. 3xx, 5xx and every other
            // code get kind "server" with the status description as the message.
            when (statusCode) {
                in 300..399 -> throw HttpClientException(message, statusCode, "server")
                in 400..499 -> {
                    // bodyAsText suspends, which is why this function is declared suspend.
                    val body = e.response.bodyAsText()
                    if (body.isNotEmpty()) {
                        // ignoreUnknownKeys lets an error body with extra fields still decode into
                        // ErrorModel; a new Json is built on each call.
                        val json = Json {
                            ignoreUnknownKeys = true
                        }
                        // runCatching turns a body that is not a valid ErrorModel into null, so it
                        // falls through to the generic throw below.
                        val errorModel: ErrorModel? = runCatching {
                            json.decodeFromString(ErrorModel.serializer(), body)
                        }.getOrNull()
                        // The message prefers errorModel.message and falls back to reason. For
                        // example, a 422 whose body has message null and reason "Bad" yields
                        // HttpClientException("Bad", 422, "http", errors = body's errors).
                        if (errorModel != null) throw HttpClientException(
                            errorModel.message ?: errorModel.reason,
                            statusCode,
                            "http",
                            errors = errorModel.errors
                        )
                    }
                    // An empty or undecodable 4xx body leaves only the status description as the message.
                    throw HttpClientException(message, statusCode, "http")
                }
                in 500..599 -> throw HttpClientException(message, statusCode, "server")
                else -> throw HttpClientException(message, statusCode, "server")
            }
        } else {
            // A failure without an HTTP response, such as a connection error, becomes code 0 with
            // kind "other" and keeps the original exception's message.
            throw HttpClientException(e.message, 0, "other")
        }
    }
}
