package ua.midanor.b2c.core.design.composable.snackbar

/**
 * Countdown shown in a snackbar: [count] seconds; the snackbar stays that long and
 * [onCountFinished] runs when the count reaches zero.
 */
class CountdownData {
    var count: Int = 0
    var onCountFinished: (() -> Unit)? = null
}
