/*
 * Immutable offer screen state; text fields default to empty strings and all flags to false.
 */
package ua.midanor.b2b.feature.base_package.offer.compose.model

data class BasePackageOfferUiState(
    val isLoading: Boolean = false,
    val basePackageLink: String = "",
    val offerLink: String = "",
    val lastAcceptDate: String = "",
    val supportLink: String = "",
    val isTermsChecked: Boolean = false,
    val isButtonEnabled: Boolean = false,
)
