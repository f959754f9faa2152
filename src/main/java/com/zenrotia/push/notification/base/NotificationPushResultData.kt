/*
 * Values handed to the doOnNavigate callback of NotificationRoute.
 */
package com.zenrotia.push.notification.base

class NotificationPushResultData(val companyId: String?, val pushType: String, val esInteractionId: String?)
