/*
 * One order history entry with optional author and text, made Parcelable through Parcelize.
 */
package ua.midanor.b2b.feature_orders_kmm.history.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HistoryDomain(
    val who: String?,
    val text: String?,
    val time: String,
) : Parcelable
