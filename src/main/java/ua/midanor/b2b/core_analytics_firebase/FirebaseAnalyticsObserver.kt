/*
 * Routes each reported event or user property to the sender registered for its exact runtime
 * class. Values whose class has no registered sender are silently dropped.
 */
package ua.midanor.b2b.core_analytics_firebase

import kotlin.reflect.KClass

import ua.midanor.b2b.core_analytics.base.AnalyticsObserver
import ua.midanor.b2b.core_analytics.base.BaseEvent
import ua.midanor.b2b.core_analytics.base.BaseEventSender
import ua.midanor.b2b.core_analytics.base.BaseUserPropertySender
import ua.midanor.b2b.core_analytics.base.UserPropertiesObserver
import ua.midanor.b2b.core_analytics.base.UserProperty

internal class FirebaseAnalyticsObserver(
    private val eventSenderDataSource: FirebaseEventSenderDataSource,
    private val propertyDataSource: FirebasePropertyDataSourceImpl,
) : AnalyticsObserver, UserPropertiesObserver {

    /**
     * Calls the data source on every read rather than caching, so the sender map is fetched again
     * for each event.
     */
    private val supportedSenders: Map<KClass<out BaseEvent>, BaseEventSender<*>>
        get() = eventSenderDataSource.getAllEventSenders()

    private val supportsPropertySenders: Map<KClass<out UserProperty>, BaseUserPropertySender<*>>
        get() = propertyDataSource.getAllPropertySenders()

    @Suppress("UNCHECKED_CAST")
    override fun <T : BaseEvent> update(event: T) {
        // The lookup uses the exact class, so a subclass of a registered event finds no sender.
        // The cast cannot be checked at runtime because of type erasure, so correctness depends on
        // each map key being paired with a sender for that same type.
        val eventSender = supportedSenders[event::class] as? BaseEventSender<T> ?: return
        eventSender.sendEvent(event)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : UserProperty> update(property: T) {
        // For example, a UserIdProperty is matched to UserIdPropertySender; any other property
        // type returns here.
        val eventSender = supportsPropertySenders[property::class] as? BaseUserPropertySender<T> ?: return
        eventSender.sendProperty(property)
    }
}
