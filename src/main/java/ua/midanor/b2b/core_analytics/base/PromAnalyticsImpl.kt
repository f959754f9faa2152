/*
 * Implements sending and both observer registries in one in-memory hub. send and setProperty pass
 * their argument straight to every observer in the matching set, on the caller's thread. Because
 * sets ignore duplicates, an observer added twice is notified once.
 */
package ua.midanor.b2b.core_analytics.base

class PromAnalyticsImpl : BaseAnalytics, AnalyticsObservable, UserPropertiesObservable {

    private val observers = mutableSetOf<AnalyticsObserver>()

    /**
     * Property observers are kept apart from event observers, so each kind receives only its own
     * notifications.
     */
    private val properties = mutableSetOf<UserPropertiesObserver>()



    override fun send(event: BaseEvent) = this.notifyObservers(event)

    /**
     * The UserProperty argument makes overload resolution pick the property notifyObservers, not
     * the event one.
     */
    override fun setProperty(property: UserProperty) = this.notifyObservers(property)

    override fun addObserver(observer: AnalyticsObserver) { observers.add(observer) }

    override fun removeObserver(observer: AnalyticsObserver) { observers.remove(observer) }

    override fun notifyObservers(event: BaseEvent) {
        // With no observers registered, the event is dropped without effect.
        observers.forEach {
            it.update(event)
        }
    }


    override fun addObserver(observer: UserPropertiesObserver) { properties.add(observer) }

    override fun removeObserver(observer: UserPropertiesObserver) { properties.remove(observer) }

    override fun notifyObservers(property: UserProperty) {
        properties.forEach {
            it.update(property)
        }
    }

    override fun countObservers(): Int = observers.size

    override fun countPropertyObservers(): Int = properties.size
}
