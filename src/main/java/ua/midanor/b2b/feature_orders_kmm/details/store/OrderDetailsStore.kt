/*
 * Names the MVIKotlin store type, which takes view events in, gives view state out and publishes
 * OrderDetailsLabel as one-off outputs.
 */
package ua.midanor.b2b.feature_orders_kmm.details.store

import com.arkivanov.mvikotlin.core.store.Store
import ua.midanor.b2b.feature_orders_kmm.details.view.OrderDetailsViewEvent
import ua.midanor.b2b.feature_orders_kmm.details.view.OrderDetailsViewState

typealias OrderDetailsStore = Store<OrderDetailsViewEvent, OrderDetailsViewState, OrderDetailsLabel>
