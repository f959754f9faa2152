/*
 * Data class event, equal by company id, token and package type, which it passes to BaseAppEvent.
 */
package ua.midanor.b2b.core_analytics.events

data class NoticeSectionEvent(
    val companyId: Long,
    val token: Long,
    val packageType: String,
) : BaseAppEvent(companyId, token, packageType)
