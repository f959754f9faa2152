package ua.midanor.b2c.feature.chat

import android.content.Context

/**
 * Title, optional description and optional button of a placeholder. The button action gets the
 * context of the view it was tapped in.
 */
data class PlaceholderConfig(
    val title: String,
    val description: String? = null,
    val actionButton: PlaceholderActionButton? = null,
) {
    data class PlaceholderActionButton(
        val text: String,
        val action: ((Context) -> Unit)? = null,
    )
}
