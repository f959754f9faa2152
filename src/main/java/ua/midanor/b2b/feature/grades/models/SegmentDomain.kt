/*
 * Parcelable title and description for one segment of the grade schema.
 */
package ua.midanor.b2b.feature.grades.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SegmentDomain(
    val description: String,
    val title: String
) : Parcelable
