/*
 * Opens one chat when the link path after cms/chat carries an id made of lowercase letters, digits
 * or hyphens.
 */
package com.zenrotia.ui.deeplink.routes

import com.zenrotia.ui.deeplink.base.DeepLinkRoute
import com.zenrotia.ui.deeplink.base.UrlRoteData
import com.zenrotia.ui.main.router.MainRouterProxy

class ChatDetailsRoute : DeepLinkRoute<UrlRoteData, String>() {
    override fun navigateToRoute(routerProxy: MainRouterProxy, data: String) {
        routerProxy.openChatDetails(data)
    }

    override fun extractData(input: UrlRoteData): String? {
        val regex = Regex(DEEP_LINK_REGEX)
        val matchResult = regex.matchEntire(input.linkRow)
        // Example: .../cms/chat/ab-12 gives ab-12. For .../cms/chat alone, group 1 does not take
        // part, so groupValues holds an empty string there, which ifEmpty turns into null, meaning
        // no match.
        return matchResult?.groupValues.orEmpty().getOrNull(1)?.ifEmpty { null }
    }

    companion object {
        private const val DEEP_LINK_REGEX = "https?://my.seller.example/cms/chat/?([0-9a-z-]+)?.*"
    }
}
