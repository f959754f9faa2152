package ua.midanor.b2b.core_analytics.events

import ua.midanor.b2b.core_analytics.base.BaseEvent

//НАЖАТИЕ КНОПКИ «СОХРАНИТЬ» НА ЭКРАНЕ СОЗДАНИЯ НАКЛАДНОЙ
class DeliveryNovaPoshtaGenEnSaveEvent(
    val orderId: Long,
    val companyId: Long,
    val userId: Long,
    val typeOfPackage: String,
) : BaseEvent
