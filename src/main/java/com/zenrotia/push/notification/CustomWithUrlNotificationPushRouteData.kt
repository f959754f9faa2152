/*
 * Parcelable route data for a URL push; redirectUrl is required while serviceId, companyId and
 * esInteractionId may be null.
 */
package com.zenrotia.push.notification

import com.zenrotia.push.notification.base.NotificationPushRouteData
import kotlinx.parcelize.Parcelize

@Parcelize
class CustomWithUrlNotificationPushRouteData(
    val serviceId: String?,
    val redirectUrl: String,
    override val companyId: String?,
    override val esInteractionId: String?,
    override val type: String,
) : NotificationPushRouteData
