/*
 * Contract for one push type. Detection and route extraction each come in a Bundle form and a
 * PushMessage form, and showNotification posts the notification. BaseNotificationPush builds the
 * display on top of extractRouteData.
 */
package com.zenrotia.push.notification.base

import android.content.Context
import android.os.Bundle

import com.zenrotia.push.PushMessage

interface NotificationPush<Route : NotificationPushRouteData> {
    fun canHandle(bundle: Bundle): Boolean
    fun canHandle(pushMessage: PushMessage): Boolean

    fun extractRouteData(bundle: Bundle): Route
    fun extractRouteData(pushMessage: PushMessage): Route

    fun showNotification(context: Context, pushMessage: PushMessage)
}
