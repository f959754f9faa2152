package ua.midanor.b2b.feature.grades.mvi

import ua.midanor.b2b.feature.grades.models.DeactivationsDomain
import ua.midanor.b2b.feature.grades.models.SegmentsThresholdDomain

/**
 * The loaded grade as the screen shows it; the company percentages carry the color of the zone
 * they fall in.
 */
data class GradeUIModel(
    val benefitsList: List<String>,
    val companySegment: CompanySegmentUIModel,
    val deactivations: DeactivationsDomain,
    val segmentsSchema: List<SegmentSchemaUIModel>,
    val segmentsThresholds: SegmentsThresholdDomain,
)
