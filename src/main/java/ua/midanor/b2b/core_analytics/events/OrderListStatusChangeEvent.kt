package ua.midanor.b2b.core_analytics.events

import ua.midanor.b2b.core_analytics.base.BaseEvent

/**
 * Событие смены статуса заказа
 *
 * @property companyId ID компании
 * @property token ID токена авторизации
 * @property packageType Тип пакета
 * @property orderId ID заказа, статус которого изменяется
 * @property orderStatusType Новый статус заказа
 * @property orderCancellationType Тип отмены (опционально)
 */
class OrderListStatusChangeEvent(
    val companyId: Long,
    val token: Long,
    val packageType: String,
    val orderId: Long,
    val orderStatusType: String,
    val orderCancellationType: String? = null,
) : BaseEvent
