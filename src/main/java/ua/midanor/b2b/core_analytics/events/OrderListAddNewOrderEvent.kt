package ua.midanor.b2b.core_analytics.events

/**
 * Событие для клика на кнопку "Добавить заказ" в списке заказов
 *
 * @param companyId ID компании
 * @param token ID токена авторизации
 * @param packageType Тип пакета
 */
class OrderListAddNewOrderEvent(
    val companyId: Long,
    val token: Long,
    val packageType: String,
) : BaseAppEvent(companyId, token, packageType)
