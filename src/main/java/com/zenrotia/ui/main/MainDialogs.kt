/*
 * Closed set of dialogs the main screen can show; only the base-tariff offer dialog carries data,
 * its OfferInfo.
 */
package com.zenrotia.ui.main

import ua.midanor.b2b.feature.base_package.offer.domain.OfferInfo

sealed class MainDialogs {
    data object CreditLimitAgreementDialog : MainDialogs()

    data object CompanyFreezeDialog : MainDialogs()

    data object CompanyUnfreezeDialog : MainDialogs()

    data object DepositCatalogProductsAgreementDialog : MainDialogs()

    data class BaseTariffOfferDialog(
        val offerInfo: OfferInfo
    ) : MainDialogs()
}
