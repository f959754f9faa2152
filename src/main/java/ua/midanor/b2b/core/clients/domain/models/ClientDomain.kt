/*
 * Parcelable client record; avatar style and rating are required, while all other details may be
 * null.
 */
package ua.midanor.b2b.core.clients.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ClientDomain(
    val id: Long,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val phone: String?,
    val note: String?,
    val ordersCount: Int?,
    val ordersSum: ClientOrdersSumDomain?,
    val avatarStyle: AvatarStyle,
    val rating: ClientRating,
) : Parcelable {

    /**
     * Skips null or empty parts, e.g. first "Anna" and last null give "Anna"; both missing give an
     * empty string.
     */
    val fullName: String get() = buildString {
        if (!firstName.isNullOrEmpty()) {
            append(firstName)
        }
        if (!lastName.isNullOrEmpty()) {
            append(" $lastName")
        }
    }

}
