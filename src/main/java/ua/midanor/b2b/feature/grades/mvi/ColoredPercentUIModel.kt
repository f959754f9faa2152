/*
 * Holds an integer percent together with a GradeType colour, and is Parcelable for Android
 * bundles.
 */
package ua.midanor.b2b.feature.grades.mvi

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ua.midanor.b2b.feature.grades.models.GradeType

@Parcelize
data class ColoredPercentUIModel(
    val value: Int,
    val color: GradeType,
) : Parcelable
