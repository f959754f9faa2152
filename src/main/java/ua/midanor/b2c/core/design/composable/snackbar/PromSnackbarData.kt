/*
 * Holds the title and optional image, countdown, action label and placeholder for one snackbar.
 */
package ua.midanor.b2c.core.design.composable.snackbar

data class PromSnackbarData(
    val title: String,
    val imageUrl: String?,
    val countDown: CountdownData?,
    val actionTitle: String?,
    val placeholderResId: Int?
)
