/*
 * Passes the position of a picture to remove straight to the presenter unchanged.
 */
package com.zenrotia.ui.goods.product

internal class PictureRemoveHandler(
    private val presenter: ProductDetailsPresenter
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        presenter.onRemovePictureClick(position)
    }
}
