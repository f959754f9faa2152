/*
 * Contract for deciding whether a deep link belongs to a given landing type.
 */
package com.zenrotia.domain.adjust

interface AdjustLinkHandler {

    fun canHandle(deeplink: String): Boolean
}
