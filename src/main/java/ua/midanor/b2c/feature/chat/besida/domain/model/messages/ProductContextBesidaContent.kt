/*
 * A product reference whose id is a string and whose price, currency and image are optional.
 */
package ua.midanor.b2c.feature.chat.besida.domain.model.messages

data class ProductContextBesidaContent(
  val id: String,
  val name: String,
  val price: String?,
  val currency: String?,
  val imageUrl: String?
)
