package ua.midanor.b2c.ui.compose.util

import kotlinx.parcelize.Parcelize

/**
 * Lazy list key from a string id; [modelName] keeps ids of different item types apart.
 */
@Parcelize
data class StringLazyListKey(
    override val id: String,
    val modelName: String,
) : LazyListKey<String> {
    override val additionalInfo: String
        get() = modelName
}
