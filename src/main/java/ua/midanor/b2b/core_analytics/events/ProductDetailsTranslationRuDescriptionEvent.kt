package ua.midanor.b2b.core_analytics.events

import ua.midanor.b2b.core_analytics.base.BaseEvent

/**
 * Событие введения русского описания в окне переводов
 */
class ProductDetailsTranslationRuDescriptionEvent(
    val productId: Long,
    val companyId: Long,
    val userId: String,
    val typeOfPackage: String,
) : BaseEvent
