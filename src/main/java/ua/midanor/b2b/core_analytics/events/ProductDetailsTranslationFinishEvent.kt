package ua.midanor.b2b.core_analytics.events

import ua.midanor.b2b.core_analytics.base.BaseEvent

/**
 * Событие сохранения переводов (закрытие окна переводов)
 * Привязано к закрытию окна переводов
 */
class ProductDetailsTranslationFinishEvent(
    val productId: Long,
    val companyId: Long,
    val userId: String,
    val typeOfPackage: String,
) : BaseEvent
