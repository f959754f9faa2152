/*
 * Singleton callback whose invoke has no effect, for slots that require a () -> Unit.
 */
package ua.midanor.b2b.feature_orders_kmm.details.composable

internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
