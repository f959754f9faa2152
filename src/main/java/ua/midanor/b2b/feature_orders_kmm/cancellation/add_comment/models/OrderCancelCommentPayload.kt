/*
 * Carries an order id and its cancellation reason as a Parcelable, for passing through Android
 * bundles.
 */
package ua.midanor.b2b.feature_orders_kmm.cancellation.add_comment.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ua.midanor.b2b.feature_orders_kmm.cancellation.model.CancellationReasonDomain

@Parcelize
data class OrderCancelCommentPayload(
    val orderId: Long,
    val reason: CancellationReasonDomain,
) : Parcelable
