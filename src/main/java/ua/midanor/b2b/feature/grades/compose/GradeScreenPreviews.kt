/*
 * Previews the grade screen's content state. It builds a GradeUIState whose contentState is
 * GradeContentUIState.Content wrapping a fully filled GradeUIModel, then hands it to GradeContent
 * with no-op sendEvent and onBackClicked callbacks, so no ViewModel or navigation is needed to
 * render it. The model fills in the benefits list, the company's segment with both percentages,
 * the deactivation counts, the segment schema and the thresholds for both metrics.
 */
package ua.midanor.b2b.feature.grades.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview

import ua.midanor.b2b.feature.grades.models.DeactivationsDomain
import ua.midanor.b2b.feature.grades.models.GradeType
import ua.midanor.b2b.feature.grades.models.RangeDomain
import ua.midanor.b2b.feature.grades.models.SegmentsThresholdDomain
import ua.midanor.b2b.feature.grades.models.TextsDomain
import ua.midanor.b2b.feature.grades.models.ThresholdDomain
import ua.midanor.b2b.feature.grades.mvi.ColoredPercentUIModel
import ua.midanor.b2b.feature.grades.mvi.CompanySegmentUIModel
import ua.midanor.b2b.feature.grades.mvi.GradeContentUIState
import ua.midanor.b2b.feature.grades.mvi.GradeUIModel
import ua.midanor.b2b.feature.grades.mvi.GradeUIState
import ua.midanor.b2b.feature.grades.mvi.SegmentSchemaUIModel

@Preview
@Composable
private fun previewGradeScreenEmpty() {
}

@Preview
@Composable
private fun previewGradeScreenContent() {
    // The state is passed by position after a named modifier. Kotlin accepts this only while
    // modifier stays in its own first-parameter slot, so reordering GradeContent's parameters
    // would break this call.
    GradeContent(
        modifier = Modifier.testTag("Preview_GradesContent/GradeContent"),
        GradeUIState(
            contentState = GradeContentUIState.Content(
                GradeUIModel(
                    benefitsList = listOf("benefit 1", "benefit 2", "benefit 3", "benefit 4"),
                    companySegment = CompanySegmentUIModel(
                        completeOrdersPercent = ColoredPercentUIModel(95, GradeType.TOP),
                        isEvopayEnabled = true,
                        positiveOpinionsPercent = ColoredPercentUIModel(85, GradeType.TOP),
                        segment = GradeType.TOP,
                        texts = TextsDomain(descriptionBody = "blablalbalblabla", descriptionTitle = "blablalbalblabla", segmentTitle = "Топ-продавець"),
                    ),
                    deactivations = DeactivationsDomain(max = 3, total = 0),
                    segmentsSchema = listOf(
                        SegmentSchemaUIModel(title = "Hello world", description = "Hello world", type = GradeType.LOW),
                        SegmentSchemaUIModel(title = "Hello world", description = "Hello world", type = GradeType.MID),
                        SegmentSchemaUIModel(title = "Hello world", description = "Hello world", type = GradeType.TOP),
                        SegmentSchemaUIModel(title = "Hello world", description = "Hello world", type = GradeType.UNKNOWN),
                    ),
                    segmentsThresholds = SegmentsThresholdDomain(
                        completedOrdersPercent = ThresholdDomain(
                            low = RangeDomain(0, 0, "Hello world"),
                            mid = RangeDomain(0, 0, "Hello world"),
                            top = RangeDomain(0, 0, "Hello world")
                        ),
                        positiveOpinionsPercent = ThresholdDomain(
                            low = RangeDomain(0, 0, "Hello world"),
                            mid = RangeDomain(0, 0, "Hello world"),
                            top = RangeDomain(0, 0, "Hello world")
                        ),
                    )
                )
            )
        ),
        sendEvent = {},
        onBackClicked = {},
    )
}
