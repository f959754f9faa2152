/*
 * Carries the offer information as the payload for the base package offer screen.
 */
package ua.midanor.b2b.feature.base_package.offer.mvi.model

import ua.midanor.b2b.feature.base_package.offer.domain.OfferInfo

data class BasePackageOfferPayload(
    val offerInfo: OfferInfo,
)
