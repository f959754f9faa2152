/*
 * Open base for analytics events that carry an id, a user id and a package type.
 */
package ua.midanor.b2b.core_analytics.events

import ua.midanor.b2b.core_analytics.base.BaseEvent

open class BaseAppEvent(
    val id: Long,
    val userId: Long,
    val typeOfPackage: String,
) : BaseEvent
