/*
 * Declares suspend operations to load offer info and to mark the offer dialog as confirmed.
 */
package ua.midanor.b2b.feature.base_package.offer.domain

import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.core_network.models.EmptyObject

interface BasePackageOfferRepository {

    suspend fun fetchOfferInfo(): Either<OfferInfo>

    suspend fun setOfferDialogConfirmed(): Either<EmptyObject>
}
