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
import ua.midanor.b2c.core.design.icon.default_.help
import ua.midanor.b2c.core.design.theme.PromTheme

/**
 * Shows only the help icon, under the test tag used for CardsBlockView's icon. A null
 * contentDescription marks it as decorative, so accessibility services skip it.
 */
@Preview
@Composable
private fun previewInfoContent1() {
    Icon(
        modifier = Modifier.testTag("CardsBlockView/Icon"),
        imageVector = PromIcons.Default.help,
        contentDescription = null,
        tint = PromTheme.colors.black.shade700
    )
}

/**
 * Same icon and tint as the first preview, but tagged for CompanyInfoView's icon so each tag
 * string can be checked on its own.
 */
@Preview
@Composable
private fun previewInfoContent2() {
    Icon(
        modifier = Modifier.testTag("CompanyInfoView/Icon"),
        imageVector = PromIcons.Default.help,
        contentDescription = null,
        tint = PromTheme.colors.black.shade700
    )
}

/**
 * Uses the same GradeUIModel as the grade screen preview: four schemas covering every GradeType, 0
 * to 0 threshold ranges, and a TOP company at 95 and 85 percent. Because the data matches, the
 * info sheet and the full screen can be compared directly. The close callback does nothing.
 */
@Preview
@Composable
private fun previewInfoContent3() {
    InfoContent(
        modifier = Modifier
            .testTag("Preview_InfoContent/InfoContent"),
        gradeUIModel = GradeUIModel(
            benefits = listOf("benefit 1", "benefit 2", "benefit 3", "benefit 4"),
            company = CompanySegmentUIModel(
                rating = ColoredPercentUIModel(95, GradeType.TOP),
                hasZoneHighlight = true,
                gradePercent = ColoredPercentUIModel(85, GradeType.TOP),
                gradeType = GradeType.TOP,
                gradeTexts = TextsDomain(name = "blablalbalblabla", description = "blablalbalblabla", title = "Топ-продавець"),
            ),
            deactivations = DeactivationsDomain(lifetimeCount = 3, warningCount = 0),
            segmentSchemas = listOf(
                SegmentSchemaUIModel(name = "Hello world", description =  "Hello world", gradeType =  GradeType.LOW),
                SegmentSchemaUIModel(name = "Hello world", description =  "Hello world", gradeType =  GradeType.MID),
                SegmentSchemaUIModel(name = "Hello world", description =  "Hello world", gradeType =  GradeType.TOP),
                SegmentSchemaUIModel(name = "Hello world", description =  "Hello world", gradeType =  GradeType.UNKNOWN),
            ),
            segmentsThreshold = SegmentsThresholdDomain(
                rating = ThresholdDomain(
                    low = RangeDomain(0,0, "Hello world"),
                    mid = RangeDomain(0,0, "Hello world"),
                    top = RangeDomain(0,0, "Hello world")
                ),
                gradePercent = ThresholdDomain(
                    low = RangeDomain(0,0, "Hello world"),
                    mid = RangeDomain(0,0, "Hello world"),
                    top = RangeDomain(0,0, "Hello world")
                ),
            )
        ),
        onCloseClicked = {}
    )
}
