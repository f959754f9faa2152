/*
 * Sends one UserProperty subtype, which the implementer picks through the type parameter.
 */
package ua.midanor.b2b.core_analytics.base

interface BaseUserPropertySender<Property: UserProperty> {

    fun sendProperty(property: Property)
}
