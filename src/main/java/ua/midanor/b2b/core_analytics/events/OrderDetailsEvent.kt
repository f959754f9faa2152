package ua.midanor.b2b.core_analytics.events

/**
 * Коли користувач перейшов на сторінку з деталями замовлення
 */
class OrderDetailsEvent(
    val orderId: Long,
    val companyId: Long,
    val token: Long,
    val packageType: String,
) : BaseAppEvent(companyId, token, packageType)
