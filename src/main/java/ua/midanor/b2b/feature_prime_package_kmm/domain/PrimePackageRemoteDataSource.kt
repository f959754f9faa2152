/*
 * Suspending contract that fetches the package model, wrapped in Either.
 */
package ua.midanor.b2b.feature_prime_package_kmm.domain

import ua.midanor.b2b.core_kmm.Either

interface PrimePackageRemoteDataSource {
    suspend fun getPrimePackage(): Either<PackageDomainModel>
}
