/*
 * An order line for sending that keeps the raw price and the currency code apart, not one
 * formatted string.
 */
package ua.midanor.b2c.feature.chat.besida.domain.model.messages

data class SendOrderProductBesidaDomain(
  val id: Long,
  val name: String,
  val rawPrice: String?,
  val currencyCode: String?,
  val imageUrl: String?,
  val quantity: Int,
  val measureUnit: String,
  val isGift: Boolean
)
