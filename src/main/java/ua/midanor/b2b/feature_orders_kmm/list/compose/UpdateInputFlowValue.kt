/*
 * Sets a state flow's value directly. Collectors see the new value only if it differs from the
 * current one.
 */
package ua.midanor.b2b.feature_orders_kmm.list.compose

import kotlinx.coroutines.flow.MutableStateFlow

internal inline fun updateInputFlowValue(flow: MutableStateFlow<Any?>, value: Any?) {
    flow.value = value
}
