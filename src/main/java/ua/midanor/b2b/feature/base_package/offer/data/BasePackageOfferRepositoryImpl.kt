/*
 * Loads the offer details and posts acceptance of its terms through the injected network client,
 * returning each outcome as an Either. Client failures pass through unchanged, while a successful
 * response that lacks a payload or reports success as false becomes a failure instead. The two
 * calls share no state and need no particular order.
 */
package ua.midanor.b2b.feature.base_package.offer.data

import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.core_network.NetworkClient
import ua.midanor.b2b.core_network.exceptions.NoDataException
import ua.midanor.b2b.core_network.exceptions.NoResultException
import ua.midanor.b2b.core_network.models.BasePayloadResponse
import ua.midanor.b2b.core_network.models.EmptyObject
import ua.midanor.b2b.feature.base_package.offer.data.dto.OfferInfoDto
import ua.midanor.b2b.feature.base_package.offer.domain.BasePackageOfferRepository
import ua.midanor.b2b.feature.base_package.offer.domain.OfferInfo
import ua.midanor.b2b.feature.base_package.offer.domain.mapper.OfferInfoDtoToDomainMapper

public class BasePackageOfferRepositoryImpl(
    private val client: NetworkClient,
    private val offerInfoMapper: OfferInfoDtoToDomainMapper,
) : BasePackageOfferRepository {

    override suspend fun fetchOfferInfo(): Either<OfferInfo> {
        // The result of the request and of decoding its body arrives from the client already
        // wrapped in Either.
        val apiResponse: Either<BasePayloadResponse<OfferInfoDto>> = client.execute {
            get(FETCH_DIALOG_INFO).body<BasePayloadResponse<OfferInfoDto>>()
        }

        return when (apiResponse) {
            is Either.Success -> {
                val dto = apiResponse.value.payload
                // A null payload counts as no data, even though the request itself succeeded.
                if (dto != null) {
                    Either.success(offerInfoMapper.map(dto))
                } else {
                    Either.failure(NoDataException())
                }
            }

            is Either.Failure -> apiResponse

        }
    }

    /**
     * The request is posted without a body, so only the server's reply shows whether the
     * acceptance was recorded.
     */
    override suspend fun setOfferDialogConfirmed(): Either<EmptyObject> {
        val apiResponse: Either<BasePayloadResponse<EmptyObject>> = client.execute {
            post(CONFIRM_DIALOG_TERMS).body<BasePayloadResponse<EmptyObject>>()
        }

        return when (apiResponse) {
            is Either.Success -> if (apiResponse.value.success) {
                Either.success(EmptyObject())
            } else {
                Either.failure(NoResultException())
            }

            is Either.Failure -> apiResponse
        }
    }

    companion object {

        private const val FETCH_DIALOG_INFO = "/api/_/base_package_offer/v1/get_new_offer_popup_data"

        private const val CONFIRM_DIALOG_TERMS = "/api/_/base_package_offer/v1/accept_new_offer_base_package"
    }
}
