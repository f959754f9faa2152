/*
 * Push type contract: accept a message, show it, and turn its data into route data.
 */
package com.zenrotia.push

import android.content.Context
import com.zenrotia.ui.deeplink.base.RouteData

interface Push<R : RouteData> {
    fun canHandle(message: PushMessage): Boolean
    fun showNotification(context: Context, pushMessage: PushMessage)
    fun extractRouteData(input: Map<String, String>): R
}
