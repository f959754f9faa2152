/*
 * Catch-all route that opens any http or https link as a custom url, passing the full link string
 * on.
 */
package com.zenrotia.ui.deeplink.routes

import com.zenrotia.ui.deeplink.base.DeepLinkRoute
import com.zenrotia.ui.deeplink.base.UrlRoteData
import com.zenrotia.ui.main.router.MainRouterProxy

class CustomUrlRoute : DeepLinkRoute<UrlRoteData, String>() {

    override fun extractData(input: UrlRoteData): String? {
        val url = input.linkRow
        return if (isMatchUrl(url)) url else null
    }

    override fun navigateToRoute(routerProxy: MainRouterProxy, data: String) {
        routerProxy.openCustomUrl(data)
    }

    private fun isMatchUrl(url: String): Boolean =
        Regex(DEEP_LINK_REGEX).matches(url)


    companion object {
        // Matches every http(s) link, including those that other routes accept, so it acts as a
        // fallback only when it comes after them in the list.
        private const val DEEP_LINK_REGEX = "https?://.*"
    }
}
