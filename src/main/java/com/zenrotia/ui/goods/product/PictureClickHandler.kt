/*
 * Adapts a position-taking click callback to the presenter's picture-click handler, passing the
 * position unchanged.
 */
package com.zenrotia.ui.goods.product

internal class PictureClickHandler(
    private val presenter: ProductDetailsPresenter
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        presenter.onPictureClicked(position)
    }
}
