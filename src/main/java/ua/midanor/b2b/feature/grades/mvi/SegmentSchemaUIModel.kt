package ua.midanor.b2b.feature.grades.mvi

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ua.midanor.b2b.feature.grades.models.GradeType

/**
 * One level of the grade schema: its title, description and grade type.
 */
@Parcelize
data class SegmentSchemaUIModel(
    val title: String,
    val description: String,
    val type: GradeType,
) : Parcelable
