package ua.midanor.b2b.core_analytics.base

/**
 * Each sender accepts only Event and its subtypes.
 */
interface BaseEventSender<Event: BaseEvent> {

    // Does nothing unless overridden
    fun sendEvent(name: String) {}

    fun sendEvent(event: Event)
}
