/*
 * Describes, as serializable data classes, the JSON payload for a company's grade: its benefits,
 * its current segment with metrics and texts, deactivation counts, a title and description for
 * each segment tier, and score ranges per metric for each tier. kotlinx.serialization decodes the
 * nested types together in one pass, and @SerialName maps each snake_case key to a property.
 */
package ua.midanor.b2b.feature.grades.source.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property here is non-null with no default, so decoding fails if any of the five keys is
 * missing or null.
 */
@Serializable
data class GradeDTO(
    @SerialName("benefits_list") val benefitsList: List<String>,
    @SerialName("company_segment") val companySegment: CompanySegmentDTO,
    @SerialName("deactivations") val deactivations: DeactivationDTO,
    @SerialName("segments_schema") val segmentsSchema: SegmentsSchemaDTO,
    @SerialName("segments_thresholds") val segmentsThresholds: SegmentsThresholdDTO
) {
    /**
     * The three metric fields are nullable, so a JSON null decodes to null, while segment and
     * texts must hold values.
     */
    @Serializable
    data class CompanySegmentDTO(
        @SerialName("completed_orders_percent") val completedOrdersPercent: Int?,
        @SerialName("is_evopay_enabled") val isEvopayEnabled: Boolean?,
        @SerialName("positive_opinions_percent") val positiveOpinionsPercent: Int?,
        @SerialName("segment") val segment: String,
        @SerialName("texts") val texts: TextDTO
    ) {
        @Serializable
        data class TextDTO(
            @SerialName("description_body") val descriptionBody: String,
            @SerialName("description_title") val descriptionTitle: String,
            @SerialName("segment_title") val segmentTitle: String
        )
    }

    @Serializable
    data class DeactivationDTO(
        @SerialName("max") val max: Int,
        @SerialName("total") val total: Int
    )

    /**
     * Fixed keys low, mid, top and unknown, each with its own title and description.
     */
    @Serializable
    data class SegmentsSchemaDTO(
        @SerialName("low") val low: SegmentDTO,
        @SerialName("mid") val mid: SegmentDTO,
        @SerialName("top") val top: SegmentDTO,
        @SerialName("unknown") val unknown: SegmentDTO
    ) {
        @Serializable
        data class SegmentDTO(
            @SerialName("description") val description: String,
            @SerialName("title") val title: String
        )
    }

    /**
     * Holds the tier ranges separately for the completed-orders and positive-opinions percentages.
     */
    @Serializable
    data class SegmentsThresholdDTO(
        @SerialName("completed_orders_percent") val completedOrdersPercent: ThresholdDTO,
        @SerialName("positive_opinions_percent") val positiveOpinionsPercent: ThresholdDTO
    ) {
        @Serializable
        data class ThresholdDTO(
            @SerialName("low") val low: RangeDTO,
            @SerialName("mid") val mid: RangeDTO,
            @SerialName("top") val top: RangeDTO
        ) {
            /**
             * start and end are plain integers, and nothing here checks that start is not above
             * end.
             */
            @Serializable
            data class RangeDTO(
                @SerialName("end") val end: Int,
                @SerialName("start") val start: Int,
                @SerialName("title") val title: String
            )
        }
    }
}
