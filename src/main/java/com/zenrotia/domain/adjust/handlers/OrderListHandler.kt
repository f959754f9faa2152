/*
 * Matches any link containing the order path, including /cms/order/edit/... links, so its position
 * in the handler list matters.
 */
package com.zenrotia.domain.adjust.handlers

import com.zenrotia.domain.adjust.AdjustLinkHandler

class OrderListHandler : AdjustLinkHandler {

    override fun canHandle(deeplink: String): Boolean {
        return deeplink.contains(DEEP_LINK)
    }

    companion object {
        private const val DEEP_LINK = "/cms/order"
    }
}
