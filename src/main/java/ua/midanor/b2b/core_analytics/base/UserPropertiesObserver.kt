/*
 * Receives user properties pushed by a UserPropertiesObservable. update is generic, so an
 * implementation must accept any UserProperty subtype.
 */
package ua.midanor.b2b.core_analytics.base

interface UserPropertiesObserver {

    fun <T : UserProperty> update(property: T)
}
