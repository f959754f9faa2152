/*
 * Internal changes that BasePackageOfferReducer applies to BasePackageOfferState.
 */
package ua.midanor.b2b.feature.base_package.offer.mvi

sealed class BasePackageOfferMessage {
    data class ShowLoading(val isLoading: Boolean = true) : BasePackageOfferMessage()
    data class TermsCheckedChange(val isTermsChecked: Boolean) : BasePackageOfferMessage()
}
