/*
 * Card-adding call for a payment service, written as a suspend function that returns the parsed
 * payload directly.
 */
package com.zenrotia.data.network.api

import com.zenrotia.data.model.evopay.AddCardRequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import ua.midanor.b2b.core_network.models.BasePayloadResponse

interface ApiInterfaceEvoPay {
	@POST("api/_/evo_pay/v2/add_card")
	suspend fun addCard(@Body body: AddCardRequestBody): BasePayloadResponse<Any>
}
