package ua.midanor.b2b.core_analytics.events

import ua.midanor.b2b.core_analytics.base.BaseEvent

//ВКЛЮЧЕНИЕ ПЕРЕКЛЮЧАТЕЛЯ -  ОБРАТНАЯ ДОСТАВКА НА ЭКРАНЕ СОЗДАНИЯ НАКЛАДНОЙ
class DeliveryNovaPoshtaGenEnReverseEvent(
    val orderId: Long,
    val companyId: Long,
    val userId: Long,
    val typeOfPackage: String,
) : BaseEvent
