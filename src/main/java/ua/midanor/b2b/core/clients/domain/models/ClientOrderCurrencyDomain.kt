/*
 * Parcelable currency of a client's order total, with optional code and name.
 */
package ua.midanor.b2b.core.clients.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ClientOrderCurrencyDomain(
    val code: String?,
    val name: String?
) : Parcelable
