/*
 * Company's resolved segment with order and opinion percentages, which may be null.
 */
package ua.midanor.b2b.feature.grades.models

data class CompanySegmentDomain(
    val completedOrdersPercent: Int?,
    val isEvopayEnabled: Boolean?,
    val positiveOpinionsPercent: Int?,
    val segment: GradeType,
    val texts: TextsDomain
)
