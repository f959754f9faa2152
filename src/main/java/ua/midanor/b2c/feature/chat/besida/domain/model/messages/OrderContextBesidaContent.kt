/*
 * Holds an order's id, numeric status, cart totals string and added products.
 */
package ua.midanor.b2c.feature.chat.besida.domain.model.messages

data class OrderContextBesidaContent(
  val cartTotals: String,
  val orderId: String,
  val statusId: Int,
  val addedItems: List<OrderProductBesidaDomain>
)
