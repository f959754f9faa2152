/*
 * Supplies the table that maps each user property class to the sender that forwards it to
 * Firebase.
 */
package ua.midanor.b2b.core_analytics_firebase

import kotlin.reflect.KClass

import ua.midanor.b2b.core_analytics.base.BaseUserPropertySender
import ua.midanor.b2b.core_analytics.base.UserProperty

internal interface FirebasePropertyDataSource {
    fun getAllPropertySenders(): Map<KClass<out UserProperty>, BaseUserPropertySender<*>>
}
