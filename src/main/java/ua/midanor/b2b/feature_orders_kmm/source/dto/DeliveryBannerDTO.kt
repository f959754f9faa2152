/*
 * Describes the JSON shape of a delivery banner as kotlinx.serialization classes: a top-level
 * object holding extra info, banner content with ordered conditions, and metadata, where every
 * field can be null.
 */
package ua.midanor.b2b.feature_orders_kmm.source.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeliveryBannerDTO(
    @SerialName("additional_info") val additionalInfo: AdditionalInfo?,
    @SerialName("data") val bannerData: Data?,
    val metadata: Metadata?,
) {

    @Serializable
    data class AdditionalInfo(
        val link: String?,
        val text: String?,
    )

    @Serializable
    data class Condition(
        val position: Int?,
        val text: String?,
    )

    @Serializable
    data class Data(
        @SerialName("body_top") val bodyTop: String?,
        @SerialName("body_bottom") val bodyBottom: String?,
        val conditions: List<Condition?>?,
        val header: String?,
    )

    @Serializable
    data class Metadata(
        val purpose: String?,
        val type: String?,
    )
}
