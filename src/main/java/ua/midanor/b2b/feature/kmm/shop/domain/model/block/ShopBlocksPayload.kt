/*
 * Groups one screen's blocks. Only the notification may be null, and the listing list may be
 * empty.
 */
package ua.midanor.b2b.feature.kmm.shop.domain.model.block

data class ShopBlocksPayload(
    val companyBlock: ShopBlock.CompanyBlock,
    val notificationBlock: ShopBlock.NotificationBlock?,
    val listingBlocks: List<ShopBlock.ListingBlock>,
    val footerBlock: ShopBlock.FooterBlock,
)
