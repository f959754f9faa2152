/*
 * Link route data that also carries an interaction id and a company id.
 */
package com.zenrotia.ui.deeplink.base

interface NotificationRouteData : UrlRoteData {
    val interactionId: String
    val companyId: String
}
