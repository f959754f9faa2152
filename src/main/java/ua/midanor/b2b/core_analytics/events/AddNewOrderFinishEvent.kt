package ua.midanor.b2b.core_analytics.events

//ЗАВЕРШЕНИЕ ФОРМЫ  добавления нового заказа
class AddNewOrderFinishEvent(
    val orderId: Long,
    val companyId: Long,
    val token: Long,
    val packageType: String,
) : BaseAppEvent(companyId, token, packageType)
