/*
 * Identifies a chat member by a String id alone, as a Parcelable data class.
 */
package ua.midanor.b2c.feature.chat.common.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Member(
    val id: String
) : Parcelable
