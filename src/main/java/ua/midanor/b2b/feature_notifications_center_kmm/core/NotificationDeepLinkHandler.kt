/*
 * Base for link handlers. Subclasses supply a pattern, and canHandle requires the whole URL to
 * match it, not just a substring.
 */
package ua.midanor.b2b.feature_notifications_center_kmm.core

import kotlin.text.Regex

abstract class NotificationDeepLinkHandler {

    protected abstract fun getDeepLinkRegex(): String

    fun canHandle(url: String): Boolean {
        return Regex(getDeepLinkRegex()).matches(url)
    }

    abstract fun extract(url: String): Map<String, String>

}
