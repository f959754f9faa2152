/*
 * Previews for the grade info section: two standalone Help icons and the InfoContent composable.
 * Each icon preview draws PromIcons.Default.Help tinted with the theme's black shade700 and is
 * tagged CardsBlockView/Icon or CompanyInfoView/Icon. previewInfoContent hands InfoContent a
 * GradeUIModel directly, without the GradeUIState wrapper that the screen preview uses, together
 * with a no-op sendEvent.
 */
package ua.midanor.b2b.feature.grades.compose

import androidx.compose.material.Icon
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
import ua.midanor.b2b.feature.grades.mvi.GradeUIModel
import ua.midanor.b2b.feature.grades.mvi.SegmentSchemaUIModel

import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.Help
import ua.midanor.b2c.core.design.theme.PromTheme

@Preview
@Composable
private fun previewCardsBlockHelpIcon() {
    // contentDescription is null, so accessibility services treat the icon as decorative and
    // announce nothing for it.
    Icon(
        modifier = Modifier.testTag("CardsBlockView/Icon"),
        imageVector = PromIcons.Default.Help,
        contentDescription = null,
        tint = PromTheme.colors.black.shade700
    )
}

/**
 * Uses the same icon, description and tint as the preview above; only the function name and the
 * test tag differ.
 */
@Preview
@Composable
private fun previewCompanyInfoHelpIcon() {
    Icon(
        modifier = Modifier.testTag("CompanyInfoView/Icon"),
        imageVector = PromIcons.Default.Help,
        contentDescription = null,
        tint = PromTheme.colors.black.shade700
    )
}

@Preview
@Composable
private fun previewInfoContent() {
    InfoContent(
        modifier = Modifier
            .testTag("Preview_InfoContent/InfoContent"),
        info = GradeUIModel(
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
                    low = RangeDomain(0,0, "Hello world"),
                    mid = RangeDomain(0,0, "Hello world"),
                    top = RangeDomain(0,0, "Hello world")
                ),
                positiveOpinionsPercent = ThresholdDomain(
                    low = RangeDomain(0,0, "Hello world"),
                    mid = RangeDomain(0,0, "Hello world"),
                    top = RangeDomain(0,0, "Hello world")
                ),
            )
        ),
        sendEvent = {}
    )
}
