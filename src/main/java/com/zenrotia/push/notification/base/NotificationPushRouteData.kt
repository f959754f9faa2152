/*
 * Common fields every push route type exposes. Extending Parcelable lets them be parceled.
 */
package com.zenrotia.push.notification.base

import android.os.Parcelable

interface NotificationPushRouteData : Parcelable {
    val companyId: String?
    val esInteractionId: String?
    val type: String
}
