/*
 * Keeps a registry of event observers, and notifyObservers pushes one event to each of them.
 */
package ua.midanor.b2b.core_analytics.base

interface AnalyticsObservable {

    fun addObserver(observer: AnalyticsObserver)

    fun removeObserver(observer: AnalyticsObserver)

    fun notifyObservers(event: BaseEvent)

    fun countObservers(): Int


    /**
     * Inside this interface's scope, -observer unregisters the observer and +observer registers
     * it.
     */
    operator fun AnalyticsObserver.unaryMinus() = this@AnalyticsObservable.removeObserver(this)

    operator fun AnalyticsObserver.unaryPlus() = this@AnalyticsObservable.addObserver(this)
}
