package ua.midanor.b2b.core_analytics.events

import ua.midanor.b2b.core_analytics.base.BaseEvent

//ПЕРЕХОД НА ЭКРАН НАКЛАДНЫХ
class DeliveryNovaPoshtaGenEnEvent(
    val orderId: Long,
    val companyId: Long,
    val userId: Long,
    val typeOfPackage: String,
) : BaseEvent
