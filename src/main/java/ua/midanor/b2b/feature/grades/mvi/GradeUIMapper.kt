package ua.midanor.b2b.feature.grades.mvi

import ua.midanor.b2b.core_ui.errors.mapToDefaultPromError
import ua.midanor.b2b.feature.grades.models.CompanySegmentDomain
import ua.midanor.b2b.feature.grades.models.GradeDomain
import ua.midanor.b2b.feature.grades.models.GradeType
import ua.midanor.b2b.feature.grades.models.SegmentsSchemaDomain
import ua.midanor.b2b.feature.grades.models.ThresholdDomain

/**
 * A loaded grade is shown even while a retry runs or after it failed; without one, loading shows
 * the progress and a failure the error.
 */
internal fun GradeState.toUIModel(): GradeUIState {
    val contentState = when {
        info != null -> GradeContentUIState.Content(info.toUIModel())
        isLoading -> GradeContentUIState.Progress
        error != null -> GradeContentUIState.Error(error.mapToDefaultPromError())
        else -> GradeContentUIState.Progress
    }
    return GradeUIState(contentState = contentState)
}

internal fun GradeDomain.toUIModel(): GradeUIModel = GradeUIModel(
    benefitsList = benefitsList,
    companySegment = companySegment.toUIModel(this),
    deactivations = deactivations,
    segmentsSchema = segmentsSchema.toUIModel(),
    segmentsThresholds = segmentsThresholds,
)

/**
 * Levels in schema order from the top: TOP, MID, LOW, UNKNOWN.
 */
internal fun SegmentsSchemaDomain.toUIModel(): List<SegmentSchemaUIModel> = listOf(
    SegmentSchemaUIModel(title = top.title, description = top.description, type = GradeType.TOP),
    SegmentSchemaUIModel(title = mid.title, description = mid.description, type = GradeType.MID),
    SegmentSchemaUIModel(title = low.title, description = low.description, type = GradeType.LOW),
    SegmentSchemaUIModel(title = unknown.title, description = unknown.description, type = GradeType.UNKNOWN),
)

private fun CompanySegmentDomain.toUIModel(grade: GradeDomain) = CompanySegmentUIModel(
    completeOrdersPercent = completedOrdersPercent?.let {
        ColoredPercentUIModel(it, grade.segmentsThresholds.completedOrdersPercent.typeOf(it))
    },
    isEvopayEnabled = isEvopayEnabled,
    positiveOpinionsPercent = positiveOpinionsPercent?.let {
        ColoredPercentUIModel(it, grade.segmentsThresholds.positiveOpinionsPercent.typeOf(it))
    },
    segment = segment,
    texts = texts,
)

/**
 * The zone whose start..end range holds the value; UNKNOWN when none does.
 */
private fun ThresholdDomain.typeOf(value: Int): GradeType = when (value) {
    in top.start..top.end -> GradeType.TOP
    in mid.start..mid.end -> GradeType.MID
    in low.start..low.end -> GradeType.LOW
    else -> GradeType.UNKNOWN
}
