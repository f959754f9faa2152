/*
 * Parcelable input for the note screen; orderId may be null.
 */
package ua.midanor.b2b.feature_orders_kmm.note.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderNotePayload(
    val orderId: Long?,
    val note: String
) : Parcelable
