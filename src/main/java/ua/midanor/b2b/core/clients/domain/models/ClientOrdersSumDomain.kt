/*
 * Parcelable order total for a client: an optional amount with its optional currency.
 */
package ua.midanor.b2b.core.clients.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ClientOrdersSumDomain(
    val currency: ClientOrderCurrencyDomain?,
    val value: Double?,
) : Parcelable
