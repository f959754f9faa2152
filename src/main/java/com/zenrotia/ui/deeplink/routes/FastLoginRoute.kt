/*
 * Sends links under cms/settings/company to the settings screen. The link content itself plays no
 * part in navigation.
 */
package com.zenrotia.ui.deeplink.routes

import com.zenrotia.ui.deeplink.base.DeepLinkRoute
import com.zenrotia.ui.deeplink.base.UrlRoteData
import com.zenrotia.ui.main.router.MainRouterProxy

class FastLoginRoute(
) : DeepLinkRoute<UrlRoteData, UrlRoteData>() {

    override fun navigateToRoute(routerProxy: MainRouterProxy, data: UrlRoteData) {
        routerProxy.openSettings()
    }

    override fun extractData(input: UrlRoteData): UrlRoteData? {
        // The whole link must match, and any suffix after company is allowed.
        return if (input.linkRow.matches(Regex(DEEP_LINK_REGEX))) input else null
    }

    companion object {
        private const val DEEP_LINK_REGEX = "https?://my.seller.example/cms/settings/company.*"
    }
}
