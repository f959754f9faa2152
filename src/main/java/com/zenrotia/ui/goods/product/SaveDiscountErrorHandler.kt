/*
 * Handles a failed discount save: outside preview mode the activity closes; in preview mode it
 * opens the preview using the presenter's current site and portal URLs.
 */
package com.zenrotia.ui.goods.product

internal class SaveDiscountErrorHandler(
    private val isPreView: Boolean,
    private val activity: ProductDetailsActivity
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        if (!isPreView) {
            activity.finish()
        } else {
            // Both URLs become null when productDetails is null.
            activity.preViewAction(
                activity.presenter.productDetails?.siteUrl,
                activity.presenter.productDetails?.portalUrl
            )
        }
    }
}
