package ua.midanor.b2b.core_analytics.properties

import ua.midanor.b2b.core_analytics.base.UserProperty

/**
 * The analytics user id (the company id of the signed-in seller).
 */
data class UserIdProperty(val userId: String) : UserProperty
