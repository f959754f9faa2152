package ua.midanor.b2b.feature.grades.mvi

import ua.midanor.b2b.feature.grades.models.GradeType

/**
 * Pairs a percentage with the grade type that decides its display color.
 */
data class ColoredPercentUIModel(
    val value: Int,
    val color: GradeType,
)
