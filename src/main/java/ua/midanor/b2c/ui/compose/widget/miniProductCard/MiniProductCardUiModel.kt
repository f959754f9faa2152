package ua.midanor.b2c.ui.compose.widget.miniProductCard

import androidx.compose.ui.graphics.Color
import ua.midanor.b2c.ui.compose.util.StringLazyListKey

data class MiniProductCardUiModel(
    val productId: Long,
    val imageUrl: String?,
    val name: String,
    val quantity: Double?,
    val status: String?,
    val price: String,
    val oldPrice: String?,
    val measureUnit: String,
    val isGift: Boolean,
    val isAvailable: Boolean,
    val customLabel: LabelUiModel?,
    val isBorderVisible: Boolean,
    val lazyListKey: StringLazyListKey = StringLazyListKey(
        id = productId.toString(),
        modelName = "MiniProductCardUiModel"
    ),
) {
    /**
     * Name gets one line when an available item also shows quantity or status, and two lines
     * otherwise; for example, quantity 2.0 on an unavailable item gives 2.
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
