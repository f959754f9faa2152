/*
 * Builds the property sender table, which currently holds a single user id entry. Each call
 * creates new sender instances around the shared SDK.
 */
package ua.midanor.b2b.core_analytics_firebase

import kotlin.reflect.KClass

import ua.midanor.b2b.core_analytics.base.BaseUserPropertySender
import ua.midanor.b2b.core_analytics.base.UserProperty
import ua.midanor.b2b.core_analytics.properties.UserIdProperty
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK
import ua.midanor.b2b.core_analytics_firebase.property.UserIdPropertySender

internal class FirebasePropertyDataSourceImpl(
    private val firebaseAnalytics: FirebaseSDK,
) : FirebasePropertyDataSource {

    override fun getAllPropertySenders(): Map<KClass<out UserProperty>, BaseUserPropertySender<*>> {
        // The declared type fixes T of typedPair to UserIdProperty, so the key becomes
        // UserIdProperty::class.
        val userIdSender: BaseUserPropertySender<UserIdProperty> = UserIdPropertySender(firebaseAnalytics)

        return mapOf(
            userIdSender.typedPair()
        )
    }

    /** Пара «класс свойства — отправитель», ключ берётся из типа свойства отправителя. */
    private inline fun <reified T : UserProperty> BaseUserPropertySender<T>.typedPair(): Pair<KClass<T>, BaseUserPropertySender<T>> {
        // Because the key comes from the reified T, the key and the sender always agree on their
        // type, which the observer's unchecked cast relies on.
        return T::class to this
    }
}
