/*
 * Turns the intent sender into a no-argument click callback that sends TutorialClicked.
 */
package ua.midanor.b2b.feature_orders_kmm.list.compose

import ua.midanor.b2b.feature_orders_kmm.list.mvi.OrdersListIntent

class TutorialClickAction(
    private val sendEvent: (OrdersListIntent) -> Unit
) : () -> Unit {
    override fun invoke() {
        sendEvent(OrdersListIntent.TutorialClicked)
    }
}
