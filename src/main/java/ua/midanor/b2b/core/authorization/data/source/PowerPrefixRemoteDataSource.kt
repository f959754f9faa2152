/*
 * Contract for fetching the power prefix remotely, returning an Either that wraps a payload
 * response of PowerDTO.
 */
package ua.midanor.b2b.core.authorization.data.source

import ua.midanor.b2b.core.authorization.data.models.PowerDTO
import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.core_network.models.BasePayloadResponse

interface PowerPrefixRemoteDataSource {
    suspend fun getPowerPrefix(): Either<BasePayloadResponse<PowerDTO>>
}
