package ua.midanor.b2b.feature.grades.mapper

import ua.midanor.b2b.feature.grades.models.CompanySegmentDomain
import ua.midanor.b2b.feature.grades.models.DeactivationsDomain
import ua.midanor.b2b.feature.grades.models.GradeDomain
import ua.midanor.b2b.feature.grades.models.GradeType
import ua.midanor.b2b.feature.grades.models.RangeDomain
import ua.midanor.b2b.feature.grades.models.SegmentDomain
import ua.midanor.b2b.feature.grades.models.SegmentsSchemaDomain
import ua.midanor.b2b.feature.grades.models.SegmentsThresholdDomain
import ua.midanor.b2b.feature.grades.models.TextsDomain
import ua.midanor.b2b.feature.grades.models.ThresholdDomain
import ua.midanor.b2b.feature.grades.source.dto.GradeDTO

fun GradeDTO.toDomain(): GradeDomain = GradeDomain(
    benefitsList,
    companySegment.toDomain(),
    deactivations.toDomain(),
    segmentsSchema.toDomain(),
    segmentsThresholds.toDomain()
)

fun GradeDTO.CompanySegmentDTO.toDomain(): CompanySegmentDomain = CompanySegmentDomain(
    completedOrdersPercent,
    isEvopayEnabled,
    positiveOpinionsPercent,
    mapSegmentStringToGradeType(segment),
    texts.toDomain()
)

/**
 * Compares the string with each enum's value, case-sensitively. For example, "mid" gives MID. A
 * null, an unlisted string such as "premium", or "LOW" in capitals all fall to UNKNOWN, so mapping
 * never throws on unexpected segment text.
 */
private fun mapSegmentStringToGradeType(segment: String?): GradeType {
    return when (segment) {
        GradeType.LOW.value -> GradeType.LOW
        GradeType.MID.value -> GradeType.MID
        GradeType.TOP.value -> GradeType.TOP
        else -> GradeType.UNKNOWN
    }
}

fun GradeDTO.CompanySegmentDTO.TextDTO.toDomain(): TextsDomain = TextsDomain(
    descriptionBody,
    descriptionTitle,
    segmentTitle
)

fun GradeDTO.DeactivationDTO.toDomain(): DeactivationsDomain =
    DeactivationsDomain(max, total)

fun GradeDTO.SegmentsSchemaDTO.toDomain(): SegmentsSchemaDomain = SegmentsSchemaDomain(
    low.toDomain(),
    mid.toDomain(),
    top.toDomain(),
    unknown.toDomain()
)

fun GradeDTO.SegmentsSchemaDTO.SegmentDTO.toDomain(): SegmentDomain = SegmentDomain(
    description, title
)

fun GradeDTO.SegmentsThresholdDTO.toDomain(): SegmentsThresholdDomain =
    SegmentsThresholdDomain(
        completedOrdersPercent.toDomain(),
        positiveOpinionsPercent.toDomain()
    )

fun GradeDTO.SegmentsThresholdDTO.ThresholdDTO.toDomain(): ThresholdDomain =
    ThresholdDomain(
        low.toDomain(),
        mid.toDomain(),
        top.toDomain()
    )

/**
 * RangeDomain declares end before start, so this order must stay in step with it. Swapping these
 * two arguments would still compile but would silently flip the bounds.
 */
fun GradeDTO.SegmentsThresholdDTO.ThresholdDTO.RangeDTO.toDomain(): RangeDomain =
    RangeDomain(
        end,
        start,
        title
    )
