/*
 * Wraps one phone string in a Parcelable so it can travel inside a Bundle.
 */
package ua.midanor.b2b.feature.settings.phone.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PhonePayload (
    val phone: String,
) : Parcelable
