/*
 * Defines every one-off output the shop presentation layer can emit. Most are parameterless
 * singletons for opening screens, links or dialogs. Four carry data: an error, a snackbar text
 * with its URL, a browser URL, or the companies to choose from.
 */
package ua.midanor.b2b.feature.kmm.shop.presentation

import ua.midanor.b2b.core_network.domain.DomainError
import ua.midanor.b2b.feature.kmm.shop.domain.ChangeCompanyAction

/**
 * Being sealed, ShopLabel lets a when over it be exhaustive, so a new subtype must be handled at
 * every such when.
 */
sealed class ShopLabel {
    data class ShowError(val error: DomainError) : ShopLabel()

    data class ShowProSaleSnackbar(val text: String, val url: String) : ShopLabel()

    data object OpenClients : ShopLabel()

    data object Recreate : ShopLabel()

    data object OpenNewClients : ShopLabel()

    data object OpenProSale : ShopLabel()

    data object OpenGrades : ShopLabel()

    data object OpenAddCard : ShopLabel()

    data object OpenManager : ShopLabel()

    data object OpenPromTelegram : ShopLabel()

    data object OpenEmail : ShopLabel()

    data object OpenSatuWhatsApp : ShopLabel()

    data object OpenSatuTelegram : ShopLabel()

    data object OpenViber : ShopLabel()

    data object OpenSettings : ShopLabel()

    data object ShowLogOutConfirmDialog : ShopLabel()

    data object HideLogOutConfirmDialog : ShopLabel()

    data object OpenSupportTypeDialog : ShopLabel()

    data object OpenStatistic : ShopLabel()

    data class OpenBrowser(val url: String) : ShopLabel()

    /**
     * Holds the list of company actions offered for selection.
     */
    data class ShowSelectCompany(val companies: List<ChangeCompanyAction>) : ShopLabel()

    data object OpenBankCards : ShopLabel()

    data object OpenReviews : ShopLabel()

    data object LogOut : ShopLabel()
}
