package ua.midanor.b2b.core_analytics.events

/**
 * Event for "Скопіювати" button click on order details screen
 * Tracks when users click to copy order information
 */
class OrderDetailsCopyEvent(
    val companyId: Long,
    val token: Long,
    val packageType: String,
) : BaseAppEvent(companyId, token, packageType)
