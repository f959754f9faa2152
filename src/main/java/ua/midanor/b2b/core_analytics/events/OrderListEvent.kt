/*
 * Implements BaseEvent directly rather than BaseAppEvent, carrying a status type alongside
 * company, token and package type.
 */
package ua.midanor.b2b.core_analytics.events

import ua.midanor.b2b.core_analytics.base.BaseEvent

class OrderListEvent(
    val companyId: Long,
    val token: Long,
    val packageType: String,
    val statusType: String,
) : BaseEvent
