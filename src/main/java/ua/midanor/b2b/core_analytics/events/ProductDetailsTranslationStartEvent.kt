/*
 * Implements BaseEvent with product, company and user ids plus a package type. It is a plain
 * class, so two instances compare by reference.
 */
package ua.midanor.b2b.core_analytics.events

import ua.midanor.b2b.core_analytics.base.BaseEvent

class ProductDetailsTranslationStartEvent(
    val productId: Long,
    val companyId: Long,
    val userId: String,
    val typeOfPackage: String
) : BaseEvent
