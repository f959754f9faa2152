package ua.midanor.b2b.core_analytics_firebase

import kotlin.reflect.KClass
import ua.midanor.b2b.core_analytics.base.BaseEvent
import ua.midanor.b2b.core_analytics.base.BaseEventSender

interface FirebaseEventSenderDataSource {
    /**
     * Maps each event class to the sender that handles it.
     */
    fun getAllEventSenders(): Map<KClass<out BaseEvent>, BaseEventSender<*>>
}
