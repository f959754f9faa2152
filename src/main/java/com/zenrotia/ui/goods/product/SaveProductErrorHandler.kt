/*
 * Handles a failure after a product save: outside preview mode the activity finishes; otherwise
 * preview opens with URLs taken from the save response.
 */
package com.zenrotia.ui.goods.product

import com.zenrotia.data.model.network.goods.SaveProductResponse

internal class SaveProductErrorHandler(
    private val isPreView: Boolean,
    private val activity: ProductDetailsActivity,
    private val saveProductResponse: SaveProductResponse
) : (Throwable) -> Unit {
    /**
     * The error itself is never inspected; only the preview flag decides the outcome.
     */
    override fun invoke(error: Throwable) {
        if (!isPreView) {
            activity.finish()
        } else {
            // The URLs come from the response held at construction, not from the presenter.
            activity.preViewAction(
                saveProductResponse.siteUrl,
                saveProductResponse.portalUrl
            )
        }
    }
}
