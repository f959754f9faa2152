/*
 * Serializable reply that carries an optional delivery-info payload or error details.
 */
package ua.midanor.b2b.delivery.dto

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so keys missing from the input decode to null or zero.
 */
@Serializable
data class FetchDeliveryInfoResponse(
    val data : DeliveryInfoModel? = null,
    val error_code : Int = 0,
    val message: String? = null,
    val errors : HashMap<String, ArrayList<String>>?= null
)
