/*
 * Defines the one-off events the grades feature emits, each carrying the data its info view needs.
 */
package ua.midanor.b2b.feature.grades.mvi

import ua.midanor.b2b.feature.grades.models.GradeType
import ua.midanor.b2b.feature.grades.models.SegmentsThresholdDomain

sealed class GradeEffect {
    /**
     * Built by GradeLabel.toAction from a mapped grade; either percentage may be null.
     */
    data class OpenLevelGradationInfo(
        val threshold: SegmentsThresholdDomain,
        val companyCompleteOrders: ColoredPercentUIModel?,
        val companyPositiveOpinions: ColoredPercentUIModel?,
    ) : GradeEffect()

    /**
     * levels is the label's segmentsSchema after toUIModel, paired with the company's own type.
     */
    data class OpenLevelInfo(
        val levels: List<SegmentSchemaUIModel>,
        val companyType: GradeType,
    ) : GradeEffect()

    /**
     * Carries no data, so a single shared instance is enough.
     */
    data object OpenDeactivationCountInfo : GradeEffect()
}
