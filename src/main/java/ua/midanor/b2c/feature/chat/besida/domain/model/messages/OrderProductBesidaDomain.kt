/*
 * One order line with its price already formatted with currency, plus quantity, unit and gift
 * flag.
 */
package ua.midanor.b2c.feature.chat.besida.domain.model.messages

data class OrderProductBesidaDomain(
  val id: Long,
  val name: String,
  val priceWithCurrency: String?,
  val imageUrl: String?,
  val quantity: Int,
  val measureUnit: String,
  val isGift: Boolean
)
