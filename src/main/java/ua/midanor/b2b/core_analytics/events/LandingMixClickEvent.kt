/*
 * Landing click BaseEvent with company id, label, a Long token and package type.
 */
package ua.midanor.b2b.core_analytics.events

import ua.midanor.b2b.core_analytics.base.BaseEvent

class LandingMixClickEvent(
    val companyId: Long,
    val label: String,
    val token: Long,
    val packageType: String,
) : BaseEvent
