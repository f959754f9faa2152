/*
 * Pulls a numeric order id out of an order edit link and opens that order's details by id.
 */
package com.zenrotia.ui.deeplink.routes

import com.zenrotia.ui.deeplink.base.DeepLinkRoute
import com.zenrotia.ui.deeplink.base.UrlRoteData
import com.zenrotia.ui.main.router.MainRouterProxy

class OrderDetailsRoute : DeepLinkRoute<UrlRoteData, Int>() {

    override fun navigateToRoute(routerProxy: MainRouterProxy, data: Int) {
        routerProxy.openOrderDetails(data.toLong())
    }

    override fun extractData(input: UrlRoteData): Int? {
        val regex = Regex(DEEP_LINK_REGEX)
        val matchResult = regex.matchEntire(input.linkRow)
        // Group 1 holds the digits: .../cms/order/edit/42?tab=1 yields 42. A value past Int range
        // such as 3000000000 makes toIntOrNull return null, as does a link that does not match.
        return matchResult?.groupValues?.getOrNull(1)?.toIntOrNull()
    }

    companion object {
        private const val DEEP_LINK_REGEX = "https?://my.seller.example/cms/order/edit/(\\d+).*"
    }
}
