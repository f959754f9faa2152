/*
 * Contract for fetching the offer to show in the base package offer dialog, or null.
 */
package ua.midanor.b2b.feature.base_package.offer.usecase

import ua.midanor.b2b.feature.base_package.offer.domain.OfferInfo

interface FetchBasePackageOfferDialogUseCase {
    suspend operator fun invoke(): OfferInfo?
}
