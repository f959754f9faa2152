package ua.midanor.b2b.core_analytics.base

interface AnalyticsObserver {

    /**
     * Called for every event sent through the observable it is added to.
     */
    fun <T : BaseEvent> update(event: T)
}
