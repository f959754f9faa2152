/*
 * One-off events the store sends to the screen: show an error, or open an order's details.
 */
package ua.midanor.b2b.feature_orders_kmm.client_orders_list.mvi

import ua.midanor.b2b.core_network.domain.DomainError

sealed class ClientOrdersListLabel {
    data class ShowError(val error: DomainError) : ClientOrdersListLabel()
    data class OpenOrderDetailsScreen(val id: Long) : ClientOrdersListLabel()
}
