/*
 * Carries a message date as text and as milliseconds, shared by every LastMessage variant.
 */
package ua.midanor.b2c.feature.chat.common.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LastMessageProperties(
    val date: String,
    val dateInMillis: Long
) : Parcelable
