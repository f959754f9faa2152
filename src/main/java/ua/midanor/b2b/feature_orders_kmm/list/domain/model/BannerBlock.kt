/*
 * Groups a list of banner items into one orders-list block.
 */
package ua.midanor.b2b.feature_orders_kmm.list.domain.model

sealed class BannerBlock: OrdersListBlock {

    data class Content(val banners: List<BannerItem>): BannerBlock()

}
