/*
 * Flattens store state into UI state: the loading and checkbox flags are copied directly, the
 * links and accept date come from the nested offer info, and showPopup is dropped.
 */
package ua.midanor.b2b.feature.base_package.offer.mapper

import ua.midanor.b2b.feature.base_package.offer.compose.model.BasePackageOfferUiState
import ua.midanor.b2b.feature.base_package.offer.mvi.BasePackageOfferState

fun BasePackageOfferState.toUi(): BasePackageOfferUiState = BasePackageOfferUiState(
    isLoading = isLoading,
    basePackageLink = offerInfo.basePackageLink,
    offerLink = offerInfo.offerLink,
    lastAcceptDate = offerInfo.lastAcceptDate,
    supportLink = offerInfo.supportLink,
    isTermsChecked = isTermsChecked,
    isButtonEnabled = isButtonEnabled,
)
