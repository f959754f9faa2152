/*
 * Entry point for callers: send forwards an event, and setProperty forwards a user property.
 */
package ua.midanor.b2b.core_analytics.base

interface BaseAnalytics {

    fun send(event: BaseEvent)

    fun setProperty(property: UserProperty)
}
