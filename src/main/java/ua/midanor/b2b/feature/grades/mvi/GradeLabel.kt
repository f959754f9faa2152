/*
 * These are one-off navigation events that GradeExecutor publishes. The two info labels carry
 * values taken from the loaded state's info at click time.
 */
package ua.midanor.b2b.feature.grades.mvi

import ua.midanor.b2b.feature.grades.models.GradeDomain
import ua.midanor.b2b.feature.grades.models.GradeType
import ua.midanor.b2b.feature.grades.models.SegmentsSchemaDomain

sealed class GradeLabel {
    data class OpenLevelInfo(
        val segmentsSchema: SegmentsSchemaDomain,
        val companyType: GradeType
    ) : GradeLabel()

    data class OpenLevelGradationInfo(val grade: GradeDomain) : GradeLabel()

    data object OpenDeactivationCountInfo : GradeLabel()
}
