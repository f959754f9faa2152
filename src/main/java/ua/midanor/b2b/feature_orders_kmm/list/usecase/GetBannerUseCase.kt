/*
 * Contract for building an optional banner block; null means no banners.
 */
package ua.midanor.b2b.feature_orders_kmm.list.usecase

import ua.midanor.b2b.feature_orders_kmm.list.domain.model.BannerBlock

interface GetBannerUseCase {
    suspend operator fun invoke(): BannerBlock?
}
