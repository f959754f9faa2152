/*
 * Turns each GradeLabel variant into the matching GradeEffect, converting domain data into UI
 * models only where the effect needs them.
 */
@file:JvmName("GradeEffectKt")

package ua.midanor.b2b.feature.grades.mvi

internal fun GradeLabel.toAction(): GradeEffect =
    when (this) {
        is GradeLabel.OpenLevelGradationInfo -> {
            // Maps the whole grade, but only the thresholds and the company segment's two
            // percentages are kept.
            val uiModel = grade.toUIModel()
            GradeEffect.OpenLevelGradationInfo(
                threshold = uiModel.segmentsThresholds,
                companyCompleteOrders = uiModel.companySegment.completeOrdersPercent,
                companyPositiveOpinions = uiModel.companySegment.positiveOpinionsPercent,
            )
        }

        is GradeLabel.OpenLevelInfo -> GradeEffect.OpenLevelInfo(
            levels = segmentsSchema.toUIModel(),
            companyType = companyType
        )

        // Matched without is because this label is an object, and it maps to the data-less effect.
        GradeLabel.OpenDeactivationCountInfo -> GradeEffect.OpenDeactivationCountInfo
    }
