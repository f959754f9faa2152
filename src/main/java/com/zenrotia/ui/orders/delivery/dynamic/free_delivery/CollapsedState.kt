/*
 * Marks whether the free-delivery card hides or shows its content.
 */
package com.zenrotia.ui.orders.delivery.dynamic.free_delivery

enum class CollapsedState {
    Collapsed,
    Expanded
}
