/*
 * Declares only an event name. All sending for OrderListAddNewOrderEvent is done by
 * BaseAppEventSender, which receives the FirebaseSDK and add_new_order_start through its
 * constructor.
 */
package ua.midanor.b2b.core_analytics_firebase.event.order_list

import ua.midanor.b2b.core_analytics.events.OrderListAddNewOrderEvent
import ua.midanor.b2b.core_analytics_firebase.event.BaseAppEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class OrderListAddNewOrderEventSender(
    firebaseSDK: FirebaseSDK
) : BaseAppEventSender<OrderListAddNewOrderEvent>(firebaseSDK, EVENT_NAME) {

    companion object {
        private const val EVENT_NAME = "add_new_order_start"
    }
}
