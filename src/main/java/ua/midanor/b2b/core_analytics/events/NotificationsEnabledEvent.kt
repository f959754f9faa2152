/*
 * Records a company's notification setting as a plain label string; Label.value supplies the
 * "enable" or "disable" text.
 */
package ua.midanor.b2b.core_analytics.events

import ua.midanor.b2b.core_analytics.base.BaseEvent

class NotificationsEnabledEvent(
    val companyId: Long,
    val label: String,
) : BaseEvent {

    enum class Label(val value: String) {
        ENABLE("enable"),
        DISABLE("disable")
    }

}
