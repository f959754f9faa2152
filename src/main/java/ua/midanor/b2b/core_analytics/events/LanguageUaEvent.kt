/*
 * Event that forwards its company id, token and package type to BaseAppEvent unchanged.
 */
package ua.midanor.b2b.core_analytics.events

class LanguageUaEvent(
    val companyId: Long,
    val token: Long,
    val packageType: String,
) : BaseAppEvent(companyId, token, packageType)
