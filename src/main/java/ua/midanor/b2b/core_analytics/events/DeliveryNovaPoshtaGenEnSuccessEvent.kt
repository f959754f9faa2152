/*
 * Holds the order, company and user ids plus the package type as a BaseEvent.
 */
package ua.midanor.b2b.core_analytics.events

import ua.midanor.b2b.core_analytics.base.BaseEvent

class DeliveryNovaPoshtaGenEnSuccessEvent(
    val orderId: Long,
    val companyId: Long,
    val userId: Long,
    val typeOfPackage: String,
) : BaseEvent
