/*
 * Matches any link that contains the order-edit path as a substring, with no leading slash
 * required.
 */
package com.zenrotia.domain.adjust.handlers

import com.zenrotia.domain.adjust.AdjustLinkHandler

class OrderDetailsHandler : AdjustLinkHandler {

    override fun canHandle(deeplink: String): Boolean = deeplink.contains(DEEP_LINK)

    companion object {
        private const val DEEP_LINK = "cms/order/edit"
    }
}
