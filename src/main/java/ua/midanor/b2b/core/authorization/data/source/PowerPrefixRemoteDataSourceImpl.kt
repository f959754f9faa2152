/*
 * Implements the power-prefix contract with a GET request through the shared NetworkClient,
 * decoding the response body into a payload response.
 */
package ua.midanor.b2b.core.authorization.data.source

import io.ktor.client.call.body
import io.ktor.client.request.get
import ua.midanor.b2b.core.authorization.data.models.PowerDTO
import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.core_network.NetworkClient
import ua.midanor.b2b.core_network.models.BasePayloadResponse

internal class PowerPrefixRemoteDataSourceImpl(private val client: NetworkClient) : PowerPrefixRemoteDataSource {
    override suspend fun getPowerPrefix(): Either<BasePayloadResponse<PowerDTO>> {
        // The GET and decode run inside client.execute, whose Either result is returned unchanged.
        return client.execute {
            get(POWER_PREFIX_ENDPOINT).body<BasePayloadResponse<PowerDTO>>()
        }
    }

    companion object {
        private const val POWER_PREFIX_ENDPOINT = "/api/_/auth/v1/get_power_prefix"
    }
}
