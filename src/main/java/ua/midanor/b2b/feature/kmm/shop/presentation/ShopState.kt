/*
 * Holds the immutable state of the shop screen. It flattens the optional company and notification
 * blocks, the listing blocks and the footer into one ordered list for rendering.
 */
package ua.midanor.b2b.feature.kmm.shop.presentation

import ua.midanor.b2b.core.settings.domain.models.AuthSettings
import ua.midanor.b2b.feature.kmm.shop.domain.model.block.ShopBlock

data class ShopState(
    val isProgress: Boolean = false,
    val companyBlock: ShopBlock.CompanyBlock? = null,
    val notificationBlock: ShopBlock.NotificationBlock? = null,
    val listingBlocks: List<ShopBlock.ListingBlock> = emptyList(),
    val footerBlock: ShopBlock.FooterBlock = ShopBlock.FooterBlock(""),
    val companies: List<AuthSettings> = emptyList()
) {
    /**
     * Built in the constructor, so every copy() rebuilds it. Null blocks are dropped, and the
     * order is company, notification, listings, footer. As a body property, it is left out of
     * equals and hashCode.
     */
    val blocks: List<ShopBlock> = listOfNotNull(
        companyBlock,
        notificationBlock,
        *listingBlocks.toTypedArray(),
        footerBlock
    )
}
