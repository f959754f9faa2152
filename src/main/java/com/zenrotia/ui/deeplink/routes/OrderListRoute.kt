/*
 * Opens the order list for any link whose path starts with cms/order, returning the link itself as
 * data.
 */
package com.zenrotia.ui.deeplink.routes

import com.zenrotia.ui.deeplink.base.DeepLinkRoute
import com.zenrotia.ui.deeplink.base.UrlRoteData
import com.zenrotia.ui.main.router.MainRouterProxy

class OrderListRoute : DeepLinkRoute<UrlRoteData, UrlRoteData>() {

    override fun navigateToRoute(routerProxy: MainRouterProxy, data: UrlRoteData) {
        routerProxy.openOrderList()
    }

    override fun extractData(input: UrlRoteData): UrlRoteData? {
        return if (!Regex(DEEP_LINK_REGEX).matches(input.linkRow)) null
        else input
    }

    companion object {
        /**
         * Because of the open suffix this also matches order edit links such as
         * .../cms/order/edit/42.
         */
        private const val DEEP_LINK_REGEX = "https?://my.seller.example/cms/order.*"
    }
}
