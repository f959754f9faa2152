/*
 * Forwards the add-picture action to the presenter as a no-argument callback.
 */
package com.zenrotia.ui.goods.product

internal class AddPictureHandler(
    private val presenter: ProductDetailsPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.onAddNewPictureClick()
    }
}
