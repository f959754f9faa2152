/*
 * Defines the suspend operations for one order's delivery: fetching shipment info, loading a form
 * schema, creating a shipment and saving a declaration number. Each call returns a typed response
 * object. The network implementation reports failure by throwing HttpClientException instead of
 * returning an error value.
 */
package ua.midanor.b2b.delivery.data

import ua.midanor.b2b.delivery.dto.CreateModelResponse
import ua.midanor.b2b.delivery.dto.FetchDeliveryInfoResponse
import ua.midanor.b2b.delivery.dto.SaveDeclarationIDResponse
import ua.midanor.b2b.delivery.dto.SchemaModelResponse

interface DeliveryRepository {
    suspend fun getDeliveryInfo(
        declarationID: String,
        orderID: Long,
        provider: String,
        source: String,
        signature: String,
    ): FetchDeliveryInfoResponse

    suspend fun getSchemaDelivery(
        orderID: Long,
        deliveryOptionID: Int,
    ): SchemaModelResponse

    suspend fun createDelivery(
        params: String,
        orderID: Long,
        deliveryOptionID: Int,
        saveOnly: Boolean,
    ): CreateModelResponse

    suspend fun saveDeclarationID(
        orderID: Long,
        deliveryOptionID: Int,
        declarationID: String,
        phone: String,
    ): SaveDeclarationIDResponse

    suspend fun generateDeliveryEN(
        params: HashMap<String, Any>,
    ): Any
}
