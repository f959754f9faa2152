/*
 * Sealed Parcelable hierarchy of statuses, with every case annotated for generated parceling so
 * instances can travel in Android bundles. Each data case wraps a status string that it passes up
 * as the inherited title. Unknown is a singleton with a fixed title and no payload.
 */
package ua.midanor.b2b.feature_orders_kmm.models.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class EvoStatusDomain(val title: String) : Parcelable {

    @Parcelize
    data class Cancelled(val status: String) : EvoStatusDomain(status)

    @Parcelize
    data class Paid(val status: String) : EvoStatusDomain(status)

    @Parcelize
    data class Failure(val status: String) : EvoStatusDomain(status)

    @Parcelize
    data class Credit(val status: String) : EvoStatusDomain(status)

    @Parcelize
    data class Refund(val status: String) : EvoStatusDomain(status)

    @Parcelize
    data class PaidFailure(val status: String) : EvoStatusDomain(status)

    @Parcelize
    object Unknown : EvoStatusDomain("")
}
