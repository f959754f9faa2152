/*
 * Closed set of intents as a sealed hierarchy: cases that carry a value are classes, the rest are
 * data objects, so an exhaustive when over ShopIntent must handle each case.
 */
package ua.midanor.b2b.feature.kmm.shop.presentation

import ua.midanor.b2b.feature.kmm.shop.domain.ChangeCompanyAction
import ua.midanor.b2b.feature.kmm.shop.domain.model.block.ShopBlock

sealed class ShopIntent {
    data class OnListItemClicked(val kind: ShopBlock.ListItem.Kind) : ShopIntent()

    /**
     * A plain class rather than a data class, so two instances with the same url are not equal.
     */
    class OnSnackBarClicked(val url: String) : ShopIntent()
    data class OnCompanySelect(val company: ChangeCompanyAction) : ShopIntent()
    data object OnEmailClicked : ShopIntent()
    data object OnViberClicked : ShopIntent()
    data object OnWhatsAppClicked : ShopIntent()
    data object OnTelegramClicked : ShopIntent()
    data object OnChangeCompanyClicked : ShopIntent()
    data object OnAddCardClicked : ShopIntent()
    data object LogOutConfirm : ShopIntent()
    data object LogOutCancel : ShopIntent()
}
