/*
 * Groups fixed test tag strings for the parts of the mini product card, so UI tests can find each
 * element by a constant name.
 */
package ua.midanor.b2c.ui.compose.widget.miniProductCard

object TestTag {

    object MiniProductCard {
        const val content = "productContent"
        const val labelText = "productLabelText"
        const val nameText = "productNameText"
        const val quantityText = "productQuantityText"
        const val statusText = "productStatusText"
        const val priceText = "productPriceText"
        const val oldPriceText = "productOldPriceText"
        const val image = "productImage"
    }

}
