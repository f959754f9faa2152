/*
 * Keeps a registry of user-property observers that mirrors the event registry, with its own count
 * method and +/- operators. Distinct parameter types let one class implement both registries as
 * overloads.
 */
package ua.midanor.b2b.core_analytics.base

interface UserPropertiesObservable {

    fun addObserver(observer: UserPropertiesObserver)

    fun removeObserver(observer: UserPropertiesObserver)

    fun notifyObservers(property: UserProperty)

    fun countPropertyObservers(): Int


    operator fun UserPropertiesObserver.unaryMinus() = this@UserPropertiesObservable.removeObserver(this)

    operator fun UserPropertiesObserver.unaryPlus() = this@UserPropertiesObservable.addObserver(this)
}
