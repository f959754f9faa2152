/*
 * Fetches the prime package offers through the network client and turns a successful response into
 * the domain model. Failures from the client pass through unchanged, so callers see one Either
 * type whether or not the request worked.
 */
package ua.midanor.b2b.feature_prime_package_kmm.data

import io.ktor.client.call.body
import io.ktor.client.request.get
import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.core_network.NetworkClient
import ua.midanor.b2b.feature_prime_package_kmm.domain.PackageDomainModel
import ua.midanor.b2b.feature_prime_package_kmm.domain.PrimePackageRemoteDataSource
import ua.midanor.b2b.feature_prime_package_kmm.mappers.mapNetworkPackageToSoreModel

class PrimePackageRemoteDataSourceImpl(private val client: NetworkClient) : PrimePackageRemoteDataSource {

    /**
     * The GET runs inside client.execute, which wraps the parsed PrimePackage in an Either. Only
     * the Success branch is converted, through mapNetworkPackageToSoreModel, into a
     * PackageDomainModel.
     */
    override suspend fun getPrimePackage(): Either<PackageDomainModel> =
        when (val either =
            client.execute<PrimePackage> { get(PRIME_PACKAGE_ENDPOINT).body() }) {
            is Either.Success -> Either.success(mapNetworkPackageToSoreModel(either.value))
            is Either.Failure -> either
        }

    companion object {
        private const val PRIME_PACKAGE_ENDPOINT = "/api/_/invoice/v2/get_package_offers_for_unlimited_package"
    }
}
