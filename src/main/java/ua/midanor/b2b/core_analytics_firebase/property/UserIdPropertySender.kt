/*
 * Passes the userId of a UserIdProperty unchanged to FirebaseSDK.setUserId, which forwards it to
 * FirebaseAnalytics; the field named firebaseAnalytics holds the FirebaseSDK wrapper.
 */
package ua.midanor.b2b.core_analytics_firebase.property

import ua.midanor.b2b.core_analytics.base.BaseUserPropertySender
import ua.midanor.b2b.core_analytics.properties.UserIdProperty
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

/**
 * Sets the Firebase user id.
 */
internal class UserIdPropertySender(
    private val firebaseAnalytics: FirebaseSDK
) : BaseUserPropertySender<UserIdProperty> {

    override fun sendProperty(property: UserIdProperty) {
        firebaseAnalytics.setUserId(property.userId)
    }
}
