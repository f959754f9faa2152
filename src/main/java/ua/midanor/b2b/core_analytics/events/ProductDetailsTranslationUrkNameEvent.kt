/*
 * Implements BaseEvent with product, company and user ids and a package type string. It is not a
 * data class, so there is no value equality.
 */
package ua.midanor.b2b.core_analytics.events

import ua.midanor.b2b.core_analytics.base.BaseEvent

class ProductDetailsTranslationUrkNameEvent(
    val productId: Long,
    val companyId: Long,
    val userId: String,
    val typeOfPackage: String
) : BaseEvent
