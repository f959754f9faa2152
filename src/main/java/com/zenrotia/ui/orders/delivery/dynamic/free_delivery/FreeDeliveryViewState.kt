/*
 * Immutable snapshot of the free-delivery block that starts hidden and collapsed with empty texts;
 * the controller changes it by copying.
 */
package com.zenrotia.ui.orders.delivery.dynamic.free_delivery

data class FreeDeliveryViewState (
    val isVisible: Boolean = false,
    val title: String = "",
    val description: String = "",
    val bottomContent: String = "",
    val fields: List<String> = listOf(),
    val collapsedState: CollapsedState = CollapsedState.Collapsed,
    val detailsText: String = "",
    val link: String = ""
)
