/*
 * Three exclusive screen states: full-screen loading, a failure carrying a DomainError, or content
 * shown.
 */
package ua.midanor.b2b.feature_orders_kmm.client_orders_list.mvi

import ua.midanor.b2b.core_network.domain.DomainError

sealed class ClientOrdersListDataState {
  data object FullScreenLoader : ClientOrdersListDataState()
  data class Error(val error: DomainError) : ClientOrdersListDataState()
  data object Content : ClientOrdersListDataState()
}
