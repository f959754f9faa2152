/*
 * Store bootstrap actions; the executor answers Init with the first load and starts observing
 * order updates.
 */
package ua.midanor.b2b.feature_orders_kmm.client_orders_list.mvi

sealed class ClientOrdersListAction {
  data object Init : ClientOrdersListAction()
}
