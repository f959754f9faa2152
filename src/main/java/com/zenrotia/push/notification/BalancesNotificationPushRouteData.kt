/*
 * Parcelable route data for balance pushes; companyId and esInteractionId may be absent, and type
 * is always present.
 */
package com.zenrotia.push.notification

import com.zenrotia.push.notification.base.NotificationPushRouteData
import kotlinx.parcelize.Parcelize

@Parcelize
class BalancesNotificationPushRouteData(
    override val companyId: String?,
    override val esInteractionId: String?,
    override val type: String,
) : NotificationPushRouteData
