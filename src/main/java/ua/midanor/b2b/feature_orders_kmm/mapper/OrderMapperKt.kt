/*
 * Shared helpers that turn the raw payment-provider status string into a typed status and map the
 * products of a list order.
 */
package ua.midanor.b2b.feature_orders_kmm.mapper

import ua.midanor.b2b.feature_orders_kmm.list.domain.model.OrderProductItem
import ua.midanor.b2b.feature_orders_kmm.models.common.EvoStatusDomain
import ua.midanor.b2b.feature_orders_kmm.source.dto.EvoStatusDTO
import ua.midanor.b2b.feature_orders_kmm.source.response.OrdersResponse

fun mapStringEvoStatusToEvoStatusDomain(status: String?, title: String?): EvoStatusDomain {
    return when {
        // A missing title gives Unknown whatever the status is, since every other case needs the
        // title as its text.
        title == null -> EvoStatusDomain.Unknown
        // Created, unpaid, expired, advance-paid and failure strings all count as Failure; a
        // status that matches none of the listed strings, including null, falls to Unknown.
        status == EvoStatusDTO.CREATED.stringName ||
                status == EvoStatusDTO.UNPAID.stringName ||
                status == EvoStatusDTO.EXPIRED.stringName ||
                status == EvoStatusDTO.PAID_ADVANCE_AMOUNT.stringName ||
                status == EvoStatusDTO.FAILURE.stringName-> EvoStatusDomain.Failure(title)
        // All paid variants, including the rejected and returned ones, map to Paid, which
        // isEditable in the details mapper treats as locking the order.
        status == EvoStatusDTO.PAID_AND_SENT.stringName ||
                status == EvoStatusDTO.PAID_AND_DELIVERED.stringName ||
                status == EvoStatusDTO.PAID_AND_STALE.stringName ||
                status == EvoStatusDTO.PAID_AND_PICKED_UP.stringName ||
                status == EvoStatusDTO.PAID_REJECTED.stringName ||
                status == EvoStatusDTO.PAID_RETURNED.stringName ||
                status == EvoStatusDTO.PAID.stringName-> EvoStatusDomain.Paid(title)
        status == EvoStatusDTO.CREDIT.stringName-> EvoStatusDomain.Credit(title)
        status == EvoStatusDTO.REFUND.stringName ||
                status == EvoStatusDTO.REFUND_INIT.stringName-> EvoStatusDomain.Refund(title)
        status == EvoStatusDTO.CANCELLED.stringName-> EvoStatusDomain.Cancelled(title)
        status == EvoStatusDTO.FAILURE_ADVANCE_PURCHASE.stringName-> EvoStatusDomain.PaidFailure(title)
        else -> EvoStatusDomain.Unknown
    }
}


/**
 * A product without a name shows the -/- placeholder, while the image URL passes through
 * unchanged.
 */
fun OrdersResponse.OrderItemDTO.toOrderProductDomain() =
    OrderProductItem(
        this.name ?: "-/-",
        this.imageUrl
    )
