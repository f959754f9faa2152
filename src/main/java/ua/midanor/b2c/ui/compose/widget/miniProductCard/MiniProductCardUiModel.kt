/*
 * Holds display data for a compact product card, with prices kept as ready-made strings. It
 * derives the name's line limit, and a default list key from the product id.
 */
package ua.midanor.b2c.ui.compose.widget.miniProductCard

import androidx.compose.ui.graphics.Color
import ua.midanor.b2c.ui.compose.util.StringLazyListKey

data class MiniProductCardUiModel(
    val productId: Long = 0,
    val imageUrl: String?,
    val name: String,
    val quantity: Double? = null,
    val status: String? = null,
    val price: String,
    val oldPrice: String? = null,
    val measureUnit: String,
    val isGift: Boolean = false,
    val isAvailable: Boolean = true,
    val customLabel: LabelUiModel? = null,
    val isBorderVisible: Boolean = false,
    val lazyListKey: StringLazyListKey = StringLazyListKey(
        id = productId.toString(),
        modelName = "MiniProductCardUiModel"
    ),
) {
    /**
     * Use one line when an available product also shows a quantity or status; an unavailable
     * product always gets two lines.
     */
    val nameMaxLines: Int =
        if ((quantity != null || status != null) && isAvailable)
            1
        else 2

    data class LabelUiModel(
        val text: String,
        val textColor: Color,
        val backgroundColor: Color,
    )
}
