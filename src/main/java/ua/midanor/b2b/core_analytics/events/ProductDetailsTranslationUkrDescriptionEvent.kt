/*
 * Holds the same four values as the translation start event, also implementing BaseEvent, with
 * equality by reference.
 */
package ua.midanor.b2b.core_analytics.events

import ua.midanor.b2b.core_analytics.base.BaseEvent

class ProductDetailsTranslationUkrDescriptionEvent(
    val productId: Long,
    val companyId: Long,
    val userId: String,
    val typeOfPackage: String
) : BaseEvent
