/*
 * Recognises chat deep links by checking whether the chat path appears anywhere in the link.
 */
package com.zenrotia.domain.adjust.handlers

import com.zenrotia.domain.adjust.AdjustLinkHandler

class ChatDetailsHandler : AdjustLinkHandler {

    override fun canHandle(deeplink: String): Boolean = deeplink.contains(DEEP_LINK)

    companion object {
        private const val DEEP_LINK = "/cms/chat"
    }
}
