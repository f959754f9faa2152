package ua.midanor.b2b.core_analytics.events

import ua.midanor.b2b.core_analytics.base.BaseEvent

/**
 * Событие нажатия на "+" в галерее изображений
 */
class ProductDetailsAddImageEvent(
    val productId: Long,
    val companyId: Long,
    val userId: String,
    val typeOfPackage: String,
) : BaseEvent
