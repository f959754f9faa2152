/*
 * Groups a company's segment grade, its texts, an optional flag and two optional coloured
 * percentages.
 */
package ua.midanor.b2b.feature.grades.mvi

import ua.midanor.b2b.feature.grades.models.GradeType
import ua.midanor.b2b.feature.grades.models.TextsDomain

/**
 * Both percent fields are copied unchanged into GradeEffect.OpenLevelGradationInfo, so a null here
 * stays null there.
 */
data class CompanySegmentUIModel(
    val completeOrdersPercent: ColoredPercentUIModel?,
    val isEvopayEnabled: Boolean?,
    val positiveOpinionsPercent: ColoredPercentUIModel?,
    val segment: GradeType,
    val texts: TextsDomain,
)
