/*
 * Models a client's rating as either a percentage value or a new-client case, both Parcelable.
 */
package ua.midanor.b2b.core.clients.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ClientRating : Parcelable {
    @Parcelize
    data class Rating(
        val successfulPercent: Int,
    ) : ClientRating()

    @Parcelize
    data object NewClient : ClientRating()
}
