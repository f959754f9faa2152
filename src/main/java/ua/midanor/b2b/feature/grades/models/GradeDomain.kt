package ua.midanor.b2b.feature.grades.models

/**
 * Every section is required, so the whole grade maps or none of it does.
 */
data class GradeDomain(
        val benefitsList: List<String>,
        val companySegment: CompanySegmentDomain,
        val deactivations: DeactivationsDomain,
        val segmentsSchema: SegmentsSchemaDomain,
        val segmentsThresholds: SegmentsThresholdDomain
)
