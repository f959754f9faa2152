package ua.midanor.b2b.core_analytics.base

/**
 * A marker: any implementing type can be passed to BaseAnalytics.send. Each platform observer
 * picks its sender by the event's class.
 */
interface BaseEvent
