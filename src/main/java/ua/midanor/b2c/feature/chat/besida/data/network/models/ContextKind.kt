/*
 * Lists the kinds of context, each serialized under its lowercase name, so PRODUCT is read and
 * written as "product".
 */
package ua.midanor.b2c.feature.chat.besida.data.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ContextKind {
    @SerialName("company") COMPANY,
    @SerialName("product") PRODUCT,
    @SerialName("opinion") OPINION,
    @SerialName("order") ORDER,
    @SerialName("file") FILE
}
