package ua.midanor.b2b.core_analytics.events

import ua.midanor.b2b.core_analytics.base.BaseEvent

/**
 * Событие введения русского названия в окне переводов
 */
class ProductDetailsTranslationRuNameEvent(
    val productId: Long,
    val companyId: Long,
    val userId: String,
    val typeOfPackage: String,
) : BaseEvent
