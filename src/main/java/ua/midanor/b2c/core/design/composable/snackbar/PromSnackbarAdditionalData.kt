/*
 * Holds optional snackbar extras; addCountdown builds a CountdownData by applying the receiver
 * block to a new instance.
 */
package ua.midanor.b2c.core.design.composable.snackbar

class PromSnackbarAdditionalData {
    var imageUrl: String? = null

    internal var countDown: CountdownData? = null

    var actionTitle: String? = null

    var placeholderResId: Int? = null

    fun addCountdown(block: CountdownData.() -> Unit) {
        countDown = CountdownData().apply(block)
    }
}
