/*
 * Defines the sealed set of shop-screen blocks: company header, notification, item listing and
 * footer. Because the class is sealed, a when over ShopBlock can be exhaustive without an else
 * branch.
 */
package ua.midanor.b2b.feature.kmm.shop.domain.model.block

sealed class ShopBlock {

    data class CompanyBlock(
        val id: Long,
        val logo: String? = null,
        val name: String,
        val prosalePackage: String,
        val isMultiAccountEnabled: Boolean,
    ) : ShopBlock()

    data class NotificationBlock(
        val text: String,
        val counter: Int,
    ) : ShopBlock()

    data class ListingBlock(
        val items: List<ListItem>,
    ) : ShopBlock()

    data class FooterBlock(
        val version: String,
    ) : ShopBlock()

    /**
     * ListItem is itself a ShopBlock, so an exhaustive when over ShopBlock needs a branch for it
     * too.
     */
    data class ListItem(
        val kind: Kind,
        val text: String,
    ) : ShopBlock() {
        enum class Kind {
            PROSALE,
            STATISTICS,
            REVIEWS,
            GRADES,
            CLIENTS,
            BANK_CARD,
            MANAGER,
            SETTINGS,
            SUPPORT,
            EXIT,
        }
    }
}
