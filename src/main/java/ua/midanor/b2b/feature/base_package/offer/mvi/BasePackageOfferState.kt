/*
 * Immutable screen state; every field has a default, so BasePackageOfferState() is the starting
 * state.
 */
package ua.midanor.b2b.feature.base_package.offer.mvi

import ua.midanor.b2b.feature.base_package.offer.domain.OfferInfo

data class BasePackageOfferState(
    val offerInfo: OfferInfo = OfferInfo(),
    val isLoading: Boolean = false,
    val isTermsChecked: Boolean = false,
    val isButtonEnabled: Boolean = false
)
