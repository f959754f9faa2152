/*
 * One-shot events the store publishes as its label type, handled once by the screen rather than
 * kept in state.
 */
package ua.midanor.b2b.feature.base_package.offer.mvi

import ua.midanor.b2b.core_network.domain.DomainError

sealed class BasePackageOfferLabel {
    data class OpenLink(val link: String) : BasePackageOfferLabel()
    data class ShowError(val error: DomainError) : BasePackageOfferLabel()
    data object Confirmed : BasePackageOfferLabel()
}
