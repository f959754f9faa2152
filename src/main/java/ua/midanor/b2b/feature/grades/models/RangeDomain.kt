/*
 * Parcelable titled threshold range with start and end bounds, passable through Android bundles.
 */
package ua.midanor.b2b.feature.grades.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RangeDomain(
                      val end: Int,
                      val start: Int,
                      val title: String) : Parcelable
